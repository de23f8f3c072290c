/*
 * Runs one soundboard page: a grid of buttons and one image, each tied to a raw audio clip.
 * onCreate finds the views and creates a SoundPool that plays one stream at a time. It starts a
 * background thread that loads every clip into the pool and stores each returned id in the
 * matching lineNs field. It then wires the listeners and starts a countdown that hides the
 * progress bar once the loader sets the timer flag. A tap plays a clip's id, while a long press
 * opens the clip as a raw stream in the shared soundStream field and shows a dialog; the choice is
 * passed with that stream to setRingtone, which copies the bytes to external storage, registers
 * the file with the media store and makes it the default ringtone, notification or alarm sound.
 * onDestroy and the loader both synchronize on the activity, so the pool is released only after
 * loading has stopped.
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
 * One instance owns every resource the page uses: the views found in onCreate, the SoundPool and
 * its clip ids, the timer flag, and the stream of the pending long press. Two threads touch this
 * state. The UI thread runs the listeners, the countdown and onDestroy, and the loader thread
 * fills the id fields. The two synchronized methods keep the loader and onDestroy from running at
 * the same time.
 */
public class bloodhound_pg extends AppCompatActivity {


    /**
     * The image above the grid. A tap plays the id in line82s and a long press offers the same
     * clip as a ringtone, so it behaves like one more board button with its own layout id.
     */
    ImageView mozambik;
    /**
     * Shown from the start of onCreate and hidden by the countdown once the loader has queued
     * every clip; no code on this page makes it visible again after that.
     */
    ProgressBar progressBar;
    /**
     * Created in onCreate with room for one stream, filled by the loader thread, played by every
     * tap, then released and set to null in onDestroy. The loader checks for that null before it
     * loads anything.
     */
    private SoundPool soundPool;

    /**
     * Board buttons, each bound in onCreate to the layout id with the same number, so line7 is
     * button7. The numbering jumps from line81 to line83, because the image view and line82s take
     * that slot instead of a button.
     */
    private Button line1,line2,line3,line4,line5,line6,line7,line8,line9,line10,line11,line12
            ,line13,line14,line15,line16,line17,line18,line19,line20,line21,line22,line23,line24,line25,
            line26,line27,line28,line29,line30,line31,line32,line33,line34,line35,line36,line37,line38,
            line39,line40,line41,line42,line43,line44,line45,line46,line47,line48,line49,line50,line51,
            line52,line53,line54,line55,line56,line57,line58,line59,line60,line61,line62,line63,line64,
            line65,line66,line67,line68,line69,line70,line71,line72,line73,line74,line75,line76,line77,
            line78,line79,line80,line81,line83,line84,line85,line86,line87,line88,line89,line90,
            line91,line92,line93,line94,line95,line96,line97,line98,line99,line100,line101;

    /**
     * SoundPool ids of the loaded clips, one per button plus line82s for the image. Each stays 0
     * until the loader writes it. lineNs takes hound_i_N for N up to 20, hound_k_(N-20) up to 61,
     * hound_o_(N-61) up to 81, and hound_s_(N-80) from 83 to 99. line100s and line101s take
     * hound_s_1 and hound_s_2. For example, line45s holds hound_k_25 and line90s holds hound_s_10.
     */
    private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s, line11s, line12s
            , line13s, line14s, line15s, line16s, line17s, line18s, line19s, line20s, line21s, line22s, line23s, line24s
            , line25s, line26s, line27s, line28s, line29s, line30s, line31s, line32s, line33s, line34s, line35s,
            line36s, line37s, line38s, line39s, line40s, line41s, line42s, line43s, line44s, line45s, line46s,
            line47s, line48s, line49s, line50s, line51s, line52s, line53s, line54s, line55s, line56s, line57s,
            line58s, line59s, line60s, line61s, line62s, line63s, line64s, line65s, line66s, line67s, line68s,
            line69s, line70s, line71s, line72s, line73s, line74s, line75s, line76s, line77s, line78s, line79s,
            line80s, line81s, line82s, line83s, line84s, line85s, line86s, line87s, line88s, line89s, line90s,
            line91s, line92s, line93s, line94s, line95s, line96s, line97s, line98s, line99s, line100s, line101s;

