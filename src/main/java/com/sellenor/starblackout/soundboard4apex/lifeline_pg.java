/*
 * Runs a soundboard page with one image and one hundred buttons. A tap on any of them plays a
 * short raw audio clip. A long press offers to make that clip the device ringtone, notification or
 * alarm sound. onCreate binds the views and starts a background thread that loads every clip into
 * one SoundPool, storing the returned IDs in the lineNs fields. It also starts a countdown that
 * hides the progress bar once that thread sets timer. A long press opens the clip as a stream in
 * st and calls showDialog; the user's pick goes to setRingtone, which copies the bytes to a file,
 * registers it in the media store and sets it as the default.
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
 * One instance owns all the state the page uses: the pool and its IDs, the views, and the stream
 * and type code of the pending long press. Every listener is an anonymous inner class, so each one
 * reaches these fields through the enclosing activity instead of holding copies of them.
 */
public class lifeline_pg extends AppCompatActivity {

/**
 * Created in onCreate with room for one stream and filled by the background thread. onDestroy
 * releases it and sets it to null, and the loading method checks for that null before its first
 * load.
 */
private SoundPool soundPool;
/**
 * Sound IDs returned by SoundPool.load, one per clip. Each stays at Java's default 0 until the
 * background thread stores it, so a tap that comes first passes 0 to play. The number in each name
 * matches the button with the same number. The exceptions are line82s, which the image plays, and
 * line101s, which belongs to its own button.
 */
private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s;
private int line11s, line12s, line13s, line14s, line15s, line16s, line17s, line18s, line19s, line20s;
private int line21s, line22s, line23s, line24s, line25s, line26s, line27s, line28s, line29s, line30s;
private int line31s, line32s, line33s, line34s, line35s, line36s, line37s, line38s, line39s, line40s;
private int line41s, line42s, line43s, line44s, line45s, line46s, line47s, line48s, line49s, line50s;
private int line51s, line52s, line53s, line54s, line55s, line56s, line57s, line58s, line59s, line60s;
private int line61s, line62s, line63s, line64s, line65s, line66s, line67s, line68s, line69s, line70s;
private int line71s, line72s, line73s, line74s, line75s, line76s, line77s, line78s, line79s, line80s;
private int line81s, line82s, line83s, line84s, line85s, line86s, line87s, line88s, line89s, line90s;
private int line91s, line92s, line93s, line94s, line95s, line96s, line97s, line98s, line99s, line100s;
private int line101s;

/**
 * Buttons looked up by id in onCreate. Each lineN is bound to R.id.buttonN, so the field number,
 * the layout id number and the sound field number agree for every button.
 */
private Button line1, line2, line3, line4, line5, line6, line7, line8, line9, line10;
private Button line11, line12, line13, line14, line15, line16, line17, line18, line19, line20;
private Button line21, line22, line23, line24, line25, line26, line27, line28, line29, line30;
private Button line31, line32, line33, line34, line35, line36, line37, line38, line39, line40;
private Button line41, line42, line43, line44, line45, line46, line47, line48, line49, line50;
private Button line51, line52, line53, line54, line55, line56, line57, line58, line59, line60;
private Button line61, line62, line63, line64, line65, line66, line67, line68, line69, line70;
private Button line71, line72, line73, line74, line75, line76, line77, line78, line79, line80;
/**
 * This row has no line82, because the image mozambik plays line82s. The button numbers therefore
 * run to 81 and resume at 83, and line101 fills the count back to one hundred.
 */
private Button line81, line83, line84, line85, line86, line87, line88, line89, line90;
private Button line91, line92, line93, line94, line95, line96, line97, line98, line99, line100;
private Button line101;

/**
 * Tapped to play line82s and long pressed to export life_mozambik. Apart from the buttons, it is
 * the only view in the page that gets listeners.
 */
ImageView mozambik;
/**
 * Visible from the start of onCreate until a countdown tick finds timer true. It reports no amount
 * of progress, only whether the loading thread has reached its end.
 */
ProgressBar progressBar;

/**
 * Type code of the pending export. It is 0 after a long press and after an export that reaches its
 * end, and 1, 2 or 3 once an item is picked in the dialog. setRingtone receives it as soundType
 * and never reads the field itself.
 */
private int tp = 0;
/**
 * Raw-resource stream opened by the latest long press. Each new long press replaces the reference.
 * The dialog's dismiss listener closes whatever st holds at that moment, and setRingtone reads the
 * stream passed to it.
 */
private InputStream st;
/**
 * Set true by the background thread once every load call has returned, and read by each countdown
 * tick to decide whether to hide the progress bar. Nothing in the page sets it back to false.
 */
private boolean timer = false;
// The countdown that hides the progress bar; onDestroy cancels it.
private CountDownTimer countDownTimer;

