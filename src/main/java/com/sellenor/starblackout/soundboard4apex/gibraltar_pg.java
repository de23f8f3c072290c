/*
 * Runs one soundboard page. Creating the page loads every clip from the raw resources into a
 * SoundPool on a background thread, and a progress bar stays up until a once-a-second countdown
 * sees that loading has ended. A tap on a button, or on the image, plays that view's loaded clip.
 * A long press opens the same clip's raw stream, keeps it in soundStream and shows a chooser. The
 * chosen item becomes a type code that setRingtone uses to copy the stream to a fixed file on
 * external storage, add it to the media store and make it the device default for that type. The
 * pool is shared by the loader thread, the tap handlers and onDestroy; the loader and onDestroy
 * are both synchronized on the activity, so release waits for loading to end.
 */
package com.sellenor.starblackout.soundboard4apex;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pairs each clip with a number. Button lineN plays the sound id held in lineNs, and its long
 * press saves the raw resource that lineNs was loaded from. There is no button line82: its id,
 * line82s, belongs to the image mozambik, which plays and saves that clip instead. Keeping the
 * button, the id field and the resource in step is the rule every change here must follow.
 */
public class gibraltar_pg extends AppCompatActivity {
    // Sound pool, stream of the sound to set as ringtone, target type, sound ids and buttons
    private SoundPool soundPool;
    /**
     * Raw resource stream opened by the latest long press. It is set just before showDialog runs,
     * handed to setRingtone when a type is chosen, and closed by the dialog's dismiss listener. A
     * later long press overwrites the field with a freshly opened stream.
     */
    private InputStream soundStream;
    /**
     * Type code for the save in progress. It is 0 after a long press, then 1 for ringtone, 2 for
     * notification or 3 for alarm as set by the chooser. setRingtone picks the file name, the
     * media title and the default to change from this code, and sets the field back to 0 when it
     * reaches its end.
     */
    private int targetType = 0;
    /**
     * Sound ids returned by SoundPool.load, written on the background loader thread and read by
     * the tap listeners on the main thread. Each holds 0 from construction until its own load call
     * has returned, so a tap in that window passes 0 to play. line82s has no button of its own and
     * is played by the image.
     */
    private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s, line11s, line12s, line13s, line14s, line15s, line16s, line17s, line18s, line19s, line20s,
            line21s, line22s, line23s, line24s, line25s, line26s, line27s, line28s, line29s, line30s, line31s, line32s, line33s, line34s, line35s, line36s, line37s, line38s, line39s, line40s,
            line41s, line42s, line43s, line44s, line45s, line46s, line47s, line48s, line49s, line50s, line51s, line52s, line53s, line54s, line55s, line56s, line57s, line58s, line59s, line60s,
            line61s, line62s, line63s, line64s, line65s, line66s, line67s, line68s, line69s, line70s, line71s, line72s, line73s, line74s, line75s, line76s, line77s, line78s, line79s, line80s,
            line81s, line82s, line83s, line84s, line85s, line86s, line87s, line88s, line89s, line90s, line91s, line92s, line93s, line94s, line95s, line96s, line97s, line98s, line99s, line100s,
            line101s, line102s;
    /**
     * Buttons found by the ids buttonN in onCreate. The list skips line82, and both the lookups in
     * onCreate and the listeners in addListenerOnButton skip it too, so only the clips numbered 1
     * to 81 and 83 to 102 have buttons.
     */
    private Button line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14, line15, line16, line17, line18, line19, line20,
                   line21, line22, line23, line24, line25, line26, line27, line28, line29, line30, line31, line32, line33, line34, line35, line36, line37, line38, line39, line40,
                   line41, line42, line43, line44, line45, line46, line47, line48, line49, line50, line51, line52, line53, line54, line55, line56, line57, line58, line59, line60,
                   line61, line62, line63, line64, line65, line66, line67, line68, line69, line70, line71, line72, line73, line74, line75, line76, line77, line78, line79, line80,
                   line81, line83, line84, line85, line86, line87, line88, line89, line90, line91, line92, line93, line94, line95, line96, line97, line98, line99, line100,
                   line101, line102;
    /**
     * Image that plays line82s on tap and offers the gibr_mozambik clip for saving on long press;
     * it is the only view for that clip.
     */
    ImageView mozambik;
    /**
     * Made visible at the start of onCreate and hidden only by a countdown tick once timer is
     * true.
     */
    ProgressBar progressBar;
    /**
     * Set to true by the loader after its last load call has returned. The countdown reads it on
     * the main thread. It means every load call has returned, not that SoundPool has finished
     * decoding the clips, which load does in the background after returning an id.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    // Set runnable doBackground and enter with doBackgroundThreadProcessing
    private Runnable doBackgroundThreadProcessing = new Runnable(){
        // Runs on the thread started by mainProcessing, not on the main thread.
        public void run(){
            // The loader is synchronized, so this thread holds the activity's lock until every
            // load call has returned, and onDestroy cannot release the pool in between.
            backgroundThreadProcessing();
        }
    };

    /**
     * Builds the page in a fixed order: layout and toolbar, the visible progress bar, the image
     * handlers, the button lookups, the pool, the loader thread, the listeners and finally the
     * countdown. The pool must exist before mainProcessing starts the thread, because the loader
     * returns at once on a null pool and no clip would be loaded. The buttons must be found before
     * addListenerOnButton, which calls a method on each of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base AppCompatActivity setup runs before the layout is set, as the support library
        // needs.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups find no views.
        setContentView(R.layout.activity_gibraltar_pg);
        // The toolbar from this layout becomes the action bar of the page.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Looked up before the countdown starts, because each tick may hide it.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Shown from the start, so the page signals loading until a tick sees the timer flag.
        progressBar.setVisibility(View.VISIBLE);

        // Set up click listeners for the image
        mozambik = (ImageView) findViewById(R.id.mozambik);
        // A tap on the image plays the one clip that has no button.
        mozambik.setOnClickListener(new View.OnClickListener() {
            // line82s is read when the tap happens. It holds 0 until the loader's first call, the
            // one for gibr_mozambik, has returned.
            public void onClick(View v) {soundPlay(line82s);}
        });
        // The long press on the image follows the same steps as the buttons' long presses in
        // addListenerOnButton, with the gibr_mozambik resource.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Cleared before the dialog opens; the chooser writes the real code.
                targetType = 0;
                // A new stream is opened on each long press, whether or not a type is later
                // chosen; showDialog's dismiss listener closes it.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_mozambik);
                // showDialog returns as soon as the dialog is shown; the save happens later, in
                // the dialog's item listener.
                showDialog();
                // Returning false leaves the long press unconsumed, so the tap listener can still
                // run when the finger lifts and the clip is also played.
                return false;
            }
        });

        // Looks up the buttons in four columns that together cover button1 to button102 except
        // button82, which has no field. Each id must exist in activity_gibraltar_pg, or the field
        // stays null and addListenerOnButton fails on it.
        line1 = (Button) findViewById(R.id.button1);         line30 = (Button) findViewById(R.id.button30);        line59 = (Button) findViewById(R.id.button59);        line88 = (Button) findViewById(R.id.button88);
        line2 = (Button) findViewById(R.id.button2);         line31 = (Button) findViewById(R.id.button31);        line60 = (Button) findViewById(R.id.button60);        line89 = (Button) findViewById(R.id.button89);
        line3 = (Button) findViewById(R.id.button3);         line32 = (Button) findViewById(R.id.button32);        line61 = (Button) findViewById(R.id.button61);        line90 = (Button) findViewById(R.id.button90);
        line4 = (Button) findViewById(R.id.button4);         line33 = (Button) findViewById(R.id.button33);        line62 = (Button) findViewById(R.id.button62);        line91 = (Button) findViewById(R.id.button91);
        line5 = (Button) findViewById(R.id.button5);         line34 = (Button) findViewById(R.id.button34);        line63 = (Button) findViewById(R.id.button63);        line92 = (Button) findViewById(R.id.button92);
        line6 = (Button) findViewById(R.id.button6);         line35 = (Button) findViewById(R.id.button35);        line64 = (Button) findViewById(R.id.button64);        line93 = (Button) findViewById(R.id.button93);
        line7 = (Button) findViewById(R.id.button7);         line36 = (Button) findViewById(R.id.button36);        line65 = (Button) findViewById(R.id.button65);        line94 = (Button) findViewById(R.id.button94);
        line8 = (Button) findViewById(R.id.button8);         line37 = (Button) findViewById(R.id.button37);        line66 = (Button) findViewById(R.id.button66);        line95 = (Button) findViewById(R.id.button95);
        line9 = (Button) findViewById(R.id.button9);         line38 = (Button) findViewById(R.id.button38);        line67 = (Button) findViewById(R.id.button67);        line96 = (Button) findViewById(R.id.button96);
        line10 = (Button) findViewById(R.id.button10);       line39 = (Button) findViewById(R.id.button39);        line68 = (Button) findViewById(R.id.button68);        line97 = (Button) findViewById(R.id.button97);
        line11 = (Button) findViewById(R.id.button11);       line40 = (Button) findViewById(R.id.button40);        line69 = (Button) findViewById(R.id.button69);        line98 = (Button) findViewById(R.id.button98);
        line12 = (Button) findViewById(R.id.button12);       line41 = (Button) findViewById(R.id.button41);        line70 = (Button) findViewById(R.id.button70);        line99 = (Button) findViewById(R.id.button99);
        line13 = (Button) findViewById(R.id.button13);       line42 = (Button) findViewById(R.id.button42);        line71 = (Button) findViewById(R.id.button71);        line100 = (Button) findViewById(R.id.button100);
        line14 = (Button) findViewById(R.id.button14);       line43 = (Button) findViewById(R.id.button43);        line72 = (Button) findViewById(R.id.button72);        line101 = (Button) findViewById(R.id.button101);
        // The fourth column ends at button102 after fifteen lookups, so the rows below have only
        // three columns.
        line15 = (Button) findViewById(R.id.button15);       line44 = (Button) findViewById(R.id.button44);        line73 = (Button) findViewById(R.id.button73);        line102 = (Button) findViewById(R.id.button102);
        line16 = (Button) findViewById(R.id.button16);       line45 = (Button) findViewById(R.id.button45);        line74 = (Button) findViewById(R.id.button74);
        line17 = (Button) findViewById(R.id.button17);       line46 = (Button) findViewById(R.id.button46);        line75 = (Button) findViewById(R.id.button75);
        line18 = (Button) findViewById(R.id.button18);       line47 = (Button) findViewById(R.id.button47);        line76 = (Button) findViewById(R.id.button76);
        line19 = (Button) findViewById(R.id.button19);       line48 = (Button) findViewById(R.id.button48);        line77 = (Button) findViewById(R.id.button77);
        line20 = (Button) findViewById(R.id.button20);       line49 = (Button) findViewById(R.id.button49);        line78 = (Button) findViewById(R.id.button78);
        line21 = (Button) findViewById(R.id.button21);       line50 = (Button) findViewById(R.id.button50);        line79 = (Button) findViewById(R.id.button79);
        line22 = (Button) findViewById(R.id.button22);       line51 = (Button) findViewById(R.id.button51);        line80 = (Button) findViewById(R.id.button80);
        line23 = (Button) findViewById(R.id.button23);       line52 = (Button) findViewById(R.id.button52);        line81 = (Button) findViewById(R.id.button81);
        // The third column goes straight from button81 to button83, matching the gap in the Button
        // fields.
        line24 = (Button) findViewById(R.id.button24);       line53 = (Button) findViewById(R.id.button53);        line83 = (Button) findViewById(R.id.button83);
        line25 = (Button) findViewById(R.id.button25);       line54 = (Button) findViewById(R.id.button54);        line84 = (Button) findViewById(R.id.button84);
        line26 = (Button) findViewById(R.id.button26);       line55 = (Button) findViewById(R.id.button55);        line85 = (Button) findViewById(R.id.button85);
        line27 = (Button) findViewById(R.id.button27);       line56 = (Button) findViewById(R.id.button56);        line86 = (Button) findViewById(R.id.button86);
        line28 = (Button) findViewById(R.id.button28);       line57 = (Button) findViewById(R.id.button57);        line87 = (Button) findViewById(R.id.button87);
        // The first two columns end here at button29 and button58.
        line29 = (Button) findViewById(R.id.button29);       line58 = (Button) findViewById(R.id.button58);

        // Set up sound pool
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Enter backgroundthread and add listeners to buttons
        mainProcessing();
        // The listeners are attached right after the thread starts, without waiting for it. Taps
        // can therefore arrive while the id fields still hold 0 or while the clips are still being
        // decoded.
        addListenerOnButton();
        // Counts down 30000 ms in steps of 1000 ms, so it ticks about thirty times. Each tick
        // hides the bar if timer is already true, so the bar goes within about a second after the
        // loader finishes. onFinish does nothing, so the bar is hidden only if loading ends within
        // those 30 s.
        countDownTimer = new CountDownTimer(30000, 1000) {
            // Runs on the main thread, where the countdown was created, so changing the view is
            // allowed here; the loader thread only sets the flag and never touches the view.
            public void onTick(long millisUntilFinished) {if (timer == true) {progressBar.setVisibility(View.GONE);}}
            public void onFinish() {}
        }.start();
    }

    // Set up backgroundthread
    private void mainProcessing(){
        // A plain thread named Background, started and not kept. Nothing joins or interrupts it,
        // so onDestroy relies on the synchronized loader instead.
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        // Returns at once; onCreate goes on to the listeners while the loads run.
        thread.start();
    }

    // Set up import of sounds to pool
    private synchronized void backgroundThreadProcessing(){
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // Loads the image's clip first, then the buttons' clips in button order, except that
        // button101 and button102 take gibr_s_1 and gibr_s_2 and are loaded last. Each call
        // returns its id at once and SoundPool decodes the clip afterwards. The final 1 is the
        // priority argument of load, the same for every clip.
        line82s = soundPool.load(this, R.raw.gibr_mozambik, 1);
        // Buttons 1 to 20 take gibr_i_1 to gibr_i_20, so button N uses i_N.
        line1s = soundPool.load(this, R.raw.gibr_i_1, 1);
        line2s = soundPool.load(this, R.raw.gibr_i_2, 1);
        line3s = soundPool.load(this, R.raw.gibr_i_3, 1);
        line4s = soundPool.load(this, R.raw.gibr_i_4, 1);
        line5s = soundPool.load(this, R.raw.gibr_i_5, 1);
        line6s = soundPool.load(this, R.raw.gibr_i_6, 1);
        line7s = soundPool.load(this, R.raw.gibr_i_7, 1);
        line8s = soundPool.load(this, R.raw.gibr_i_8, 1);
        line9s = soundPool.load(this, R.raw.gibr_i_9, 1);
        line10s = soundPool.load(this, R.raw.gibr_i_10, 1);
        line11s = soundPool.load(this, R.raw.gibr_i_11, 1);
        line12s = soundPool.load(this, R.raw.gibr_i_12, 1);
        line13s = soundPool.load(this, R.raw.gibr_i_13, 1);
        line14s = soundPool.load(this, R.raw.gibr_i_14, 1);
        line15s = soundPool.load(this, R.raw.gibr_i_15, 1);
        line16s = soundPool.load(this, R.raw.gibr_i_16, 1);
        line17s = soundPool.load(this, R.raw.gibr_i_17, 1);
        line18s = soundPool.load(this, R.raw.gibr_i_18, 1);
        line19s = soundPool.load(this, R.raw.gibr_i_19, 1);
        line20s = soundPool.load(this, R.raw.gibr_i_20, 1);
        // Buttons 21 to 61 take gibr_k_1 to gibr_k_41, so button N uses k_(N-20); for example
        // button 40 uses k_20 and button 61 uses k_41.
        line21s = soundPool.load(this, R.raw.gibr_k_1, 1);
        line22s = soundPool.load(this, R.raw.gibr_k_2, 1);
        line23s = soundPool.load(this, R.raw.gibr_k_3, 1);
        line24s = soundPool.load(this, R.raw.gibr_k_4, 1);
        line25s = soundPool.load(this, R.raw.gibr_k_5, 1);
        line26s = soundPool.load(this, R.raw.gibr_k_6, 1);
        line27s = soundPool.load(this, R.raw.gibr_k_7, 1);
        line28s = soundPool.load(this, R.raw.gibr_k_8, 1);
        line29s = soundPool.load(this, R.raw.gibr_k_9, 1);
        line30s = soundPool.load(this, R.raw.gibr_k_10, 1);
        line31s = soundPool.load(this, R.raw.gibr_k_11, 1);
        line32s = soundPool.load(this, R.raw.gibr_k_12, 1);
        line33s = soundPool.load(this, R.raw.gibr_k_13, 1);
        line34s = soundPool.load(this, R.raw.gibr_k_14, 1);
        line35s = soundPool.load(this, R.raw.gibr_k_15, 1);
        line36s = soundPool.load(this, R.raw.gibr_k_16, 1);
        line37s = soundPool.load(this, R.raw.gibr_k_17, 1);
        line38s = soundPool.load(this, R.raw.gibr_k_18, 1);
        line39s = soundPool.load(this, R.raw.gibr_k_19, 1);
        line40s = soundPool.load(this, R.raw.gibr_k_20, 1);
        line41s = soundPool.load(this, R.raw.gibr_k_21, 1);
        line42s = soundPool.load(this, R.raw.gibr_k_22, 1);
        line43s = soundPool.load(this, R.raw.gibr_k_23, 1);
        line44s = soundPool.load(this, R.raw.gibr_k_24, 1);
        line45s = soundPool.load(this, R.raw.gibr_k_25, 1);
        line46s = soundPool.load(this, R.raw.gibr_k_26, 1);
        line47s = soundPool.load(this, R.raw.gibr_k_27, 1);
        line48s = soundPool.load(this, R.raw.gibr_k_28, 1);
        line49s = soundPool.load(this, R.raw.gibr_k_29, 1);
        line50s = soundPool.load(this, R.raw.gibr_k_30, 1);
        line51s = soundPool.load(this, R.raw.gibr_k_31, 1);
        line52s = soundPool.load(this, R.raw.gibr_k_32, 1);
        line53s = soundPool.load(this, R.raw.gibr_k_33, 1);
        line54s = soundPool.load(this, R.raw.gibr_k_34, 1);
        line55s = soundPool.load(this, R.raw.gibr_k_35, 1);
        line56s = soundPool.load(this, R.raw.gibr_k_36, 1);
        line57s = soundPool.load(this, R.raw.gibr_k_37, 1);
        line58s = soundPool.load(this, R.raw.gibr_k_38, 1);
        line59s = soundPool.load(this, R.raw.gibr_k_39, 1);
        line60s = soundPool.load(this, R.raw.gibr_k_40, 1);
        line61s = soundPool.load(this, R.raw.gibr_k_41, 1);
        // Buttons 62 to 81 take gibr_o_1 to gibr_o_20, so button N uses o_(N-61); for example
        // button 70 uses o_9.
        line62s = soundPool.load(this, R.raw.gibr_o_1, 1);
        line63s = soundPool.load(this, R.raw.gibr_o_2, 1);
        line64s = soundPool.load(this, R.raw.gibr_o_3, 1);
        line65s = soundPool.load(this, R.raw.gibr_o_4, 1);
        line66s = soundPool.load(this, R.raw.gibr_o_5, 1);
        line67s = soundPool.load(this, R.raw.gibr_o_6, 1);
        line68s = soundPool.load(this, R.raw.gibr_o_7, 1);
        line69s = soundPool.load(this, R.raw.gibr_o_8, 1);
        line70s = soundPool.load(this, R.raw.gibr_o_9, 1);
        line71s = soundPool.load(this, R.raw.gibr_o_10, 1);
        line72s = soundPool.load(this, R.raw.gibr_o_11, 1);
        line73s = soundPool.load(this, R.raw.gibr_o_12, 1);
        line74s = soundPool.load(this, R.raw.gibr_o_13, 1);
        line75s = soundPool.load(this, R.raw.gibr_o_14, 1);
        line76s = soundPool.load(this, R.raw.gibr_o_15, 1);
        line77s = soundPool.load(this, R.raw.gibr_o_16, 1);
        line78s = soundPool.load(this, R.raw.gibr_o_17, 1);
        line79s = soundPool.load(this, R.raw.gibr_o_18, 1);
        line80s = soundPool.load(this, R.raw.gibr_o_19, 1);
        line81s = soundPool.load(this, R.raw.gibr_o_20, 1);
        // Buttons 83 to 100 take gibr_s_3 to gibr_s_20, so button N uses s_(N-80); for example
        // button 90 uses s_10. The number 82 belongs to the image's clip, loaded first.
        line83s = soundPool.load(this, R.raw.gibr_s_3, 1);
        line84s = soundPool.load(this, R.raw.gibr_s_4, 1);
        line85s = soundPool.load(this, R.raw.gibr_s_5, 1);
        line86s = soundPool.load(this, R.raw.gibr_s_6, 1);
        line87s = soundPool.load(this, R.raw.gibr_s_7, 1);
        line88s = soundPool.load(this, R.raw.gibr_s_8, 1);
        line89s = soundPool.load(this, R.raw.gibr_s_9, 1);
        line90s = soundPool.load(this, R.raw.gibr_s_10, 1);
        line91s = soundPool.load(this, R.raw.gibr_s_11, 1);
        line92s = soundPool.load(this, R.raw.gibr_s_12, 1);
        line93s = soundPool.load(this, R.raw.gibr_s_13, 1);
        line94s = soundPool.load(this, R.raw.gibr_s_14, 1);
        line95s = soundPool.load(this, R.raw.gibr_s_15, 1);
        line96s = soundPool.load(this, R.raw.gibr_s_16, 1);
        line97s = soundPool.load(this, R.raw.gibr_s_17, 1);
        line98s = soundPool.load(this, R.raw.gibr_s_18, 1);
        line99s = soundPool.load(this, R.raw.gibr_s_19, 1);
        line100s = soundPool.load(this, R.raw.gibr_s_20, 1);
        // The first two s clips go to the last two buttons, 101 and 102, and the long presses for
        // those buttons open the same two resources.
        line101s = soundPool.load(this, R.raw.gibr_s_1, 1);
        line102s = soundPool.load(this, R.raw.gibr_s_2, 1);
        // Reached only when the early return at the top was not taken and every load call has
        // returned; the countdown hides the bar on its next tick after this.
        timer = true;
    }

        // Soundpool play function, for short sounds
        public void soundPlay(int sound) {soundPool.play(sound, 1, 1, 0, 0, 1);}

    // Listener on buttons to launch soundpools
    public void addListenerOnButton() {
        // Each tap passes the button's id field to soundPlay, which plays it once at full volume
        // on both sides and normal speed, with priority 0 and no loop. The field is read when the
        // tap happens, not when the listener is made, so a tap after the loader has written it
        // gets the real id. The pool allows one stream, so starting a clip stops the one that was
        // playing.
        line1.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line1s);}});
        line2.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line2s);}});
        line3.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line3s);}});
        line4.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line4s);}});
        line5.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line5s);}});
        line6.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line6s);}});
        line7.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line7s);}});
        line8.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line8s);}});
        line9.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line9s);}});
        line10.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line10s);}});
        line11.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line11s);}});
        line12.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line12s);}});
        line13.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line13s);}});
        line14.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line14s);}});
        line15.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line15s);}});
        line16.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line16s);}});
        line17.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line17s);}});
        line18.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line18s);}});
        line19.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line19s);}});
        line20.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line20s);}});
        // Buttons 21 to 61 play the k clips, in the loader's order.
        line21.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line21s);}});
        line22.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line22s);}});
        line23.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line23s);}});
        line24.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line24s);}});
        line25.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line25s);}});
        line26.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line26s);}});
        line27.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line27s);}});
        line28.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line28s);}});
        line29.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line29s);}});
        line30.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line30s);}});
        line31.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line31s);}});
        line32.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line32s);}});
        line33.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line33s);}});
        line34.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line34s);}});
        line35.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line35s);}});
        line36.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line36s);}});
        line37.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line37s);}});
        line38.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line38s);}});
        line39.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line39s);}});
        line40.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line40s);}});
        line41.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line41s);}});
        line42.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line42s);}});
        line43.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line43s);}});
        line44.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line44s);}});
        line45.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line45s);}});
        line46.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line46s);}});
        line47.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line47s);}});
        line48.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line48s);}});
        line49.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line49s);}});
        line50.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line50s);}});
        line51.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line51s);}});
        line52.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line52s);}});
        line53.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line53s);}});
        line54.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line54s);}});
        line55.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line55s);}});
        line56.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line56s);}});
        line57.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line57s);}});
        line58.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line58s);}});
        line59.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line59s);}});
        line60.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line60s);}});
        line61.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line61s);}});
        // Buttons 62 to 81 play the o clips.
        line62.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line62s);}});
        line63.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line63s);}});
        line64.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line64s);}});
        line65.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line65s);}});
        line66.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line66s);}});
        line67.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line67s);}});
        line68.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line68s);}});
        line69.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line69s);}});
        line70.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line70s);}});
        line71.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line71s);}});
        line72.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line72s);}});
        line73.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line73s);}});
        line74.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line74s);}});
        line75.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line75s);}});
        line76.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line76s);}});
        line77.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line77s);}});
        line78.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line78s);}});
        line79.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line79s);}});
        line80.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line80s);}});
        line81.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line81s);}});
        // There is no line82 button; the image's tap listener in onCreate plays line82s instead,
        // so the list steps from line81 to line83.
        line83.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line83s);}});
        line84.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line84s);}});
        line85.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line85s);}});
        line86.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line86s);}});
        line87.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line87s);}});
        line88.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line88s);}});
        line89.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line89s);}});
        line90.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line90s);}});
        line91.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line91s);}});
        line92.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line92s);}});
        line93.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line93s);}});
        line94.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line94s);}});
        line95.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line95s);}});
        line96.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line96s);}});
        line97.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line97s);}});
        line98.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line98s);}});
        line99.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line99s);}});
        line100.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line100s);}});
        // Buttons 101 and 102 play gibr_s_1 and gibr_s_2, as loaded last by the loader.
        line101.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line101s);}});
        line102.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line102s);}});

        // Each long-press listener opens the same raw resource that the loader used for that
        // button's id, so the saved file holds the clip that a tap on the button plays. The steps
        // are the same for every button: clear the code, open a new stream into the shared field,
        // then show the chooser.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Cleared so that no code from an earlier save remains before the chooser writes
                // the new one.
                targetType = 0;
                // Opened here, before the dialog, so the stream is open whether or not a type is
                // chosen; the dismiss listener closes it either way.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_1);
                showDialog();
                // Unconsumed, as for the image, so the tap listener can also play the clip when
                // the press ends.
                return false;
            }
        });
        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_2);
                showDialog();
                return false;
            }
        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_3);
                showDialog();
                return false;
            }
        });
        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_4);
                showDialog();
                return false;
            }
        });
        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_5);
                showDialog();
                return false;
            }
        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_6);
                showDialog();
                return false;
            }
        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_7);
                showDialog();
                return false;
            }
        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_8);
                showDialog();
                return false;
            }
        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_9);
                showDialog();
                return false;
            }
        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_10);
                showDialog();
                return false;
            }
        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_11);
                showDialog();
                return false;
            }
        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_12);
                showDialog();
                return false;
            }
        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_13);
                showDialog();
                return false;
            }
        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_14);
                showDialog();
                return false;
            }
        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_15);
                showDialog();
                return false;
            }
        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_16);
                showDialog();
                return false;
            }
        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_17);
                showDialog();
                return false;
            }
        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_18);
                showDialog();
                return false;
            }
        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_19);
                showDialog();
                return false;
            }
        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_i_20);
                showDialog();
                return false;
            }
        });
        // Buttons 21 to 61 open gibr_k_1 to gibr_k_41, matching the loader's k_(N-20) mapping.
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_1);
                showDialog();
                return false;
            }
        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_2);
                showDialog();
                return false;
            }
        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_3);
                showDialog();
                return false;
            }
        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_4);
                showDialog();
                return false;
            }
        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_5);
                showDialog();
                return false;
            }
        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_6);
                showDialog();
                return false;
            }
        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_7);
                showDialog();
                return false;
            }
        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_8);
                showDialog();
                return false;
            }
        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_9);
                showDialog();
                return false;
            }
        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_10);
                showDialog();
                return false;
            }
        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_11);
                showDialog();
                return false;
            }
        });
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_12);
                showDialog();
                return false;
            }
        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_13);
                showDialog();
                return false;
            }
        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_14);
                showDialog();
                return false;
            }
        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_15);
                showDialog();
                return false;
            }
        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_16);
                showDialog();
                return false;
            }
        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_17);
                showDialog();
                return false;
            }
        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_18);
                showDialog();
                return false;
            }
        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_19);
                showDialog();
                return false;
            }
        });
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_20);
                showDialog();
                return false;
            }
        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_21);
                showDialog();
                return false;
            }
        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_22);
                showDialog();
                return false;
            }
        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_23);
                showDialog();
                return false;
            }
        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_24);
                showDialog();
                return false;
            }
        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_25);
                showDialog();
                return false;
            }
        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_26);
                showDialog();
                return false;
            }
        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_27);
                showDialog();
                return false;
            }
        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_28);
                showDialog();
                return false;
            }
        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_29);
                showDialog();
                return false;
            }
        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_30);
                showDialog();
                return false;
            }
        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_31);
                showDialog();
                return false;
            }
        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_32);
                showDialog();
                return false;
            }
        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_33);
                showDialog();
                return false;
            }
        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_34);
                showDialog();
                return false;
            }
        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_35);
                showDialog();
                return false;
            }
        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_36);
                showDialog();
                return false;
            }
        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_37);
                showDialog();
                return false;
            }
        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_38);
                showDialog();
                return false;
            }
        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_39);
                showDialog();
                return false;
            }
        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_40);
                showDialog();
                return false;
            }
        });
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_k_41);
                showDialog();
                return false;
            }
        });
        // Buttons 62 to 81 open gibr_o_1 to gibr_o_20, matching the loader's o_(N-61) mapping.
        line62.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_1);
                showDialog();
                return false;
            }
        });
        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_2);
                showDialog();
                return false;
            }
        });
        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_3);
                showDialog();
                return false;
            }
        });
        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_4);
                showDialog();
                return false;
            }
        });
        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_5);
                showDialog();
                return false;
            }
        });
        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_6);
                showDialog();
                return false;
            }
        });
        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_7);
                showDialog();
                return false;
            }
        });
        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_8);
                showDialog();
                return false;
            }
        });
        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_9);
                showDialog();
                return false;
            }
        });
        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_10);
                showDialog();
                return false;
            }
        });
        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_11);
                showDialog();
                return false;
            }
        });
        line73.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_12);
                showDialog();
                return false;
            }
        });
        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_13);
                showDialog();
                return false;
            }
        });
        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_14);
                showDialog();
                return false;
            }
        });
        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_15);
                showDialog();
                return false;
            }
        });
        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_16);
                showDialog();
                return false;
            }
        });
        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_17);
                showDialog();
                return false;
            }
        });
        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_18);
                showDialog();
                return false;
            }
        });
        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_19);
                showDialog();
                return false;
            }
        });
        // Last of the o clips; the next listener skips to button 83.
        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_o_20);
                showDialog();
                return false;
            }
        });
        // No long press is set for a button 82; the image's long press in onCreate saves
        // gibr_mozambik.
        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_3);
                showDialog();
                return false;
            }
        });
        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_4);
                showDialog();
                return false;
            }
        });
        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_5);
                showDialog();
                return false;
            }
        });
        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_6);
                showDialog();
                return false;
            }
        });
        // button88 is wired before button87. The order does not matter, because each listener
        // opens its own resource: s_8 for 88 and s_7 for 87.
        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_8);
                showDialog();
                return false;
            }
        });
        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_7);
                showDialog();
                return false;
            }
        });
        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_9);
                showDialog();
                return false;
            }
        });
        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_10);
                showDialog();
                return false;
            }
        });
        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_11);
                showDialog();
                return false;
            }
        });
        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_12);
                showDialog();
                return false;
            }
        });
        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_13);
                showDialog();
                return false;
            }
        });
        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_14);
                showDialog();
                return false;
            }
        });
        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_15);
                showDialog();
                return false;
            }
        });
        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_16);
                showDialog();
                return false;
            }
        });
        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_17);
                showDialog();
                return false;
            }
        });
        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_18);
                showDialog();
                return false;
            }
        });
        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_19);
                showDialog();
                return false;
            }
        });
        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_20);
                showDialog();
                return false;
            }
        });
        // Buttons 101 and 102 save gibr_s_1 and gibr_s_2, the same clips the loader gave them.
        line101.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_1);
                showDialog();
                return false;
            }
        });
        line102.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                targetType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.gibr_s_2);
                showDialog();
                return false;
            }
        });
    }

    /**
     * Shows a three-item chooser and returns at once; the choice is handled later in the item
     * listener. soundStream must already hold an open stream when this is called, because both the
     * item listener and the dismiss listener read the field when they run, not when the dialog is
     * built.
     */
    protected void showDialog() {
        // Uses the app's own dialog style from the resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        // The title and item labels are fixed strings rather than string resources.
        builder.setTitle("Set this sound as:");
        // Item positions 0, 1 and 2 become codes 1, 2 and 3 in the switch below, so the order of
        // this array must stay in step with its cases.
        builder.setItems(new String[]{"Ringtone", "Notification", "Alarm"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item. RingtoneManager.TYPE_RINGTONE is 1 and
                // TYPE_NOTIFICATION is 2, so tapping Notification gives which = 1, targetType = 2,
                // and setRingtone writes the file ApexNotification.
                switch (which) {
                    case 0:
                        targetType = RingtoneManager.TYPE_RINGTONE;
                        // The item listener runs before the dialog is dismissed, so the stream is
                        // still open when setRingtone reads it; the dismiss listener closes it
                        // afterwards.
                        setRingtone(targetType, soundStream);
                        break;
                    case 1:
                        targetType = RingtoneManager.TYPE_NOTIFICATION;
                        setRingtone(targetType, soundStream);
                        break;
                    case 2:
                        // alarm is passed as 3 and mapped to RingtoneManager.TYPE_ALARM in setRingtone
                        targetType = 3;
                        setRingtone(targetType, soundStream);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Also runs after a choice, when setRingtone has usually closed the stream already,
            // and after a cancel, when nothing was read.
            public void onDismiss(DialogInterface dialog) {
                try {
                    // Reads the field when the dismiss happens; any IOException from closing is
                    // dropped.
                    soundStream.close();
                } catch (IOException e) {
                }
            }
        });
        AlertDialog dialog = builder.create();
        // show returns before the user picks anything, so the long-press handler returns right
        // away.
        dialog.show();
    }

    /**
     * Saves the stream under a fixed name for the type and makes it the device default. It checks
     * the storage permission, reads the whole stream into memory, writes it to external storage,
     * replaces any media store row for that path, inserts a new row and passes the row's uri to
     * RingtoneManager. Each failure shows a toast and stops at that step. The parameter targetType
     * shadows the field of the same name, and only the last line touches the field.
     */
    protected void setRingtone(int targetType, InputStream inSound) {
        // Check if application has permission to write to external storage
        int checkPermission = ContextCompat.checkSelfPermission(gibraltar_pg.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This method only checks the storage permission and never requests it. Without it,
        // nothing is written and the stream is left for the dialog to close.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) { // permission is not granted, produce toast with info
            // After this toast the method ends without reaching the reset of the targetType field,
            // which sits inside the else branch.
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        } else {                                                     // permission is granted, create folder and file, set ringtone, update toast to inform
            // Starts null only so the compiler sees it assigned; the catch returns, so past the
            // try it always holds the read bytes.
            byte[] byteArray = null;
            try {
                // The buffer is sized from available() and filled by a single read, so the written
                // file holds only the bytes those two calls deliver. An IOException here is
                // reported and nothing is saved.
                byteArray = new byte[inSound.available()];
                inSound.read(byteArray);
                // The stream is closed here after reading; the dialog's dismiss listener closes it
                // again later.
                inSound.close();
            } catch (IOException e) {
                // Returns before any folder or file is touched.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // Folder path made from the external storage root plus media/audio/; for a root of
            // /storage/emulated/0 this is /storage/emulated/0/media/audio/.
            String ringFolderPath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            // The name depends only on the type, so saving a second clip for the same type
            // overwrites the first file. Codes 1, 2 and 3 give ApexRingtone, ApexNotification and
            // ApexAlarm, none with an extension; Apex is used only for other codes, which
            // showDialog never passes.
            String fileName = "Apex";
            if (targetType == 1) {
                fileName = "ApexRingtone";
            } else if (targetType == 2) {
                fileName = "ApexNotification";
            } else if (targetType == 3) {
                fileName = "ApexAlarm";
            }
            File ringFolder = new File(ringFolderPath);
            if (!ringFolder.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, opening the
                // FileOutputStream below throws, and its catch reports the failure.
                ringFolder.mkdirs();
            }
            // try-with-resources closes the output stream on every path. A failed open or write
            // shows a toast and returns before the media store is changed.
            try (FileOutputStream outStream = new FileOutputStream(ringFolderPath + fileName)) {
                outStream.write(byteArray);
                outStream.flush();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // The same path as the file just written; the File object serves for its absolute path
            // and its length on disk.
            String path = ringFolderPath + fileName;
            File file = new File(path);
            if (path != null) {
                ContentValues values = new ContentValues();
                // DATA holds the file's path, and the delete below matches existing rows on this
                // same value.
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                // TITLE follows the type code; for any other code no title is put.
                if (targetType == 1) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                } else if (targetType == 2) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                } else if (targetType == 3) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                }
                // The MIME type is the same fixed value for every clip, whatever the raw resource
                // holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Read after the output stream was closed, so it is the number of bytes written,
                // equal to byteArray.length when the write succeeded.
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are set whatever type was chosen, so the row is marked as usable
                // for ringtone, notification, alarm and music at once.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                // getContentUriForPath picks the audio table that matches the path; for a file
                // under the external storage root this is the external audio table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // Removes any row that already points at this path, so saving the same type again
                // leaves one row for the file instead of adding a second.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
                // insert returns the new row's uri, which becomes the default below.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Changing the default needs the permission to write system settings. The catch
                // takes any Throwable, so every failure here, not only a missing permission, shows
                // the settings message.
                try {
                    if (targetType == 1) {
                        // Code 1 selects TYPE_RINGTONE and 2 selects TYPE_NOTIFICATION; only code
                        // 3 needs turning into the library's alarm value.
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    } else if (targetType == 2) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    } else if (targetType == 3) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    }
                    // Shown only when the default call returned. For a code outside 1 to 3 no
                    // default is changed, but this toast still shows.
                    Toast toast = Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT);
                    toast.show();
                } catch (Throwable t) {
                    Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
            // Resets the field, not the parameter of the same name. The early returns above skip
            // this step, which matters little because each long press sets the field to 0 before
            // its dialog opens.
            this.targetType = 0;
        }
    }

    /**
     * Synchronized on the activity, the same lock the loader holds, so the pool is never released
     * while loads are still being issued.
     */
    @Override
    protected synchronized void onDestroy() {
        // The base class runs first; the pool stays usable until the release below.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Unload playback and release sound pool
        soundPool.release();
        // Setting the field to null is what lets a loader that only starts after this point see
        // the released pool and return without loading.
        soundPool = null;
    }
}