    /**
     * Which default the chosen clip replaces: 0 while no choice is made, then 1 for ringtone, 2
     * for notification and 3 for alarm, as set by the dialog. Every long press writes 0 before the
     * dialog opens, and a setRingtone call that gets as far as inserting the row writes 0 again.
     */
    private int ringtoneType = 0;
    /**
     * Raw stream of the clip that was long-pressed last. It is shared by all long-click listeners,
     * so each long press replaces it. The dialog reads it at the moment of choice, and the
     * dialog's dismiss listener closes it.
     */
    private InputStream soundStream;
    /**
     * Set to true by the loader thread after its last load call, and polled by the countdown on
     * the UI thread each second. Nothing sets it back to false, so once the bar is hidden it stays
     * hidden.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    /**
     * Runs once per page instance on the UI thread. The views, the pool, the loader thread and the
     * countdown are created in the order the later steps depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, since those calls look views
        // up in this layout and would find nothing without it.
        setContentView(R.layout.activity_bloodhound_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout's toolbar becomes the support action bar, so AppCompat routes its action bar
        // calls to this view.
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Made visible before any loading starts so that it covers the whole load. The countdown
        // started at the end of onCreate is the only code that hides it.
        progressBar.setVisibility(View.VISIBLE);

        mozambik = (ImageView) findViewById(R.id.mozambik);
        // A tap plays whatever id line82s holds at that moment. That is 0 before the loader
        // reaches it, and a play call with id 0 starts no sound.
        mozambik.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line82s);
            }

        });
        // The long press sets up a ringtone choice for the same clip that the tap plays.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Clears any type left over from an earlier choice, so ringtoneType is 0 while the
                // dialog is open. The tapped dialog item, not this value, decides the type that
                // setRingtone gets.
                ringtoneType=0;
                // Opens a fresh stream on the clip's raw resource and stores it in the shared
                // field for the dialog to read. The stream from an earlier long press was closed
                // when its own dialog was dismissed, because the dialog has to close before the
                // page can take another press.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_mozambik);
                showDialog();
                // Returning false leaves the long press unconsumed. When the finger lifts, the
                // view also runs its click listener, so the clip plays while the dialog opens.
                return false;
            }

        });

        // Each cast assumes the id names a Button in activity_bloodhound_pg. An id that is absent
        // from the layout yields null here, and the matching setOnClickListener call in
        // addListenerOnButton then throws a NullPointerException.
        line1 = (Button) findViewById(R.id.button1);
        line2 = (Button) findViewById(R.id.button2);
        line3 = (Button) findViewById(R.id.button3);
        line4 = (Button) findViewById(R.id.button4);
        line5 = (Button) findViewById(R.id.button5);
        line6 = (Button) findViewById(R.id.button6);
        line7 = (Button) findViewById(R.id.button7);
        line8 = (Button) findViewById(R.id.button8);
        line9 = (Button) findViewById(R.id.button9);
        line10 = (Button) findViewById(R.id.button10);
        line11 = (Button) findViewById(R.id.button11);
        line12 = (Button) findViewById(R.id.button12);
        line13 = (Button) findViewById(R.id.button13);
        line14 = (Button) findViewById(R.id.button14);
        line15 = (Button) findViewById(R.id.button15);
        line16 = (Button) findViewById(R.id.button16);
        line17 = (Button) findViewById(R.id.button17);
        line18 = (Button) findViewById(R.id.button18);
        line19 = (Button) findViewById(R.id.button19);
        line20 = (Button) findViewById(R.id.button20);
        line21 = (Button) findViewById(R.id.button21);
        line22 = (Button) findViewById(R.id.button22);
        line23 = (Button) findViewById(R.id.button23);
        line24 = (Button) findViewById(R.id.button24);
        line25 = (Button) findViewById(R.id.button25);
        line26 = (Button) findViewById(R.id.button26);
        line27 = (Button) findViewById(R.id.button27);
        line28 = (Button) findViewById(R.id.button28);
        line29 = (Button) findViewById(R.id.button29);
        line30 = (Button) findViewById(R.id.button30);
        line31 = (Button) findViewById(R.id.button31);
        line32 = (Button) findViewById(R.id.button32);
        line33 = (Button) findViewById(R.id.button33);
        line34 = (Button) findViewById(R.id.button34);
        line35 = (Button) findViewById(R.id.button35);
        line36 = (Button) findViewById(R.id.button36);
        line37 = (Button) findViewById(R.id.button37);
        line38 = (Button) findViewById(R.id.button38);
        line39 = (Button) findViewById(R.id.button39);
        line40 = (Button) findViewById(R.id.button40);
        line41 = (Button) findViewById(R.id.button41);
        line42 = (Button) findViewById(R.id.button42);
        line43 = (Button) findViewById(R.id.button43);
        line44 = (Button) findViewById(R.id.button44);
        line45 = (Button) findViewById(R.id.button45);
        line46 = (Button) findViewById(R.id.button46);
        line47 = (Button) findViewById(R.id.button47);
        line48 = (Button) findViewById(R.id.button48);
        line49 = (Button) findViewById(R.id.button49);
        line50 = (Button) findViewById(R.id.button50);
        line51 = (Button) findViewById(R.id.button51);
        line52 = (Button) findViewById(R.id.button52);
        line53 = (Button) findViewById(R.id.button53);
        line54 = (Button) findViewById(R.id.button54);
        line55 = (Button) findViewById(R.id.button55);
        line56 = (Button) findViewById(R.id.button56);
        line57 = (Button) findViewById(R.id.button57);
        line58 = (Button) findViewById(R.id.button58);
        line59 = (Button) findViewById(R.id.button59);
        line60 = (Button) findViewById(R.id.button60);
        line61 = (Button) findViewById(R.id.button61);
        line62 = (Button) findViewById(R.id.button62);
        line63 = (Button) findViewById(R.id.button63);
        line64 = (Button) findViewById(R.id.button64);
        line65 = (Button) findViewById(R.id.button65);
        line66 = (Button) findViewById(R.id.button66);
        line67 = (Button) findViewById(R.id.button67);
        line68 = (Button) findViewById(R.id.button68);
        line69 = (Button) findViewById(R.id.button69);
        line70 = (Button) findViewById(R.id.button70);
        line71 = (Button) findViewById(R.id.button71);
        line72 = (Button) findViewById(R.id.button72);
        line73 = (Button) findViewById(R.id.button73);
        line74 = (Button) findViewById(R.id.button74);
        line75 = (Button) findViewById(R.id.button75);
        line76 = (Button) findViewById(R.id.button76);
        line77 = (Button) findViewById(R.id.button77);
        line78 = (Button) findViewById(R.id.button78);
        line79 = (Button) findViewById(R.id.button79);
        line80 = (Button) findViewById(R.id.button80);
        line81 = (Button) findViewById(R.id.button81);
        // line83 follows line81 directly. There is no button82 lookup, because the image view
        // takes that place on the board.
        line83 = (Button) findViewById(R.id.button83);
        line84 = (Button) findViewById(R.id.button84);
        line85 = (Button) findViewById(R.id.button85);
        line86 = (Button) findViewById(R.id.button86);
        line87 = (Button) findViewById(R.id.button87);
        line88 = (Button) findViewById(R.id.button88);
        line89 = (Button) findViewById(R.id.button89);
        line90 = (Button) findViewById(R.id.button90);
        line91 = (Button) findViewById(R.id.button91);
        line92 = (Button) findViewById(R.id.button92);
        line93 = (Button) findViewById(R.id.button93);
        line94 = (Button) findViewById(R.id.button94);
        line95 = (Button) findViewById(R.id.button95);
        line96 = (Button) findViewById(R.id.button96);
        line97 = (Button) findViewById(R.id.button97);
        line98 = (Button) findViewById(R.id.button98);
        line99 = (Button) findViewById(R.id.button99);
        line100 = (Button) findViewById(R.id.button100);
        // Last lookup. Every button field that addListenerOnButton touches has now been assigned
        // from the layout.
        line101 = (Button) findViewById(R.id.button101);

        // The pool allows at most one stream, on the music stream. Every play uses the same
        // priority 0, so starting a clip stops the one still sounding and taps never overlap. The
        // last argument is the source quality, passed as 0.
        soundPool=new SoundPool(1, AudioManager.STREAM_MUSIC,0);

        // The pool must exist before this call, since the loader thread reads soundPool as soon as
        // it runs. Creating it after this line would let the loader see null and return without
        // loading anything.
        mainProcessing();
        // Attaches a click listener and a long-click listener to each button. The click listeners
        // read the id fields when tapped, not now, so ids that the loader writes later are still
        // picked up.
        addListenerOnButton();

        // Hides the progress bar once the background thread has finished loading the sounds.
        countDownTimer = new CountDownTimer(30000, 1000) {

            // Runs on the UI thread about once a second for 30 s. Suppose loading ends after 2.4
            // s: the tick near 3 s sees the flag and hides the bar. Each later tick sets GONE
            // again, which changes nothing.
            @Override
            public void onTick(long millisUntilFinished) {
                if (timer) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Nothing happens when the 30 s run out. If the flag turns true only after the last
            // tick, the bar stays visible.
            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Starts the loader off the UI thread, so onCreate returns and the page draws while the 101
     * load calls are made.
     */
    private void mainProcessing() {
        // With a null thread group, the thread joins the group of the thread that creates it. The
        // name "Background" is what thread dumps and debuggers show.
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        thread.start();
    }