    /**
     * The order of these steps matters. The pool must exist before mainProcessing starts the
     * thread that loads into it, and the views must be bound before addListenerOnButton attaches
     * listeners to them. Loading runs in the background, so onCreate returns while the pool is
     * still being filled and the buttons are already live.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifeline_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar is shown before the loading thread starts, so it is visible for the whole time
        // the load calls are being issued.
        progressBar.setVisibility(View.VISIBLE);

        mozambik = (ImageView) findViewById(R.id.mozambik);
        // Taps on the image take the same soundPlay path as the buttons, using whatever ID line82s
        // holds at the moment of the tap.
        mozambik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line82s);
            }
        });

        // The image's long press follows the same three steps as every button's long press: reset
        // tp, open the clip as a fresh stream in st, then show the type dialog.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Clears any code left over from an earlier export. The dialog sets 1, 2 or 3 only
                // when the user picks an item, so a dialog closed without a pick leaves tp at 0.
                tp = 0;
                // openRawResource returns a new stream positioned at the first byte of the clip.
                // Each long press therefore reads the whole file, even if an earlier stream for
                // the same clip was already read.
                st = getBaseContext().getResources().openRawResource(R.raw.life_mozambik);
                showDialog();
                // Returning false leaves the long press unconsumed. The framework then gives no
                // long-press feedback and can still deliver the click when the finger lifts, which
                // plays the clip while the dialog opens.
                return false;
            }
        });

        // Each lookup is cast to Button, so a view under one of these ids that is not a Button
        // throws ClassCastException here. An id absent from the layout gives null, which only
        // fails later, when addListenerOnButton attaches a listener to it.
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
        // line101 is bound here, in the slot between 81 and 83 where a button 82 would fall. Its
        // sound is line101s, which is loaded from life_s_2.
        line101 = (Button) findViewById(R.id.button101);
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

        // Allows one stream at most, on the music stream type, with sample-rate quality 0. With a
        // limit of one, starting a clip while another plays stops the earlier stream, so two taps
        // never sound together.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Loading starts before the listeners exist. A tap that arrives before a clip's load call
        // has stored its ID passes 0. Even once an ID is stored, the clip plays nothing until the
        // pool has finished decoding it.
        mainProcessing();

        // Listeners read the ID fields at tap time, not when they are attached. IDs the thread
        // stores later are therefore picked up without attaching anything again.
        addListenerOnButton();

        // Runs for 30 s with a tick about every 1 s on the main thread, so the flag is checked
        // roughly thirty times. For example, if the loads finish at 4.3 s, the bar is hidden on
        // the tick near 5 s. If timer is still false when the 30 s run out, nothing else hides the
        // bar.
        countDownTimer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Every tick after timer turns true sets GONE again, which changes nothing after the
            // first time. millisUntilFinished is not used; only the flag decides, and the
            // countdown runs to its end after the bar is hidden.
            if (timer == true)
                progressBar.setVisibility(View.GONE);
            }
            // The last tick is the last chance to hide the bar, because this end callback leaves
            // the views as they are.
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Hands the loading off so the many load calls do not hold up onCreate. The thread is started
     * and never joined, so its end is seen only through timer.
     */
    private void mainProcessing() {
        // A null group puts the thread in the creating thread's group, and the name "Background"
        // labels it in thread dumps. The runnable is the field below, which field initialisation
        // has already set before onCreate runs. start returns at once.
        Thread thread = new Thread(null, doBackgroundThreadProcessing,
                "Background");
        thread.start();
    }

    /**
     * Set up during construction, so it exists before onCreate. Its only work is to call the
     * loader on the activity, so the loader's synchronized lock is taken on the activity and not
     * on this runnable.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };

    /**
     * Holds the activity lock from the null check to setting timer. Each load call registers one
     * clip and returns its ID at once, while the pool keeps decoding, so this method can end
     * before every clip is playable.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // The image's clip is loaded first. Load order only decides the order in which the pool
        // receives the clips; each ID lands in the field its own listener reads.
        line82s = soundPool.load(this, R.raw.life_mozambik, 1);

        // Buttons 1 to 20 map to life_i_1 to life_i_20 by the same number. For example, line7s
        // comes from life_i_7 and line20s from life_i_20.
        line1s = soundPool.load(this, R.raw.life_i_1, 1);
        line2s = soundPool.load(this, R.raw.life_i_2, 1);
        line3s = soundPool.load(this, R.raw.life_i_3, 1);
        line4s = soundPool.load(this, R.raw.life_i_4, 1);
        line5s = soundPool.load(this, R.raw.life_i_5, 1);
        line6s = soundPool.load(this, R.raw.life_i_6, 1);
        line7s = soundPool.load(this, R.raw.life_i_7, 1);
        line8s = soundPool.load(this, R.raw.life_i_8, 1);
        line9s = soundPool.load(this, R.raw.life_i_9, 1);
        line10s = soundPool.load(this, R.raw.life_i_10, 1);

        line11s = soundPool.load(this, R.raw.life_i_11, 1);
        line12s = soundPool.load(this, R.raw.life_i_12, 1);
        line13s = soundPool.load(this, R.raw.life_i_13, 1);
        line14s = soundPool.load(this, R.raw.life_i_14, 1);
        line15s = soundPool.load(this, R.raw.life_i_15, 1);
        line16s = soundPool.load(this, R.raw.life_i_16, 1);
        line17s = soundPool.load(this, R.raw.life_i_17, 1);
        line18s = soundPool.load(this, R.raw.life_i_18, 1);
        line19s = soundPool.load(this, R.raw.life_i_19, 1);
        line20s = soundPool.load(this, R.raw.life_i_20, 1);

        // Buttons 21 to 61 map to life_k_1 to life_k_41. The resource number is the field number
        // minus 20, so line45s comes from life_k_25.
        line21s = soundPool.load(this, R.raw.life_k_1, 1);
        line22s = soundPool.load(this, R.raw.life_k_2, 1);
        line23s = soundPool.load(this, R.raw.life_k_3, 1);
        line24s = soundPool.load(this, R.raw.life_k_4, 1);
        line25s = soundPool.load(this, R.raw.life_k_5, 1);
        line26s = soundPool.load(this, R.raw.life_k_6, 1);
        line27s = soundPool.load(this, R.raw.life_k_7, 1);
        line28s = soundPool.load(this, R.raw.life_k_8, 1);
        line29s = soundPool.load(this, R.raw.life_k_9, 1);
        line30s = soundPool.load(this, R.raw.life_k_10, 1);

        line31s = soundPool.load(this, R.raw.life_k_11, 1);
        line32s = soundPool.load(this, R.raw.life_k_12, 1);
        line33s = soundPool.load(this, R.raw.life_k_13, 1);
        line34s = soundPool.load(this, R.raw.life_k_14, 1);
        line35s = soundPool.load(this, R.raw.life_k_15, 1);
        line36s = soundPool.load(this, R.raw.life_k_16, 1);
        line37s = soundPool.load(this, R.raw.life_k_17, 1);
        line38s = soundPool.load(this, R.raw.life_k_18, 1);
        line39s = soundPool.load(this, R.raw.life_k_19, 1);
        line40s = soundPool.load(this, R.raw.life_k_20, 1);

        line41s = soundPool.load(this, R.raw.life_k_21, 1);
        line42s = soundPool.load(this, R.raw.life_k_22, 1);
        line43s = soundPool.load(this, R.raw.life_k_23, 1);
        line44s = soundPool.load(this, R.raw.life_k_24, 1);
        line45s = soundPool.load(this, R.raw.life_k_25, 1);
        line46s = soundPool.load(this, R.raw.life_k_26, 1);
        line47s = soundPool.load(this, R.raw.life_k_27, 1);
        line48s = soundPool.load(this, R.raw.life_k_28, 1);
        line49s = soundPool.load(this, R.raw.life_k_29, 1);
        line50s = soundPool.load(this, R.raw.life_k_30, 1);

        line51s = soundPool.load(this, R.raw.life_k_31, 1);
        line52s = soundPool.load(this, R.raw.life_k_32, 1);
        line53s = soundPool.load(this, R.raw.life_k_33, 1);
        line54s = soundPool.load(this, R.raw.life_k_34, 1);
        line55s = soundPool.load(this, R.raw.life_k_35, 1);
        line56s = soundPool.load(this, R.raw.life_k_36, 1);
        line57s = soundPool.load(this, R.raw.life_k_37, 1);
        line58s = soundPool.load(this, R.raw.life_k_38, 1);
        line59s = soundPool.load(this, R.raw.life_k_39, 1);
        line60s = soundPool.load(this, R.raw.life_k_40, 1);

        // life_k_41 is the last of its set, which is why this row holds one load instead of ten.
        line61s = soundPool.load(this, R.raw.life_k_41, 1);

        // Buttons 62 to 81 map to lifeline_o_1 to lifeline_o_20. The resource number is the field
        // number minus 61, so line70s comes from lifeline_o_9 and line81s from lifeline_o_20.
        line62s = soundPool.load(this, R.raw.lifeline_o_1, 1);
        line63s = soundPool.load(this, R.raw.lifeline_o_2, 1);
        line64s = soundPool.load(this, R.raw.lifeline_o_3, 1);
        line65s = soundPool.load(this, R.raw.lifeline_o_4, 1);
        line66s = soundPool.load(this, R.raw.lifeline_o_5, 1);
        line67s = soundPool.load(this, R.raw.lifeline_o_6, 1);
        line68s = soundPool.load(this, R.raw.lifeline_o_7, 1);
        line69s = soundPool.load(this, R.raw.lifeline_o_8, 1);
        line70s = soundPool.load(this, R.raw.lifeline_o_9, 1);
        line71s = soundPool.load(this, R.raw.lifeline_o_10, 1);

        line72s = soundPool.load(this, R.raw.lifeline_o_11, 1);
        line73s = soundPool.load(this, R.raw.lifeline_o_12, 1);
        line74s = soundPool.load(this, R.raw.lifeline_o_13, 1);
        line75s = soundPool.load(this, R.raw.lifeline_o_14, 1);
        line76s = soundPool.load(this, R.raw.lifeline_o_15, 1);
        line77s = soundPool.load(this, R.raw.lifeline_o_16, 1);
        line78s = soundPool.load(this, R.raw.lifeline_o_17, 1);
        line79s = soundPool.load(this, R.raw.lifeline_o_18, 1);
        line80s = soundPool.load(this, R.raw.lifeline_o_19, 1);
        line81s = soundPool.load(this, R.raw.lifeline_o_20, 1);

        // The last set is shifted. line101s takes life_s_2, and line83s to line99s take life_s_3
        // to life_s_19, with the resource number being the field number minus 80, so line90s gets
        // life_s_10. line100s, loaded last, takes life_s_1.
        line101s = soundPool.load(this, R.raw.life_s_2, 1);
        line83s = soundPool.load(this, R.raw.life_s_3, 1);
        line84s = soundPool.load(this, R.raw.life_s_4, 1);
        line85s = soundPool.load(this, R.raw.life_s_5, 1);
        line86s = soundPool.load(this, R.raw.life_s_6, 1);
        line87s = soundPool.load(this, R.raw.life_s_7, 1);
        line88s = soundPool.load(this, R.raw.life_s_8, 1);
        line89s = soundPool.load(this, R.raw.life_s_9, 1);
        line90s = soundPool.load(this, R.raw.life_s_10, 1);

        line91s = soundPool.load(this, R.raw.life_s_11, 1);
        line92s = soundPool.load(this, R.raw.life_s_12, 1);
        line93s = soundPool.load(this, R.raw.life_s_13, 1);
        line94s = soundPool.load(this, R.raw.life_s_14, 1);
        line95s = soundPool.load(this, R.raw.life_s_15, 1);
        line96s = soundPool.load(this, R.raw.life_s_16, 1);
        line97s = soundPool.load(this, R.raw.life_s_17, 1);
        line98s = soundPool.load(this, R.raw.life_s_18, 1);
        line99s = soundPool.load(this, R.raw.life_s_19, 1);
        line100s = soundPool.load(this, R.raw.life_s_1, 1);

        // Set after the last load call returns, which can be before the pool has decoded every
        // clip. The hidden bar therefore means every load was issued, not that every clip is
        // ready.
        timer = true;
    }

    /**
     * Every tap path ends here. The argument is one of the ID fields as it stands at tap time, so
     * a 0 or a clip still decoding gives silence and no error.
     */
    public void soundPlay(int sound) {
        // Plays at full volume on the left and right channels, with priority 0. Loop 0 plays the
        // clip once, and rate 1 plays it at normal speed. The returned stream ID is dropped, so
        // nothing here stops a clip; only the next tap replaces it, through the one-stream limit.
        soundPool.play(sound, 1, 1, 0, 0, 1);
    }