    /**
     * A field initializer, so this Runnable is built together with the activity instance and
     * already exists when onCreate calls mainProcessing.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };

    /**
     * Holds the activity's monitor for the whole load, which is the same lock onDestroy takes. The
     * pool therefore cannot be released between two load calls.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;

        // load queues the clip and returns its id at once, while decoding goes on inside
        // SoundPool. A tap right after this may still play nothing. The image's clip is queued
        // first of all.
        line82s=soundPool.load(this,R.raw.hound_mozambik,1);

        // For N from 1 to 20, lineNs takes hound_i_N in order, matching the first twenty buttons.
        line1s=soundPool.load(this,R.raw.hound_i_1,1);
        line2s=soundPool.load(this,R.raw.hound_i_2,1);
        line3s=soundPool.load(this,R.raw.hound_i_3,1);
        line4s=soundPool.load(this,R.raw.hound_i_4,1);
        line5s=soundPool.load(this,R.raw.hound_i_5,1);
        line6s=soundPool.load(this,R.raw.hound_i_6,1);
        line7s=soundPool.load(this,R.raw.hound_i_7,1);
        line8s=soundPool.load(this,R.raw.hound_i_8,1);
        line9s=soundPool.load(this,R.raw.hound_i_9,1);
        line10s=soundPool.load(this,R.raw.hound_i_10,1);
        line11s=soundPool.load(this,R.raw.hound_i_11,1);
        line12s=soundPool.load(this,R.raw.hound_i_12,1);
        line13s=soundPool.load(this,R.raw.hound_i_13,1);
        line14s=soundPool.load(this,R.raw.hound_i_14,1);
        line15s=soundPool.load(this,R.raw.hound_i_15,1);
        line16s=soundPool.load(this,R.raw.hound_i_16,1);
        line17s=soundPool.load(this,R.raw.hound_i_17,1);
        line18s=soundPool.load(this,R.raw.hound_i_18,1);
        line19s=soundPool.load(this,R.raw.hound_i_19,1);
        line20s=soundPool.load(this,R.raw.hound_i_20,1);

        // Offset 20: lineNs takes hound_k_(N-20). For example, line21s gets hound_k_1, line40s
        // gets hound_k_20 and line61s gets hound_k_41.
        line21s=soundPool.load(this,R.raw.hound_k_1,1);
        line22s=soundPool.load(this,R.raw.hound_k_2,1);
        line23s=soundPool.load(this,R.raw.hound_k_3,1);
        line24s=soundPool.load(this,R.raw.hound_k_4,1);
        line25s=soundPool.load(this,R.raw.hound_k_5,1);
        line26s=soundPool.load(this,R.raw.hound_k_6,1);
        line27s=soundPool.load(this,R.raw.hound_k_7,1);
        line28s=soundPool.load(this,R.raw.hound_k_8,1);
        line29s=soundPool.load(this,R.raw.hound_k_9,1);
        line30s=soundPool.load(this,R.raw.hound_k_10,1);
        line31s=soundPool.load(this,R.raw.hound_k_11,1);
        line32s=soundPool.load(this,R.raw.hound_k_12,1);
        line33s=soundPool.load(this,R.raw.hound_k_13,1);
        line34s=soundPool.load(this,R.raw.hound_k_14,1);
        line35s=soundPool.load(this,R.raw.hound_k_15,1);
        line36s=soundPool.load(this,R.raw.hound_k_16,1);
        line37s=soundPool.load(this,R.raw.hound_k_17,1);
        line38s=soundPool.load(this,R.raw.hound_k_18,1);
        line39s=soundPool.load(this,R.raw.hound_k_19,1);
        line40s=soundPool.load(this,R.raw.hound_k_20,1);
        line41s=soundPool.load(this,R.raw.hound_k_21,1);
        line42s=soundPool.load(this,R.raw.hound_k_22,1);
        line43s=soundPool.load(this,R.raw.hound_k_23,1);
        line44s=soundPool.load(this,R.raw.hound_k_24,1);
        line45s=soundPool.load(this,R.raw.hound_k_25,1);
        line46s=soundPool.load(this,R.raw.hound_k_26,1);
        line47s=soundPool.load(this,R.raw.hound_k_27,1);
        line48s=soundPool.load(this,R.raw.hound_k_28,1);
        line49s=soundPool.load(this,R.raw.hound_k_29,1);
        line50s=soundPool.load(this,R.raw.hound_k_30,1);
        line51s=soundPool.load(this,R.raw.hound_k_31,1);
        line52s=soundPool.load(this,R.raw.hound_k_32,1);
        line53s=soundPool.load(this,R.raw.hound_k_33,1);
        line54s=soundPool.load(this,R.raw.hound_k_34,1);
        line55s=soundPool.load(this,R.raw.hound_k_35,1);
        line56s=soundPool.load(this,R.raw.hound_k_36,1);
        line57s=soundPool.load(this,R.raw.hound_k_37,1);
        line58s=soundPool.load(this,R.raw.hound_k_38,1);
        line59s=soundPool.load(this,R.raw.hound_k_39,1);
        line60s=soundPool.load(this,R.raw.hound_k_40,1);
        line61s=soundPool.load(this,R.raw.hound_k_41,1);

        // Offset 61: line62s gets hound_o_1, and the run goes up to line81s with hound_o_20.
        line62s=soundPool.load(this,R.raw.hound_o_1,1);
        line63s=soundPool.load(this,R.raw.hound_o_2,1);
        line64s=soundPool.load(this,R.raw.hound_o_3,1);
        line65s=soundPool.load(this,R.raw.hound_o_4,1);
        line66s=soundPool.load(this,R.raw.hound_o_5,1);
        line67s=soundPool.load(this,R.raw.hound_o_6,1);
        line68s=soundPool.load(this,R.raw.hound_o_7,1);
        line69s=soundPool.load(this,R.raw.hound_o_8,1);
        line70s=soundPool.load(this,R.raw.hound_o_9,1);
        line71s=soundPool.load(this,R.raw.hound_o_10,1);
        line72s=soundPool.load(this,R.raw.hound_o_11,1);
        line73s=soundPool.load(this,R.raw.hound_o_12,1);
        line74s=soundPool.load(this,R.raw.hound_o_13,1);
        line75s=soundPool.load(this,R.raw.hound_o_14,1);
        line76s=soundPool.load(this,R.raw.hound_o_15,1);
        line77s=soundPool.load(this,R.raw.hound_o_16,1);
        line78s=soundPool.load(this,R.raw.hound_o_17,1);
        line79s=soundPool.load(this,R.raw.hound_o_18,1);
        line80s=soundPool.load(this,R.raw.hound_o_19,1);
        line81s=soundPool.load(this,R.raw.hound_o_20,1);

        // Offset 80, with line82s already taken by the image clip: line83s gets hound_s_3, line90s
        // gets hound_s_10 and line99s gets hound_s_19.
        line83s=soundPool.load(this,R.raw.hound_s_3,1);
        line84s=soundPool.load(this,R.raw.hound_s_4,1);
        line85s=soundPool.load(this,R.raw.hound_s_5,1);
        line86s=soundPool.load(this,R.raw.hound_s_6,1);
        line87s=soundPool.load(this,R.raw.hound_s_7,1);
        line88s=soundPool.load(this,R.raw.hound_s_8,1);
        line89s=soundPool.load(this,R.raw.hound_s_9,1);
        line90s=soundPool.load(this,R.raw.hound_s_10,1);
        line91s=soundPool.load(this,R.raw.hound_s_11,1);
        line92s=soundPool.load(this,R.raw.hound_s_12,1);
        line93s=soundPool.load(this,R.raw.hound_s_13,1);
        line94s=soundPool.load(this,R.raw.hound_s_14,1);
        line95s=soundPool.load(this,R.raw.hound_s_15,1);
        line96s=soundPool.load(this,R.raw.hound_s_16,1);
        line97s=soundPool.load(this,R.raw.hound_s_17,1);
        line98s=soundPool.load(this,R.raw.hound_s_18,1);
        line99s=soundPool.load(this,R.raw.hound_s_19,1);
        // The first two s-clips go to the last two buttons, line100s and line101s, instead of
        // following the offset of the block above.
        line100s=soundPool.load(this,R.raw.hound_s_1,1);
        line101s=soundPool.load(this,R.raw.hound_s_2,1);
        // Written after the last load, so the countdown hides the bar only once all 101 ids are
        // stored. It marks the loads as queued, not decoding as finished.
        timer=true;

    }

    /**
     * Plays the given pool id once. An id of 0, as held before loading, plays nothing, and an id
     * whose decoding has not finished plays nothing either.
     */
    public void soundPlay(int soundID){
        // Left and right volume are 1, priority is 0, loop is 0 for a single pass, and rate is 1
        // for normal speed. The returned stream id is not kept, so nothing here can stop or pause
        // the clip later.
        soundPool.play(soundID,1,1,0,0,1);
    }