    /**
     * Attaches two listeners to each of the hundred buttons: first all the click listeners, then
     * all the long-press listeners. Each click listener names its own ID field, and each
     * long-press listener names its own raw resource. The same clip therefore reaches the pool and
     * the export by separate references, which must be kept in step.
     */
    public void addListenerOnButton() {
        // Clicks for buttons 1 to 20 play the life_i clips held in line1s to line20s.
        line1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line1s);
                    }
                });

        line2.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line2s);
                    }
                });

        line3.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line3s);
                    }
                });

        line4.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line4s);
                    }
                });

        line5.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line5s);
                    }
                });

        line6.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line6s);
                    }
                });

        line7.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line7s);
                    }
                });

        line8.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line8s);
                    }
                });

        line9.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line9s);
                    }
                });

        line10.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line10s);
                    }
                });

        line11.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line11s);
                    }
                });

        line12.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line12s);
                    }
                });

        line13.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line13s);
                    }
                });

        line14.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line14s);
                    }
                });

        line15.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line15s);
                    }
                });

        line16.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line16s);
                    }
                });

        line17.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line17s);
                    }
                });

        line18.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line18s);
                    }
                });

        line19.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line19s);
                    }
                });

        line20.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line20s);
                    }
                });

        // Buttons 21 to 61 play the life_k clips. The pairing goes by field name, so each button
        // plays the clip loaded into the field that carries its number.
        line21.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line21s);
                    }
                });

        line22.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line22s);
                    }
                });

        line23.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line23s);
                    }
                });

        line24.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line24s);
                    }
                });

        line25.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line25s);
                    }
                });

        line26.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line26s);
                    }
                });

        line27.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line27s);
                    }
                });

        line28.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line28s);
                    }
                });

        line29.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line29s);
                    }
                });

        line30.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line30s);
                    }
                });

        line31.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line31s);
                    }
                });

        line32.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line32s);
                    }
                });

        line33.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line33s);
                    }
                });

        line34.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line34s);
                    }
                });

        line35.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line35s);
                    }
                });

        line36.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line36s);
                    }
                });

        line37.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line37s);
                    }
                });

        line38.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line38s);
                    }
                });

        line39.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line39s);
                    }
                });

        line40.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line40s);
                    }
                });

        line41.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line41s);
                    }
                });

        line42.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line42s);
                    }
                });

        line43.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line43s);
                    }
                });

        line44.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line44s);
                    }
                });

        line45.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line45s);
                    }
                });

        line46.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line46s);
                    }
                });

        line47.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line47s);
                    }
                });

        line48.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line48s);
                    }
                });

        line49.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line49s);
                    }
                });

        line50.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line50s);
                    }
                });

        line51.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line51s);
                    }
                });

        line52.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line52s);
                    }
                });

        line53.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line53s);
                    }
                });

        line54.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line54s);
                    }
                });

        line55.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line55s);
                    }
                });

        line56.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line56s);
                    }
                });

        line57.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line57s);
                    }
                });

        line58.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line58s);
                    }
                });

        line59.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line59s);
                    }
                });

        line60.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line60s);
                    }
                });

        line61.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line61s);
                    }
                });

        // Buttons 62 to 81 play the lifeline_o clips held in line62s to line81s.
        line62.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line62s);
                    }
                });

        line63.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line63s);
                    }
                });

        line64.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line64s);
                    }
                });

        line65.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line65s);
                    }
                });

        line66.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line66s);
                    }
                });

        line67.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line67s);
                    }
                });

        line68.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line68s);
                    }
                });

        line69.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line69s);
                    }
                });

        line70.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line70s);
                    }
                });

        line71.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line71s);
                    }
                });

        line72.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line72s);
                    }
                });

        line73.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line73s);
                    }
                });

        line74.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line74s);
                    }
                });

        line75.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line75s);
                    }
                });

        line76.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line76s);
                    }
                });

        line77.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line77s);
                    }
                });

        line78.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line78s);
                    }
                });

        line79.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line79s);
                    }
                });

        line80.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line80s);
                    }
                });

        line81.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line81s);
                    }
                });

        // The numbering skips 82 here, because the image plays line82s. Buttons 83 to 101 play the
        // life_s clips.
        line83.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line83s);
                    }
                });

        line84.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line84s);
                    }
                });

        line85.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line85s);
                    }
                });

        line86.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line86s);
                    }
                });

        line87.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line87s);
                    }
                });

        line88.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line88s);
                    }
                });

        line89.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line89s);
                    }
                });

        line90.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line90s);
                    }
                });

        line91.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line91s);
                    }
                });

        line92.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line92s);
                    }
                });

        line93.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line93s);
                    }
                });

        line94.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line94s);
                    }
                });

        line95.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line95s);
                    }
                });

        line96.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line96s);
                    }
                });

        line97.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line97s);
                    }
                });

        line98.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line98s);
                    }
                });

        line99.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line99s);
                    }
                });

        // Button 100 plays line100s, which holds life_s_1.
        line100.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line100s);
                    }
                });

        // Button 101 plays line101s, which holds life_s_2, so buttons 100 and 101 carry the first
        // two clips of their set.
        line101.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        soundPlay(line101s);
                    }
                });

        // The long-press listeners follow, one per button, each naming its raw resource directly
        // instead of a sound ID. The resource here must match the one loaded into the
        // same-numbered field in backgroundThreadProcessing. Otherwise a button would export a
        // different clip from the one it plays.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                // The stream is opened on the main thread during the long press and stays open
                // until the dialog is dismissed or setRingtone closes it.
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_1);
                showDialog();
                return false;
            }
        });

        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_2);
                showDialog();
                return false;
            }
        });

        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_3);
                showDialog();
                return false;
            }
        });

        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_4);
                showDialog();
                return false;
            }
        });

        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_5);
                showDialog();
                return false;
            }
        });

        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_6);
                showDialog();
                return false;
            }
        });

        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_7);
                showDialog();
                return false;
            }
        });

        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_8);
                showDialog();
                return false;
            }
        });

        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_9);
                showDialog();
                return false;
            }
        });

        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_10);
                showDialog();
                return false;
            }
        });

        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_11);
                showDialog();
                return false;
            }
        });

        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_12);
                showDialog();
                return false;
            }
        });

        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_13);
                showDialog();
                return false;
            }
        });

        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_14);
                showDialog();
                return false;
            }
        });

        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_15);
                showDialog();
                return false;
            }
        });

        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_16);
                showDialog();
                return false;
            }
        });

        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_17);
                showDialog();
                return false;
            }
        });

        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_18);
                showDialog();
                return false;
            }
        });

        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_19);
                showDialog();
                return false;
            }
        });

        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_i_20);
                showDialog();
                return false;
            }
        });

        // Buttons 21 to 61 export life_k_1 to life_k_41, matching the loads; for example, button
        // 30 exports life_k_10.
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_1);
                showDialog();
                return false;
            }
        });

        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_2);
                showDialog();
                return false;
            }
        });

        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_3);
                showDialog();
                return false;
            }
        });

        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_4);
                showDialog();
                return false;
            }
        });

        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_5);
                showDialog();
                return false;
            }
        });

        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_6);
                showDialog();
                return false;
            }
        });

        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_7);
                showDialog();
                return false;
            }
        });

        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_8);
                showDialog();
                return false;
            }
        });

        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_9);
                showDialog();
                return false;
            }
        });

        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_10);
                showDialog();
                return false;
            }
        });

        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_11);
                showDialog();
                return false;
            }
        });

        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_12);
                showDialog();
                return false;
            }
        });

        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_13);
                showDialog();
                return false;
            }
        });

        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_14);
                showDialog();
                return false;
            }
        });

        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_15);
                showDialog();
                return false;
            }
        });

        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_16);
                showDialog();
                return false;
            }
        });

        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_17);
                showDialog();
                return false;
            }
        });

        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_18);
                showDialog();
                return false;
            }
        });

        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_19);
                showDialog();
                return false;
            }
        });

        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_20);
                showDialog();
                return false;
            }
        });

        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_21);
                showDialog();
                return false;
            }
        });

        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_22);
                showDialog();
                return false;
            }
        });

        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_23);
                showDialog();
                return false;
            }
        });

        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_24);
                showDialog();
                return false;
            }
        });

        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_25);
                showDialog();
                return false;
            }
        });

        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_26);
                showDialog();
                return false;
            }
        });

        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_27);
                showDialog();
                return false;
            }
        });

        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_28);
                showDialog();
                return false;
            }
        });

        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_29);
                showDialog();
                return false;
            }
        });

        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_30);
                showDialog();
                return false;
            }
        });

        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_31);
                showDialog();
                return false;
            }
        });

        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_32);
                showDialog();
                return false;
            }
        });

        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_33);
                showDialog();
                return false;
            }
        });

        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_34);
                showDialog();
                return false;
            }
        });

        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_35);
                showDialog();
                return false;
            }
        });

        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_36);
                showDialog();
                return false;
            }
        });

        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_37);
                showDialog();
                return false;
            }
        });

        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_38);
                showDialog();
                return false;
            }
        });

        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_39);
                showDialog();
                return false;
            }
        });

        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_40);
                showDialog();
                return false;
            }
        });

        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_k_41);
                showDialog();
                return false;
            }
        });

        // Buttons 62 to 81 export lifeline_o_1 to lifeline_o_20; for example, button 62 exports
        // lifeline_o_1.
        line62.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_1);
                showDialog();
                return false;
            }
        });

        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_2);
                showDialog();
                return false;
            }
        });

        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_3);
                showDialog();
                return false;
            }
        });

        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_4);
                showDialog();
                return false;
            }
        });

        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_5);
                showDialog();
                return false;
            }
        });

        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_6);
                showDialog();
                return false;
            }
        });

        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_7);
                showDialog();
                return false;
            }
        });

        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_8);
                showDialog();
                return false;
            }
        });

        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_9);
                showDialog();
                return false;
            }
        });

        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_10);
                showDialog();
                return false;
            }
        });

        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_11);
                showDialog();
                return false;
            }
        });

        line73.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_12);
                showDialog();
                return false;
            }
        });

        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_13);
                showDialog();
                return false;
            }
        });

        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_14);
                showDialog();
                return false;
            }
        });

        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_15);
                showDialog();
                return false;
            }
        });

        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_16);
                showDialog();
                return false;
            }
        });

        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_17);
                showDialog();
                return false;
            }
        });

        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_18);
                showDialog();
                return false;
            }
        });

        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_19);
                showDialog();
                return false;
            }
        });

        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.lifeline_o_20);
                showDialog();
                return false;
            }
        });

        // Buttons 83 to 99 export life_s_3 to life_s_19, the resource number being the button
        // number minus 80. Button 100 exports life_s_1 and button 101 exports life_s_2, in line
        // with the loads.
        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_3);
                showDialog();
                return false;
            }
        });

        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_4);
                showDialog();
                return false;
            }
        });

        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_5);
                showDialog();
                return false;
            }
        });

        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_6);
                showDialog();
                return false;
            }
        });

        // Button 88 is wired before button 87. The order of attaching has no effect, because each
        // listener is tied to its own view and resource.
        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_8);
                showDialog();
                return false;
            }
        });

        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_7);
                showDialog();
                return false;
            }
        });

        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_9);
                showDialog();
                return false;
            }
        });

        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_10);
                showDialog();
                return false;
            }
        });

        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_11);
                showDialog();
                return false;
            }
        });

        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_12);
                showDialog();
                return false;
            }
        });

        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_13);
                showDialog();
                return false;
            }
        });

        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_14);
                showDialog();
                return false;
            }
        });

        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_15);
                showDialog();
                return false;
            }
        });

        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_16);
                showDialog();
                return false;
            }
        });

        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_17);
                showDialog();
                return false;
            }
        });

        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_18);
                showDialog();
                return false;
            }
        });

        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_19);
                showDialog();
                return false;
            }
        });

        // Button 100 opens life_s_1, the same clip its tap plays from line100s.
        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_1);
                showDialog();
                return false;
            }
        });

        line101.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.life_s_2);
                showDialog();
                return false;
            }
        });
    }

    /**
     * Shows a three-item list whose pick runs setRingtone on the stream a long press has just
     * stored in st. The method returns once the dialog is shown. The pick and the dismissal arrive
     * later as main-thread callbacks, so st has to stay set until then.
     */
    protected void showDialog()
    {
        // Built on this activity with a style from the app's own resources, so the dialog belongs
        // to this activity's window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // The item order fixes the which index below: 0 is Ringtone, 1 is Notification and 2 is
        // Alarm. Reordering these strings changes which default each label sets unless the switch
        // changes with them.
        String types[] = {"Ringtone", "Notification", "Alarm"};

        // A list dialog has no confirm button. Tapping an item runs this listener and then closes
        // the dialog, which fires the dismiss listener after setRingtone has returned.
        builder.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Each case turns the list index into the type code by adding one, stores it in tp
                // and passes it on. For example, picking Alarm gives which 2, then tp 3, then
                // setRingtone(3, st). Any other index would leave tp as it was and export nothing.
                switch(which){
                    case 0: tp = 1;
                        setRingtone(tp, st);
                        break;
                    case 1: tp = 2;
                        setRingtone(tp, st);
                        break;
                    case 2: tp = 3;
                        setRingtone(tp, st);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                try {
                    // close runs on whatever st refers to when the dialog goes. Any IOException
                    // from it is caught and ignored, so dismissing the dialog never reports an
                    // error.
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // The show call does not wait for the user; it returns while the dialog is on screen.
        builder.create().show();
    }

    /**
     * This copies the raw stream soundStream to a fixed file on external storage and registers it
     * in the media store. It then makes the file the system default for soundType: 1 ringtone, 2
     * notification, 3 alarm. It must run on a thread that can show toasts, since every outcome
     * reports through one.
     */
    protected void setRingtone(int soundType, InputStream soundStream)
    {
        // Stays null unless the granted branch reads the stream. It is written to the file only
        // after the read has succeeded.
        byte[] buffer = null;

        // Only the storage permission is checked here. When it is not granted, the user gets a
        // toast and nothing is written. The stream in st is closed when the dialog goes.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A denied permission skips the whole export. The toast is its only effect, and tp keeps
        // the code the dialog set, since the reset at the end sits inside the granted branch.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            Toast toast = Toast.makeText(getApplicationContext(),
                    "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        }

        else {
            // The clip is read fully into memory before anything is written, so a failed read
            // leaves any file from an earlier export untouched.
            try {
                // The buffer is sized from available() and passed to one read call, and the file
                // below receives the whole buffer. For example, if available() gives 24000, the
                // buffer is 24000 bytes and 24000 bytes are written.
                int size = soundStream.available();
                buffer = new byte[size];
                soundStream.read(buffer);
                // This close ends the method's use of the stream. The dialog's dismiss listener
                // closes st again afterwards.
                soundStream.close();
            } catch (IOException e) {
                // An IOException from available, read or close stops the export before any file or
                // media row is touched, and tp keeps its code.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The target directory sits under the root of external storage. The trailing slash
            // lets the file name be appended straight onto it.
            String path = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";

            String filename = "";
            // soundType follows the tp codes: 1 ringtone, 2 notification, 3 alarm. Any other value
            // falls back to a generic file name, gets no TITLE, and sets no system default.
            if (soundType == 1) {
                filename = "ApexRingtone";
            } else if (soundType == 2) {
                filename = "ApexNotification";
            } else if (soundType == 3) {
                filename = "ApexAlarm";
            } else
                filename = "Apex";

            // mkdirs also creates any missing parent folders. If the folders cannot be made, the
            // FileOutputStream below fails and reports through its toast.
            if (!(new File(path).exists())) {
                (new File(path)).mkdirs();
            }

            // Each type writes to its own fixed name, so a second export of the same type
            // overwrites the first file. For example, exporting two different notifications leaves
            // only the second on disk. The try-with-resources closes the file whether the write
            // succeeds or fails.
            try (FileOutputStream fos = new FileOutputStream(path + filename)) {
                fos.write(buffer);
                fos.flush();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // This is the same path string as the write above, so sdFile names the file that was
            // just written.
            String filePath = path + filename;

            File sdFile = new File(filePath);

            // Register the file in the media store and make it the chosen default sound
            if (filePath != null) {
                // Every column of the new row comes from this set of values, because the row is
                // inserted fresh after the delete below.
                ContentValues values = new ContentValues();
                // DATA holds the absolute file path, and the delete below matches rows on this
                // same value.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                if (soundType == 1)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (soundType == 2)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                else if (soundType == 3)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                // The MIME type is set to audio/mp3 whatever bytes the raw resource holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // sdFile.length() is read after the write above, so SIZE is the number of bytes
                // actually written to the file.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // ARTIST is filled from the app's own name string in its resources.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are set whatever soundType is, so the exported file is offered in
                // the ringtone, notification, alarm and music pickers alike.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath picks the external or the internal audio table depending on
                // whether the path lies on external storage. This path does, so the external table
                // is used.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Deleting any row that already points at this path before inserting keeps one
                // media row per file. A repeated ringtone export therefore replaces its row
                // instead of adding a second one.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{sdFile.getAbsolutePath()});
                // The uri of the new row is what the system default is set to below.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    // Returning here skips both setting the default and the reset of tp, and the
                    // file already written stays on disk.
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Only types 1, 2 and 3 reach setActualDefaultRingtoneUri. For any other value
                    // the chain does nothing, and the success toast below still shows.
                    if (soundType == 1)
                        RingtoneManager.setActualDefaultRingtoneUri(lifeline_pg.this, RingtoneManager.TYPE_RINGTONE, newUri);
                    else if (soundType == 2)
                        RingtoneManager.setActualDefaultRingtoneUri(lifeline_pg.this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    else if (soundType == 3)
                        RingtoneManager.setActualDefaultRingtoneUri(lifeline_pg.this, RingtoneManager.TYPE_ALARM, newUri);

                    // Reached after the default has been set, or, for a type outside 1 to 3, after
                    // no default was set.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                }

                catch (Throwable t)
                {
                    // setActualDefaultRingtoneUri writes system settings, and without
                    // write-settings access it throws; catching Throwable routes any such failure
                    // here. The file and its media row stay in place with all four flags, so the
                    // sound can still be picked by hand.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }

            // Reset only when the flow reaches this point, which includes the settings failure.
            // The early returns above leave tp as the dialog set it, until the next long press
            // sets it to 0.
            tp = 0;
        }
    }

    /**
     * Synchronized like the loader, so it waits for a load run in progress to finish before
     * freeing the pool. A loader that starts afterwards finds null and returns.
     */
    @Override
    protected synchronized void onDestroy()
    {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // release frees the pool and every clip loaded into it at once. The IDs still held in the
        // fields refer to nothing after this.
        soundPool.release();
        // This null is what the loader checks for. Without it, a thread that starts late would
        // call load on a pool that has already been released.
        soundPool = null;
    }
}