    /**
     * Wires every button twice: a click that plays its id field, and a long press that opens its
     * raw clip and shows the dialog. Both listeners of a button use the same clip, so button N's
     * long press offers the sound that its tap plays.
     */
    public void addListenerOnButton(){
        line1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads line1s at tap time, so this listener works whether it was attached before
                // or after the loader wrote the id.
                soundPlay(line1s);
            }

        });
        line2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line2s);
            }

        });
        line3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line3s);
            }

        });
        line4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line4s);
            }

        });
        line5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line5s);
            }

        });
        line6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line6s);
            }

        });
        line7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line7s);
            }

        });
        line8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line8s);
            }

        });
        line9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line9s);
            }

        });
        line10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line10s);
            }

        });
        line11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line11s);
            }

        });
        line12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line12s);
            }

        });
        line13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line13s);
            }

        });
        line14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line14s);
            }

        });
        line15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line15s);
            }

        });
        line16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line16s);
            }

        });
        line17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line17s);
            }

        });
        line18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line18s);
            }

        });
        line19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line19s);
            }

        });
        line20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line20s);
            }

        });
        // From line21 on, the buttons play the k-clips, following the offset of 20 used in the
        // loader.
        line21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line21s);
            }

        });
        line22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line22s);
            }

        });
        line23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line23s);
            }

        });
        line24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line24s);
            }

        });
        line25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line25s);
            }

        });
        line26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line26s);
            }

        });
        line27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line27s);
            }

        });
        line28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line28s);
            }

        });
        line29.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line29s);
            }

        });
        line30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line30s);
            }

        });
        line31.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line31s);
            }

        });
        line32.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line32s);
            }

        });
        line33.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line33s);
            }

        });
        line34.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line34s);
            }

        });
        line35.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line35s);
            }

        });
        line36.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line36s);
            }

        });
        line37.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line37s);
            }

        });
        line38.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line38s);
            }

        });
        line39.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line39s);
            }

        });
        line40.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line40s);
            }

        });
        line41.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line41s);
            }

        });
        line42.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line42s);
            }

        });
        line43.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line43s);
            }

        });
        line44.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line44s);
            }

        });
        line45.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line45s);
            }

        });
        line46.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line46s);
            }

        });
        line47.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line47s);
            }

        });
        line48.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line48s);
            }

        });
        line49.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line49s);
            }

        });
        line50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line50s);
            }

        });
        line51.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line51s);
            }

        });

        line52.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line52s);
            }

        });
        line53.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line53s);
            }

        });
        line54.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line54s);
            }

        });
        line55.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line55s);
            }

        });
        line56.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line56s);
            }

        });
        line57.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line57s);
            }

        });
        line58.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line58s);
            }

        });
        line59.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line59s);
            }

        });
        line60.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line60s);
            }

        });
        line61.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line61s);
            }

        });
        // line62 starts the o-clips; its id field holds hound_o_1, as loaded above.
        line62.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line62s);
            }

        });
        line63.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line63s);
            }

        });
        line64.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line64s);
            }

        });
        line65.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line65s);
            }

        });
        line66.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line66s);
            }

        });
        line67.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line67s);
            }

        });
        line68.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line68s);
            }

        });
        line69.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line69s);
            }

        });
        line70.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line70s);
            }

        });
        line71.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line71s);
            }

        });
        line72.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line72s);
            }

        });
        line73.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line73s);
            }

        });
        line74.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line74s);
            }

        });
        line75.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line75s);
            }

        });
        line76.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line76s);
            }

        });
        line77.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line77s);
            }

        });
        line78.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line78s);
            }

        });
        line79.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line79s);
            }

        });
        line80.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line80s);
            }

        });
        line81.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line81s);
            }

        });

        // line83 comes straight after line81 here. The image view's listener in onCreate is the
        // one that plays the id in line82s.
        line83.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line83s);
            }

        });
        line84.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line84s);
            }

        });
        line85.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line85s);
            }

        });
        line86.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line86s);
            }

        });
        line87.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line87s);
            }

        });
        line88.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line88s);
            }

        });
        line89.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line89s);
            }

        });
        line90.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line90s);
            }

        });
        line91.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line91s);
            }

        });
        line92.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line92s);
            }

        });
        line93.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line93s);
            }

        });
        line94.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line94s);
            }

        });
        line95.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line95s);
            }

        });
        line96.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line96s);
            }

        });
        line97.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line97s);
            }

        });
        line98.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line98s);
            }

        });
        line99.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line99s);
            }

        });
        // line100 plays the id of hound_s_1, as assigned near the end of the loader.
        line100.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line100s);
            }

        });
        // Last click listener; line101s holds the id of hound_s_2.
        line101.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                soundPlay(line101s);
            }

        });
        // The long-press listeners start here, one per button. Each repeats the image view's
        // listener with its own raw resource id.
        line1.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                // openRawResource throws Resources.NotFoundException for an unknown id. This id is
                // the same clip that was loaded into line1s.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_1);
                showDialog();
                return false;
            }

        });
        line2.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_2);
                showDialog();
                return false;
            }

        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_3);
                showDialog();
                return false;
            }

        });
        line4.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_4);
                showDialog();
                return false;
            }

        });
        line5.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_5);
                showDialog();
                return false;
            }

        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_6);
                showDialog();
                return false;
            }

        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_7);
                showDialog();
                return false;
            }

        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_8);
                showDialog();
                return false;
            }

        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_9);
                showDialog();
                return false;
            }

        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_10);
                showDialog();
                return false;
            }

        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_11);
                showDialog();
                return false;
            }

        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_12);
                showDialog();
                return false;
            }

        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_13);
                showDialog();
                return false;
            }

        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_14);
                showDialog();
                return false;
            }

        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_15);
                showDialog();
                return false;
            }

        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_16);
                showDialog();
                return false;
            }

        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_17);
                showDialog();
                return false;
            }

        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_18);
                showDialog();
                return false;
            }

        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_19);
                showDialog();
                return false;
            }

        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_i_20);
                showDialog();
                return false;
            }

        });
        // line21 offers hound_k_1, the clip behind line21s, so its tap and its ringtone choice use
        // the same sound.
        line21.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_1);
                showDialog();
                return false;
            }

        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_2);
                showDialog();
                return false;
            }

        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_3);
                showDialog();
                return false;
            }

        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_4);
                showDialog();
                return false;
            }

        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_5);
                showDialog();
                return false;
            }

        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_6);
                showDialog();
                return false;
            }

        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_7);
                showDialog();
                return false;
            }

        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_8);
                showDialog();
                return false;
            }

        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_9);
                showDialog();
                return false;
            }

        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_10);
                showDialog();
                return false;
            }

        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_11);
                showDialog();
                return false;
            }

        });
        line32.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_12);
                showDialog();
                return false;
            }

        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_13);
                showDialog();
                return false;
            }

        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_14);
                showDialog();
                return false;
            }

        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_15);
                showDialog();
                return false;
            }

        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_16);
                showDialog();
                return false;
            }

        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_17);
                showDialog();
                return false;
            }

        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_18);
                showDialog();
                return false;
            }

        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_19);
                showDialog();
                return false;
            }

        });
        line40.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_20);
                showDialog();
                return false;
            }

        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_21);
                showDialog();
                return false;
            }

        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_22);
                showDialog();
                return false;
            }

        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_23);
                showDialog();
                return false;
            }

        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_24);
                showDialog();
                return false;
            }

        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_25);
                showDialog();
                return false;
            }

        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_26);
                showDialog();
                return false;
            }

        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_27);
                showDialog();
                return false;
            }

        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_28);
                showDialog();
                return false;
            }

        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_29);
                showDialog();
                return false;
            }

        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_30);
                showDialog();
                return false;
            }

        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_31);
                showDialog();
                return false;
            }

        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_32);
                showDialog();
                return false;
            }

        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_33);
                showDialog();
                return false;
            }

        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_34);
                showDialog();
                return false;
            }

        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_35);
                showDialog();
                return false;
            }

        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_36);
                showDialog();
                return false;
            }

        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_37);
                showDialog();
                return false;
            }

        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_38);
                showDialog();
                return false;
            }

        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_39);
                showDialog();
                return false;
            }

        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_40);
                showDialog();
                return false;
            }

        });
        line61.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_k_41);
                showDialog();
                return false;
            }

        });
        // line62 offers hound_o_1, matching what its tap plays.
        line62.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_1);
                showDialog();
                return false;
            }

        });
        line63.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_2);
                showDialog();
                return false;
            }

        });
        line64.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_3);
                showDialog();
                return false;
            }

        });
        line65.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_4);
                showDialog();
                return false;
            }

        });
        line66.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_5);
                showDialog();
                return false;
            }

        });
        line67.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_6);
                showDialog();
                return false;
            }

        });
        line68.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_7);
                showDialog();
                return false;
            }

        });
        line69.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_8);
                showDialog();
                return false;
            }

        });
        line70.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_9);
                showDialog();
                return false;
            }

        });
        line71.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_10);
                showDialog();
                return false;
            }

        });
        line72.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_11);
                showDialog();
                return false;
            }

        });
        line73.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_12);
                showDialog();
                return false;
            }

        });
        line74.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_13);
                showDialog();
                return false;
            }

        });
        line75.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_14);
                showDialog();
                return false;
            }

        });
        line76.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_15);
                showDialog();
                return false;
            }

        });
        line77.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_16);
                showDialog();
                return false;
            }

        });
        line78.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_17);
                showDialog();
                return false;
            }

        });
        line79.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_18);
                showDialog();
                return false;
            }

        });
        line80.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_19);
                showDialog();
                return false;
            }

        });
        line81.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_o_20);
                showDialog();
                return false;
            }

        });
        // line83 offers hound_s_3. The s-clips keep the loader's offset of 80 up to line99.
        line83.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_3);
                showDialog();
                return false;
            }

        });
        line84.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_4);
                showDialog();
                return false;
            }

        });
        line85.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_5);
                showDialog();
                return false;
            }

        });
        line86.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_6);
                showDialog();
                return false;
            }

        });
        // line88 is wired before line87. The order of attaching does not matter, because each
        // listener holds its own resource id.
        line88.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_8);
                showDialog();
                return false;
            }

        });
        line87.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_7);
                showDialog();
                return false;
            }

        });
        line89.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_9);
                showDialog();
                return false;
            }

        });
        line90.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_10);
                showDialog();
                return false;
            }

        });
        line91.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_11);
                showDialog();
                return false;
            }

        });
        line92.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_12);
                showDialog();
                return false;
            }

        });
        line93.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_13);
                showDialog();
                return false;
            }

        });
        line94.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_14);
                showDialog();
                return false;
            }

        });
        line95.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_15);
                showDialog();
                return false;
            }

        });
        line96.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_16);
                showDialog();
                return false;
            }

        });
        line97.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_17);
                showDialog();
                return false;
            }

        });
        line98.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_18);
                showDialog();
                return false;
            }

        });line99.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // line99 offers hound_s_19, the last clip of the run with offset 80.
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_19);
                showDialog();
                return false;
            }

        });line100.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                // line100 offers hound_s_1, and line101 below offers hound_s_2, the same pairs
                // that the loader uses.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_1);
                showDialog();
                return false;
            }

        });line101.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ringtoneType=0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.hound_s_2);
                showDialog();
                return false;
            }

        });
    }

    /**
     * Builds and shows the three-item chooser for the stream in soundStream. Only the item
     * listener leads to setRingtone. Closing the dialog with back or a touch outside it only
     * closes the stream.
     */
    protected void showDialog() {
        // The dialog takes its look from the app's AlertDialogCustom style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // setItems hands the tapped index to the listener and closes the dialog afterwards, so the
        // list needs no confirm button.
        builder.setItems(new String[] {"Ringtone", "Notification", "Alarm"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The type is the index plus one. Index 0, Ringtone, gives 1; index 1,
                // Notification, gives 2; index 2, Alarm, gives 3. The field is set and the value
                // is also passed as an argument, and setRingtone goes by the argument.
                switch (which){
                    case 0:
                        ringtoneType=1;
                        setRingtone(ringtoneType,soundStream);
                        break;
                    case 1:
                        ringtoneType=2;
                        setRingtone(ringtoneType,soundStream);
                        break;
                    case 2:
                        ringtoneType=3;
                        setRingtone(ringtoneType,soundStream);
                        break;
                }
            }

        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // An item click reaches this after setRingtone, which in most of its paths has already
            // read and closed the stream, so this is a second close. Any IOException that close
            // throws is dropped.
            public void onDismiss(DialogInterface dialog) {
                try {
                    soundStream.close();
                } catch (IOException e) {
                }
            }
        });
        // create() builds the dialog from the settings above, and show() returns at once. The
        // choice and the close both happen in later callbacks on the UI thread.
        builder.create().show();
    }

    /**
     * Copies the chosen clip to a file on external storage, registers that file in the media
     * store, and makes it the default for the given type. The parameters shadow the fields of the
     * same names, and only the last statement writes the field. Each failure shows a toast and
     * returns without throwing.
     */
    protected void setRingtone(int ringtoneType, InputStream soundStream) {
        // WRITE_EXTERNAL_STORAGE must already be granted. This method only checks it; it requests
        // nothing and writes nothing when the permission is refused.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(permissionCheck!=PackageManager.PERMISSION_GRANTED) {
            // Shown for a refused permission. In this case the stream is left for the dismiss
            // listener to close.
            Toast toast=Toast.makeText(getApplicationContext(),"To set sound, app needs permission to manage device storage!",Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        }else{
            // Stays null until the read succeeds. The catch returns, so the write below always
            // gets a filled array.
            byte[] buffer = null;
            try {
                // The buffer length is whatever available() reports for the raw resource stream,
                // and a single read call copies into it. The stream is closed right away, since
                // nothing reads it again.
                buffer = new byte[soundStream.available()];
                soundStream.read(buffer);
                soundStream.close();
            }
            catch (IOException e) {
                // A read failure ends the call before any file is written.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // Target folder under the external storage root. With a root of /sdcard, for example,
            // the folder is /sdcard/media/audio/.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            String filename;
            // Each type gets one fixed file name with no extension. A new choice of the same type
            // overwrites the previous file rather than adding another one. Any other type value
            // falls back to a fourth shared name.
            if(ringtoneType==1){
                filename="ApexRingtone";
            }else if(ringtoneType==2){
                filename="ApexNotification";
            }else if(ringtoneType==3){
                filename="ApexAlarm";
            }else {filename="Apex";}
            // mkdirs creates the whole chain of parent folders. If it cannot, opening the
            // FileOutputStream below fails with an IOException and the catch reports it.
            File directory = new File(dir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // try-with-resources closes the file even when write or flush throws.
            try (FileOutputStream fos = new FileOutputStream(dir+filename)) {
                fos.write(buffer);
                fos.flush();
            }
            catch (IOException e) {
                // A failed write returns before the media store is touched, so the store is left
                // as it was.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // The same path the bytes were written to. The media store row refers to the file by
            // this absolute path.
            String path = dir+filename;
            File sdFile = new File(path);
            if (path != null) {
                // The row describes the new file: its path, a title per type (none for other
                // types), the MIME type, the size, the app name as artist, and the usage flags.
                ContentValues values = new ContentValues();
                // DATA holds the absolute path, and the delete below matches on the same value.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                if(ringtoneType==1){
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                }else if(ringtoneType==2){
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                }else if(ringtoneType==3){
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                }
                // The MIME type is fixed as audio/mp3 for every clip.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Measured after the write above, so it is the size of the file as written.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are true whatever type was chosen, so the same row can serve as
                // ringtone, notification, alarm and music.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                // Picks the internal or the external audio table from the path. For a file under
                // the external storage root, this is the external table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Deletes any row already registered for this path before inserting. Repeated
                // choices of one type therefore keep one row per file instead of adding a
                // duplicate each time.
                getContentResolver().delete(uri,
                        MediaStore.MediaColumns.DATA + "=?", new String[]{sdFile.getAbsolutePath()});
                // insert returns the content uri of the new row, and the settings call below
                // stores that uri as the default.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                // setActualDefaultRingtoneUri writes a system setting, which needs the app to hold
                // the permission to write system settings. When that is not granted the call
                // throws, and the catch below shows the permission message.
                try {
                    if(ringtoneType==1){
                        // Only types 1 to 3, the values the dialog passes, change a default; each
                        // one writes its own setting.
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE, newUri);
                    }else if(ringtoneType==2){
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION, newUri);
                    }else if(ringtoneType==3){
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_ALARM, newUri);
                    }
                    // Shown only when the settings call returned normally.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    // Any Throwable lands here and is reported as a missing settings permission,
                    // whatever its cause. The file and its media row stay in place.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }
            // Reached only once the row has been inserted. The early returns leave the field at
            // the chosen type, and the next long press resets it to 0 anyway.
            this.ringtoneType=0;
        }
    }

    /**
     * Synchronized on the same monitor as the loader. If loading is still running, this waits
     * until the last load call and the flag are done before the pool is released.
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // release frees every loaded clip, so the ids in the lineNs fields no longer refer to
        // anything after this.
        soundPool.release();
        soundPool=null;
    }
}
