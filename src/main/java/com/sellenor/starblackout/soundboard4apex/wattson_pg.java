/*
 * Runs a soundboard page. 101 raw audio clips are loaded into a single-stream SoundPool on a
 * background thread, and 100 buttons plus one image each play their clip when tapped. A long press
 * opens the same clip as a raw-resource stream, keeps it in a shared field and shows a picker. The
 * chosen type and that stream go to setRingtone, which, when storage permission is granted, copies
 * the clip to external storage, registers it with MediaStore and makes it a system default. A flag
 * set by the loader lets a main-thread countdown hide the progress bar. onDestroy locks the same
 * monitor as the loader before it releases the pool.
 */
package com.sellenor.starblackout.soundboard4apex;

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
 * Activity whose state lives in fields: view references found in onCreate, sound ids written by
 * the loader thread, and the pending long-press stream with its type code. onCreate must run
 * before anything else, because the listeners, the loader and the countdown all read fields that
 * it assigns.
 */
public class wattson_pg extends AppCompatActivity {

    /**
     * Buttons button1 to button101 of the layout, kept for the life of the page so that
     * addListenerOnButton can attach two listeners to each. The number in a field name matches the
     * view id it is found by and the line...s sound id that its tap plays.
     */
    private Button line1;
    private Button line2;
    private Button line3;
    private Button line4;
    private Button line5;
    private Button line6;
    private Button line7;
    private Button line8;
    private Button line9;
    private Button line10;
    private Button line11;
    private Button line12;
    private Button line13;
    private Button line14;
    private Button line15;
    private Button line16;
    private Button line17;
    private Button line18;
    private Button line19;
    private Button line20;
    private Button line21;
    private Button line22;
    private Button line23;
    private Button line24;
    private Button line25;
    private Button line26;
    private Button line27;
    private Button line28;
    private Button line29;
    private Button line30;
    private Button line31;
    private Button line32;
    private Button line33;
    private Button line34;
    private Button line35;
    private Button line36;
    private Button line37;
    private Button line38;
    private Button line39;
    private Button line40;
    private Button line41;
    private Button line42;
    private Button line43;
    private Button line44;
    private Button line45;
    private Button line46;
    private Button line47;
    private Button line48;
    private Button line49;
    private Button line50;
    private Button line51;
    private Button line52;
    private Button line53;
    private Button line54;
    private Button line55;
    private Button line56;
    private Button line57;
    private Button line58;
    private Button line59;
    private Button line60;
    private Button line61;
    private Button line62;
    private Button line63;
    private Button line64;
    private Button line65;
    private Button line66;
    private Button line67;
    private Button line68;
    private Button line69;
    private Button line70;
    private Button line71;
    private Button line72;
    private Button line73;
    private Button line74;
    private Button line75;
    private Button line76;
    private Button line77;
    private Button line78;
    private Button line79;
    private Button line80;
    /**
     * The numbering skips 81. There is no line81 button, and sound line81s is played by tapping
     * the mozambik image.
     */
    private Button line82;
    private Button line83;
    private Button line84;
    private Button line85;
    private Button line86;
    private Button line87;
    private Button line88;
    private Button line89;
    private Button line90;
    private Button line91;
    private Button line92;
    private Button line93;
    private Button line94;
    private Button line95;
    private Button line96;
    private Button line97;
    private Button line98;
    private Button line99;
    private Button line100;
    /**
     * Last button field. line101 plays clip s_1, while line82 to line100 play s_2 to s_20.
     */
    private Button line101;


    /**
     * Sound ids returned by soundPool.load, one per clip. The loader thread writes them and the
     * tap listeners on the main thread read them. Each field holds 0 until its load call has
     * returned, so a tap that comes earlier passes 0 to soundPlay rather than a loaded id.
     */
    private int line1s;
    private int line2s;
    private int line3s;
    private int line4s;
    private int line5s;
    private int line6s;
    private int line7s;
    private int line8s;
    private int line9s;
    private int line10s;
    private int line11s;
    private int line12s;
    private int line13s;
    private int line14s;
    private int line15s;
    private int line16s;
    private int line17s;
    private int line18s;
    private int line19s;
    private int line20s;
    private int line21s;
    private int line22s;
    private int line23s;
    private int line24s;
    private int line25s;
    private int line26s;
    private int line27s;
    private int line28s;
    private int line29s;
    private int line30s;
    private int line31s;
    private int line32s;
    private int line33s;
    private int line34s;
    private int line35s;
    private int line36s;
    private int line37s;
    private int line38s;
    private int line39s;
    private int line40s;
    private int line41s;
    private int line42s;
    private int line43s;
    private int line44s;
    private int line45s;
    private int line46s;
    private int line47s;
    private int line48s;
    private int line49s;
    private int line50s;
    private int line51s;
    private int line52s;
    private int line53s;
    private int line54s;
    private int line55s;
    private int line56s;
    private int line57s;
    private int line58s;
    private int line59s;
    private int line60s;
    private int line61s;
    private int line62s;
    private int line63s;
    private int line64s;
    private int line65s;
    private int line66s;
    private int line67s;
    private int line68s;
    private int line69s;
    private int line70s;
    private int line71s;
    private int line72s;
    private int line73s;
    private int line74s;
    private int line75s;
    private int line76s;
    private int line77s;
    private int line78s;
    private int line79s;
    private int line80s;
    /**
     * Id of the watson_mozambik clip. It is the first id the loader assigns, ahead of every
     * button's id.
     */
    private int line81s;
    private int line82s;
    private int line83s;
    private int line84s;
    private int line85s;
    private int line86s;
    private int line87s;
    private int line88s;
    private int line89s;
    private int line90s;
    private int line91s;
    private int line92s;
    private int line93s;
    private int line94s;
    private int line95s;
    private int line96s;
    private int line97s;
    private int line98s;
    private int line99s;
    private int line100s;
    private int line101s;

/**
 * The one pool that every clip is loaded into and played from. onCreate builds it, onDestroy
 * releases it and sets it to null, and the loader returns early if it finds null.
 */
private SoundPool soundPool;

    /**
     * Type code for the pending long press. It is 0 before a choice, then 1 for ringtone, 2 for
     * notification or 3 for alarm, as set by showDialog's item handler, which passes the same
     * value to setRingtone. Each long press sets it back to 0, and so does each setRingtone run
     * that gets past every early return.
     */
    private int tp = 0;
    /**
     * Raw-resource stream opened by the latest long press and read by setRingtone. Only one is
     * referenced at a time: a new long press replaces the reference, and the dialog's dismiss
     * listener closes whichever stream the field holds when the dialog goes away.
     */
    private InputStream st;
    /**
     * The loader thread writes this once, as true, when every load call has returned. The
     * countdown polls it on the main thread to hide the progress bar. It stays true for the rest
     * of the page's life.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    /**
     * Spinner shown from onCreate until a countdown tick sees that the loader has finished.
     */
    ProgressBar progressBar;
    /**
     * Image that plays line81s on tap and offers the watson_mozambik clip for saving on long
     * press, in the same way as each button.
     */
    ImageView mozambik;

    /**
     * Order matters here. The layout is set before any lookup, every view is found before
     * listeners are attached, the pool exists before the loader thread starts, and the countdown
     * starts last. The method returns without waiting for the sounds, which go on loading in the
     * background while the page is already shown.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById finds nothing until this layout is set, so every lookup below depends on
        // this call coming first.
        setContentView(R.layout.activity_wattson_pg);
        // The layout view with id toolbar becomes the action bar. The cast requires that view to
        // be a support Toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        progressBar = (ProgressBar)findViewById(R.id.progressBar);

        // The spinner is shown at once and stays visible until the first countdown tick after the
        // loader sets timer.
        progressBar.setVisibility(View.VISIBLE);

        this.mozambik = (ImageView) findViewById(R.id.mozambik);
        this.mozambik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                   // The field is read through the outer instance when the tap arrives, not when
                   // the listener is created. A tap after the loader has run therefore gets the
                   // real id.
                   soundPlay(line81s);
            }
        });
        // A long press resets the type code, opens the clip's raw resource and shows the picker.
        // The stream stays open until the dialog is dismissed.
        this.mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                // This is the raw resource the loader passes to soundPool.load for line81s, so the
                // file that gets saved is the clip the tap plays.
                st = getBaseContext().getResources().openRawResource(R.raw.watson_mozambik);
                showDialog();
                // Returning false leaves the long press unconsumed. Android then also delivers the
                // click when the finger lifts, so the tap listener above plays the clip as well.
                return false;
            }
        });
        // Each field is looked up by the matching buttonN id. If the layout lacked one of these
        // ids, the field would stay null and addListenerOnButton would throw a
        // NullPointerException when it reached that field.
        this.line1 = (Button) findViewById(R.id.button1);
        this.line2 = (Button) findViewById(R.id.button2);
        this.line3 = (Button) findViewById(R.id.button3);
        this.line4 = (Button) findViewById(R.id.button4);
        this.line5 = (Button) findViewById(R.id.button5);
        this.line6 = (Button) findViewById(R.id.button6);
        this.line7 = (Button) findViewById(R.id.button7);
        this.line8 = (Button) findViewById(R.id.button8);
        this.line9 = (Button) findViewById(R.id.button9);
        this.line10 = (Button) findViewById(R.id.button10);
        this.line11 = (Button) findViewById(R.id.button11);
        this.line12 = (Button) findViewById(R.id.button12);
        this.line13 = (Button) findViewById(R.id.button13);
        this.line14 = (Button) findViewById(R.id.button14);
        this.line15 = (Button) findViewById(R.id.button15);
        this.line16 = (Button) findViewById(R.id.button16);
        this.line17 = (Button) findViewById(R.id.button17);
        this.line18 = (Button) findViewById(R.id.button18);
        this.line19 = (Button) findViewById(R.id.button19);
        this.line20 = (Button) findViewById(R.id.button20);
        this.line21 = (Button) findViewById(R.id.button21);
        this.line22 = (Button) findViewById(R.id.button22);
        this.line23 = (Button) findViewById(R.id.button23);
        this.line24 = (Button) findViewById(R.id.button24);
        this.line25 = (Button) findViewById(R.id.button25);
        this.line26 = (Button) findViewById(R.id.button26);
        this.line27 = (Button) findViewById(R.id.button27);
        this.line28 = (Button) findViewById(R.id.button28);
        this.line29 = (Button) findViewById(R.id.button29);
        this.line30 = (Button) findViewById(R.id.button30);
        this.line31 = (Button) findViewById(R.id.button31);
        this.line32 = (Button) findViewById(R.id.button32);
        this.line33 = (Button) findViewById(R.id.button33);
        this.line34 = (Button) findViewById(R.id.button34);
        this.line35 = (Button) findViewById(R.id.button35);
        this.line36 = (Button) findViewById(R.id.button36);
        this.line37 = (Button) findViewById(R.id.button37);
        this.line38 = (Button) findViewById(R.id.button38);
        this.line39 = (Button) findViewById(R.id.button39);
        this.line40 = (Button) findViewById(R.id.button40);
        this.line41 = (Button) findViewById(R.id.button41);
        this.line42 = (Button) findViewById(R.id.button42);
        this.line43 = (Button) findViewById(R.id.button43);
        this.line44 = (Button) findViewById(R.id.button44);
        this.line45 = (Button) findViewById(R.id.button45);
        this.line46 = (Button) findViewById(R.id.button46);
        this.line47 = (Button) findViewById(R.id.button47);
        this.line48 = (Button) findViewById(R.id.button48);
        this.line49 = (Button) findViewById(R.id.button49);
        this.line50 = (Button) findViewById(R.id.button50);
        this.line51 = (Button) findViewById(R.id.button51);
        this.line52 = (Button) findViewById(R.id.button52);
        this.line53 = (Button) findViewById(R.id.button53);
        this.line54 = (Button) findViewById(R.id.button54);
        this.line55 = (Button) findViewById(R.id.button55);
        this.line56 = (Button) findViewById(R.id.button56);
        this.line57 = (Button) findViewById(R.id.button57);
        this.line58 = (Button) findViewById(R.id.button58);
        this.line59 = (Button) findViewById(R.id.button59);
        this.line60 = (Button) findViewById(R.id.button60);
        this.line61 = (Button) findViewById(R.id.button61);
        this.line62 = (Button) findViewById(R.id.button62);
        this.line63 = (Button) findViewById(R.id.button63);
        this.line64 = (Button) findViewById(R.id.button64);
        this.line65 = (Button) findViewById(R.id.button65);
        this.line66 = (Button) findViewById(R.id.button66);
        this.line67 = (Button) findViewById(R.id.button67);
        this.line68 = (Button) findViewById(R.id.button68);
        this.line69 = (Button) findViewById(R.id.button69);
        this.line70 = (Button) findViewById(R.id.button70);
        this.line71 = (Button) findViewById(R.id.button71);
        this.line72 = (Button) findViewById(R.id.button72);
        this.line73 = (Button) findViewById(R.id.button73);
        this.line74 = (Button) findViewById(R.id.button74);
        this.line75 = (Button) findViewById(R.id.button75);
        this.line76 = (Button) findViewById(R.id.button76);
        this.line77 = (Button) findViewById(R.id.button77);
        this.line78 = (Button) findViewById(R.id.button78);
        this.line79 = (Button) findViewById(R.id.button79);
        this.line80 = (Button) findViewById(R.id.button80);
        // button81 is never looked up, which matches the absent line81 field.
        this.line82 = (Button) findViewById(R.id.button82);
        this.line83 = (Button) findViewById(R.id.button83);
        this.line84 = (Button) findViewById(R.id.button84);
        this.line85 = (Button) findViewById(R.id.button85);
        this.line86 = (Button) findViewById(R.id.button86);
        this.line87 = (Button) findViewById(R.id.button87);
        this.line88 = (Button) findViewById(R.id.button88);
        this.line89 = (Button) findViewById(R.id.button89);
        this.line90 = (Button) findViewById(R.id.button90);
        this.line91 = (Button) findViewById(R.id.button91);
        this.line92 = (Button) findViewById(R.id.button92);
        this.line93 = (Button) findViewById(R.id.button93);
        this.line94 = (Button) findViewById(R.id.button94);
        this.line95 = (Button) findViewById(R.id.button95);
        this.line96 = (Button) findViewById(R.id.button96);
        this.line97 = (Button) findViewById(R.id.button97);
        this.line98 = (Button) findViewById(R.id.button98);
        this.line99 = (Button) findViewById(R.id.button99);
        this.line100 = (Button) findViewById(R.id.button100);
        this.line101 = (Button) findViewById(R.id.button101);


        // Legacy constructor: at most 1 stream plays at a time on the music stream, and the last
        // argument is the sample-rate converter quality, 0. There is only one stream and every
        // play uses priority 0, so starting a new clip stops the one still playing and clips do
        // not overlap.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // The loader thread starts before the listeners exist, so loading runs alongside the rest
        // of onCreate. The pool field must already be set at this point, or the loader would find
        // null and return without loading anything.
        mainProcessing();

        // Listeners can be attached before any sound has loaded, because each one reads its id
        // field only when it is tapped.
        addListenerOnButton();

        // Runs for 30000 ms and ticks every 1000 ms on the main thread, where views may be
        // changed. Hiding happens only inside a tick. If the loader finishes after the 30 s have
        // run out, no tick is left to hide the spinner.
        countDownTimer = new CountDownTimer(30000, 1000) {

            // millisUntilFinished is not used; each tick only polls the flag. Once the flag is
            // true, every later tick sets GONE again, which leaves the view as it is.
            public void onTick(long millisUntilFinished) {
                if (timer) {
                    progressBar.setVisibility(View.GONE);

                }

            }

            // Nothing happens when the 30 s end. The spinner is hidden only from onTick.
            public void onFinish() {

            }


        }.start();

    }

    /**
     * Returns right after starting the thread. The 101 load calls therefore run off the main
     * thread and do not hold up onCreate or the first frames.
     */
    private void mainProcessing() {
// Start lengthy operation in a background thread
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        // The thread is neither kept nor joined. A null thread group puts it in the current
        // thread's group, and "Background" is its name. onDestroy coordinates with it only through
        // the monitor it shares with backgroundThreadProcessing.
        thread.start();
    }



    /**
     * Field initializers run while the activity is constructed, before onCreate. This runnable
     * therefore already exists when mainProcessing hands it to the new thread.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {

        public void run() {

            // Delegates to the synchronized method, so the whole load runs while the thread holds
            // the activity's monitor.
            backgroundThreadProcessing();
        }
    };

    /**
     * Holds the activity's monitor for the whole load, which is what makes onDestroy wait. Each
     * load call returns an id at once while SoundPool decodes in the background. The ids are
     * assigned in order as the calls return, not when a clip is ready to play. This runs once per
     * page, on the thread started by mainProcessing.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;

        // Pre-load sounds
        line81s = soundPool.load(this, R.raw.watson_mozambik, 1);
        // Buttons 1 to 21 get clips i_1 to i_21 in order. The context lets SoundPool open the raw
        // resource, and the trailing 1 is the priority argument that load takes but does not use.
        line1s = soundPool.load(this, R.raw.watson_i_1, 1);
        line2s = soundPool.load(this, R.raw.watson_i_2, 1);
        line3s = soundPool.load(this, R.raw.watson_i_3, 1);
        line4s = soundPool.load(this, R.raw.watson_i_4, 1);
        line5s = soundPool.load(this, R.raw.watson_i_5, 1);
        line6s = soundPool.load(this, R.raw.watson_i_6, 1);
        line7s = soundPool.load(this, R.raw.watson_i_7, 1);
        line8s = soundPool.load(this, R.raw.watson_i_8, 1);
        line9s = soundPool.load(this, R.raw.watson_i_9, 1);
        line10s = soundPool.load(this, R.raw.watson_i_10, 1);
        line11s = soundPool.load(this, R.raw.watson_i_11, 1);
        line12s = soundPool.load(this, R.raw.watson_i_12, 1);
        line13s = soundPool.load(this, R.raw.watson_i_13, 1);
        line14s = soundPool.load(this, R.raw.watson_i_14, 1);
        line15s = soundPool.load(this, R.raw.watson_i_15, 1);
        line16s = soundPool.load(this, R.raw.watson_i_16, 1);
        line17s = soundPool.load(this, R.raw.watson_i_17, 1);
        line18s = soundPool.load(this, R.raw.watson_i_18, 1);
        line19s = soundPool.load(this, R.raw.watson_i_19, 1);
        line20s = soundPool.load(this, R.raw.watson_i_20, 1);
        line21s = soundPool.load(this, R.raw.watson_i_21, 1);
        // Buttons 22 to 61 get k_2 to k_41, so buttonN maps to k_(N-20). For example, button40
        // gets k_20. k_1 is not in this run.
        line22s = soundPool.load(this, R.raw.watson_k_2, 1);
        line23s = soundPool.load(this, R.raw.watson_k_3, 1);
        line24s = soundPool.load(this, R.raw.watson_k_4, 1);
        line25s = soundPool.load(this, R.raw.watson_k_5, 1);
        line26s = soundPool.load(this, R.raw.watson_k_6, 1);
        line27s = soundPool.load(this, R.raw.watson_k_7, 1);
        line28s = soundPool.load(this, R.raw.watson_k_8, 1);
        line29s = soundPool.load(this, R.raw.watson_k_9, 1);
        line30s = soundPool.load(this, R.raw.watson_k_10, 1);
        line31s = soundPool.load(this, R.raw.watson_k_11, 1);
        line32s = soundPool.load(this, R.raw.watson_k_12, 1);
        line33s = soundPool.load(this, R.raw.watson_k_13, 1);
        line34s = soundPool.load(this, R.raw.watson_k_14, 1);
        line35s = soundPool.load(this, R.raw.watson_k_15, 1);
        line36s = soundPool.load(this, R.raw.watson_k_16, 1);
        line37s = soundPool.load(this, R.raw.watson_k_17, 1);
        line38s = soundPool.load(this, R.raw.watson_k_18, 1);
        line39s = soundPool.load(this, R.raw.watson_k_19, 1);
        line40s = soundPool.load(this, R.raw.watson_k_20, 1);
        line41s = soundPool.load(this, R.raw.watson_k_21, 1);
        line42s = soundPool.load(this, R.raw.watson_k_22, 1);
        line43s = soundPool.load(this, R.raw.watson_k_23, 1);
        line44s = soundPool.load(this, R.raw.watson_k_24, 1);
        line45s = soundPool.load(this, R.raw.watson_k_25, 1);
        line46s = soundPool.load(this, R.raw.watson_k_26, 1);
        line47s = soundPool.load(this, R.raw.watson_k_27, 1);
        line48s = soundPool.load(this, R.raw.watson_k_28, 1);
        line49s = soundPool.load(this, R.raw.watson_k_29, 1);
        line50s = soundPool.load(this, R.raw.watson_k_30, 1);
        line51s = soundPool.load(this, R.raw.watson_k_31, 1);
        line52s = soundPool.load(this, R.raw.watson_k_32, 1);
        line53s = soundPool.load(this, R.raw.watson_k_33, 1);
        line54s = soundPool.load(this, R.raw.watson_k_34, 1);
        line55s = soundPool.load(this, R.raw.watson_k_35, 1);
        line56s = soundPool.load(this, R.raw.watson_k_36, 1);
        line57s = soundPool.load(this, R.raw.watson_k_37, 1);
        line58s = soundPool.load(this, R.raw.watson_k_38, 1);
        line59s = soundPool.load(this, R.raw.watson_k_39, 1);
        line60s = soundPool.load(this, R.raw.watson_k_40, 1);
        line61s = soundPool.load(this, R.raw.watson_k_41, 1);
        // k_1 is assigned after k_41, to line62s, and so belongs to button62.
        line62s = soundPool.load(this, R.raw.watson_k_1, 1);
        // Buttons 63 to 79 get o_2 to o_18, so buttonN maps to o_(N-61). For example, button70
        // gets o_9.
        line63s = soundPool.load(this, R.raw.watson_o_2, 1);
        line64s = soundPool.load(this, R.raw.watson_o_3, 1);
        line65s = soundPool.load(this, R.raw.watson_o_4, 1);
        line66s = soundPool.load(this, R.raw.watson_o_5, 1);
        line67s = soundPool.load(this, R.raw.watson_o_6, 1);
        line68s = soundPool.load(this, R.raw.watson_o_7, 1);
        line69s = soundPool.load(this, R.raw.watson_o_8, 1);
        line70s = soundPool.load(this, R.raw.watson_o_9, 1);
        line71s = soundPool.load(this, R.raw.watson_o_10, 1);
        line72s = soundPool.load(this, R.raw.watson_o_11, 1);
        line73s = soundPool.load(this, R.raw.watson_o_12, 1);
        line74s = soundPool.load(this, R.raw.watson_o_13, 1);
        line75s = soundPool.load(this, R.raw.watson_o_14, 1);
        line76s = soundPool.load(this, R.raw.watson_o_15, 1);
        line77s = soundPool.load(this, R.raw.watson_o_16, 1);
        line78s = soundPool.load(this, R.raw.watson_o_17, 1);
        line79s = soundPool.load(this, R.raw.watson_o_18, 1);
        // o_1 is assigned after o_18, to line80s.
        line80s = soundPool.load(this, R.raw.watson_o_1, 1);
        // Buttons 82 to 100 get s_2 to s_20, so buttonN maps to s_(N-80). For example, button90
        // gets s_10.
        line82s = soundPool.load(this, R.raw.watson_s_2, 1);
        line83s = soundPool.load(this, R.raw.watson_s_3, 1);
        line84s = soundPool.load(this, R.raw.watson_s_4, 1);
        line85s = soundPool.load(this, R.raw.watson_s_5, 1);
        line86s = soundPool.load(this, R.raw.watson_s_6, 1);
        line87s = soundPool.load(this, R.raw.watson_s_7, 1);
        line88s = soundPool.load(this, R.raw.watson_s_8, 1);
        line89s = soundPool.load(this, R.raw.watson_s_9, 1);
        line90s = soundPool.load(this, R.raw.watson_s_10, 1);
        line91s = soundPool.load(this, R.raw.watson_s_11, 1);
        line92s = soundPool.load(this, R.raw.watson_s_12, 1);
        line93s = soundPool.load(this, R.raw.watson_s_13, 1);
        line94s = soundPool.load(this, R.raw.watson_s_14, 1);
        line95s = soundPool.load(this, R.raw.watson_s_15, 1);
        line96s = soundPool.load(this, R.raw.watson_s_16, 1);
        line97s = soundPool.load(this, R.raw.watson_s_17, 1);
        line98s = soundPool.load(this, R.raw.watson_s_18, 1);
        line99s = soundPool.load(this, R.raw.watson_s_19, 1);
        line100s = soundPool.load(this, R.raw.watson_s_20, 1);
        // s_1 is assigned last, to line101s.
        line101s = soundPool.load(this, R.raw.watson_s_1, 1);


        // Set only after all 101 load calls have returned, so the spinner hides once every id
        // field holds its value. It says nothing about whether SoundPool has finished decoding a
        // clip.
        timer = true;
    }


    /**
     * Plays once with no loop. Uses full volume on both channels, priority 0 and normal rate 1.0.
     * soundId must be an id returned by soundPool.load.
     */
    public void soundPlay(int soundId) {
        // Every tap listener calls this on the main thread. The returned stream id is dropped, so
        // a playing clip cannot be stopped or changed from here. A new tap replaces it instead,
        // because the pool allows only one stream.
        this.soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
    }

    /**
     * Attaches two listeners to each of the 100 buttons. A tap plays the preloaded id through
     * soundPlay, and a long press opens the matching raw resource for the save dialog. For any one
     * button the two blocks must name the same clip, since one plays from the pool and the other
     * reads the raw file. Because they are written out separately, adding a button takes a field,
     * a lookup, a load line, a tap block and a long-press block.
     */
    public void addListenerOnButton() {
        this.line1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: tapping button1 passes line1s, the id of watson_i_1 assigned by the
                // loader.
                soundPlay(line1s);
            }
        });
        this.line2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line2s);
            }
        });
        this.line3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line3s);
            }
        });
        this.line4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line4s);
            }
        });
        this.line5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line5s);
            }
        });
        this.line6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line6s);
            }
        });
        this.line7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line7s);
            }
        });
        this.line8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line8s);
            }
        });
        this.line9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line9s);
            }
        });
        this.line10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line10s);
            }
        });
        this.line11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line11s);
            }
        });
        this.line12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line12s);
            }
        });
        this.line13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line13s);
            }
        });
        this.line14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line14s);
            }
        });
        this.line15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line15s);
            }
        });
        this.line16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line16s);
            }
        });
        this.line17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line17s);
            }
        });
        this.line18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line18s);
            }
        });
        this.line19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line19s);
            }
        });
        this.line20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line20s);
            }
        });
        this.line21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line21s);
            }
        });
        this.line22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // button22 plays line22s, which is the k_2 clip and not k_22. The k ids are
                    // shifted by 20 from the button numbers.
                    soundPlay(line22s);
            }
        });
        this.line23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line23s);
            }
        });
        this.line24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line24s);
            }
        });
        this.line25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line25s);
            }
        });
        this.line26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line26s);
            }
        });
        this.line27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line27s);
            }
        });
        this.line28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line28s);
            }
        });
        this.line29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line29s);
            }
        });
        this.line30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line30s);
            }
        });
        this.line31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line31s);
            }
        });
        this.line32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line32s);
            }
        });
        this.line33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line33s);
            }
        });
        this.line34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line34s);
            }
        });
        this.line35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line35s);
            }
        });
        this.line36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line36s);
            }
        });
        this.line37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line37s);
            }
        });
        this.line38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line38s);
            }
        });
        this.line39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line39s);
            }
        });
        this.line40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line40s);
            }
        });
        this.line41.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line41s);
            }
        });
        this.line42.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line42s);
            }
        });
        this.line43.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line43s);
            }
        });
        this.line44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line44s);
            }
        });
        this.line45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line45s);
            }
        });
        this.line46.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line46s);
            }
        });
        this.line47.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line47s);
            }
        });
        this.line48.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line48s);
            }
        });
        this.line49.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line49s);
            }
        });
        this.line50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line50s);
            }
        });
        this.line51.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line51s);
            }
        });
        this.line52.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line52s);
            }
        });
        this.line53.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line53s);
            }
        });
        this.line54.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line54s);
            }
        });
        this.line55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line55s);
            }
        });
        this.line56.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line56s);
            }
        });
        this.line57.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line57s);
            }
        });
        this.line58.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line58s);
            }
        });
        this.line59.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line59s);
            }
        });
        this.line60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line60s);
            }
        });
        this.line61.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line61s);
            }
        });
        this.line62.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // button62 plays line62s, the k_1 clip.
                    soundPlay(line62s);
            }
        });
        this.line63.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // button63 plays line63s, the o_2 clip, which starts the o group.
                    soundPlay(line63s);
            }
        });
        this.line64.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               soundPlay(line64s);
            }
        });
        this.line65.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line65s);
            }
        });
        this.line66.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line66s);
            }
        });
        this.line67.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line67s);
            }
        });
        this.line68.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line68s);
            }
        });
        this.line69.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line69s);
            }
        });
        this.line70.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line70s);
            }
        });
        this.line71.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line71s);
            }
        });
        this.line72.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line72s);
            }
        });
        this.line73.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line73s);
            }
        });
        this.line74.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line74s);
            }
        });
        this.line75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line75s);
            }
        });
        this.line76.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line76s);
            }
        });
        this.line77.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line77s);
            }
        });
        this.line78.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line78s);
            }
        });
        this.line79.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line79s);
            }
        });
        this.line80.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // button80 plays line80s, the o_1 clip.
                soundPlay(line80s);
            }
        });
        // Attached out of numeric order, right after line80. The order of these calls does not
        // change which clip a button plays.
        this.line101.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line101s);
            }
        });
        this.line82.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line82s);
            }
        });
        this.line83.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line83s);
            }
        });
        this.line84.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line84s);
            }
        });
        this.line85.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line85s);
            }
        });
        this.line86.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line86s);
            }
        });
        this.line87.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line87s);
            }
        });
        this.line88.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line88s);
            }
        });
        this.line89.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line89s);
            }
        });
        this.line90.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line90s);
            }
        });
        this.line91.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line91s);
            }
        });
        this.line92.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line92s);
            }
        });
        this.line93.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line93s);
            }
        });
        this.line94.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line94s);
            }
        });
        this.line95.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line95s);
            }
        });
        this.line96.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line96s);
            }
        });
        this.line97.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line97s);
            }
        });
        this.line98.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line98s);
            }
        });
        this.line99.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    soundPlay(line99s);
            }
        });
        this.line100.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    // Last tap block: button100 plays line100s, the s_20 clip.
                    soundPlay(line100s);
            }
        });
        // The long-press blocks mirror the tap blocks above. Each opens the raw resource that the
        // loader used for the same button, so holding a button offers exactly the clip its tap
        // plays. The stream is opened on the main thread and read only once a type is picked.
        this.line1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Clears any type code left from an earlier press before the picker is shown.
                tp = 0;
                // getBaseContext is the context this activity wraps. openRawResource streams the
                // clip as stored under res/raw, without going through the pool.
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_1);
                showDialog();
                // false also lets the tap listener fire on release, so the clip plays while the
                // dialog opens.
                return false;
            }
        });
        this.line2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_2);
                showDialog();
                return false;
            }
        });
        this.line3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_3);
                showDialog();
                return false;
            }
        });
        this.line4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_4);
                showDialog();
                return false;
            }
        });
        this.line5.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_5);
                showDialog();
                return false;
            }
        });
        this.line6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_6);
                showDialog();
                return false;
            }
        });
        this.line7.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_7);
                showDialog();
                return false;
            }
        });
        this.line8.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_8);
                showDialog();
                return false;
            }
        });
        this.line9.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_9);
                showDialog();
                return false;
            }
        });
        this.line10.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_10);
                showDialog();
                return false;
            }
        });
        this.line11.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_11);
                showDialog();
                return false;
            }
        });
        this.line12.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_12);
                showDialog();
                return false;
            }
        });
        this.line13.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_13);
                showDialog();
                return false;
            }
        });
        this.line14.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_14);
                showDialog();
                return false;
            }
        });
        this.line15.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_15);
                showDialog();
                return false;
            }
        });
        this.line16.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_16);
                showDialog();
                return false;
            }
        });
        this.line17.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_17);
                showDialog();
                return false;
            }
        });
        this.line18.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_18);
                showDialog();
                return false;
            }
        });
        this.line19.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_19);
                showDialog();
                return false;
            }
        });
        this.line20.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_20);
                showDialog();
                return false;
            }
        });
        this.line21.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_i_21);
                showDialog();
                return false;
            }
        });
        // From here the long-press resources follow the loader's k mapping: button22 opens k_2.
        this.line22.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_2);
                showDialog();
                return false;
            }
        });
        this.line23.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_3);
                showDialog();
                return false;
            }
        });
        this.line24.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_4);
                showDialog();
                return false;
            }
        });
        this.line25.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_5);
                showDialog();
                return false;
            }
        });
        this.line26.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_6);
                showDialog();
                return false;
            }
        });
        this.line27.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_7);
                showDialog();
                return false;
            }
        });
        this.line28.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_8);
                showDialog();
                return false;
            }
        });
        this.line29.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_9);
                showDialog();
                return false;
            }
        });
        this.line30.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_10);
                showDialog();
                return false;
            }
        });
        this.line31.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_11);
                showDialog();
                return false;
            }
        });
        this.line32.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_12);
                showDialog();
                return false;
            }
        });
        this.line33.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_13);
                showDialog();
                return false;
            }
        });
        this.line34.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_14);
                showDialog();
                return false;
            }
        });
        this.line35.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_15);
                showDialog();
                return false;
            }
        });
        this.line36.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_16);
                showDialog();
                return false;
            }
        });
        this.line37.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_17);
                showDialog();
                return false;
            }
        });
        this.line38.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_18);
                showDialog();
                return false;
            }
        });
        this.line39.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_19);
                showDialog();
                return false;
            }
        });
        this.line40.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_20);
                showDialog();
                return false;
            }
        });
        this.line41.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_21);
                showDialog();
                return false;
            }
        });
        this.line42.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_22);
                showDialog();
                return false;
            }
        });
        this.line43.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_23);
                showDialog();
                return false;
            }
        });
        this.line44.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_24);
                showDialog();
                return false;
            }
        });
        this.line45.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_25);
                showDialog();
                return false;
            }
        });
        this.line46.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_26);
                showDialog();
                return false;
            }
        });
        this.line47.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_27);
                showDialog();
                return false;
            }
        });
        this.line48.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_28);
                showDialog();
                return false;
            }
        });
        this.line49.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_29);
                showDialog();
                return false;
            }
        });
        this.line50.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_30);
                showDialog();
                return false;
            }
        });
        this.line51.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_31);
                showDialog();
                return false;
            }
        });
        this.line52.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_32);
                showDialog();
                return false;
            }
        });
        this.line53.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_33);
                showDialog();
                return false;
            }
        });
        this.line54.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_34);
                showDialog();
                return false;
            }
        });
        this.line55.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_35);
                showDialog();
                return false;
            }
        });
        this.line56.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_36);
                showDialog();
                return false;
            }
        });
        this.line57.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_37);
                showDialog();
                return false;
            }
        });
        this.line58.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_38);
                showDialog();
                return false;
            }
        });
        this.line59.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_39);
                showDialog();
                return false;
            }
        });
        this.line60.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_40);
                showDialog();
                return false;
            }
        });
        this.line61.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_41);
                showDialog();
                return false;
            }
        });
        // button62 opens k_1, matching line62s in the loader.
        this.line62.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_k_1);
                showDialog();
                return false;
            }
        });
        // The o group starts here: button63 opens o_2, and so on up to button79, which opens o_18.
        this.line63.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_2);
                showDialog();
                return false;
            }
        });
        this.line64.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_3);
                showDialog();
                return false;
            }
        });
        this.line65.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_4);
                showDialog();
                return false;
            }
        });
        this.line66.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_5);
                showDialog();
                return false;
            }
        });
        this.line67.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_6);
                showDialog();
                return false;
            }
        });
        this.line68.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_7);
                showDialog();
                return false;
            }
        });
        this.line69.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_8);
                showDialog();
                return false;
            }
        });
        this.line70.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_9);
                showDialog();
                return false;
            }
        });
        this.line71.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_10);
                showDialog();
                return false;
            }
        });
        this.line72.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_11);
                showDialog();
                return false;
            }
        });
        this.line73.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_12);
                showDialog();
                return false;
            }
        });
        this.line74.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_13);
                showDialog();
                return false;
            }
        });
        this.line75.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_14);
                showDialog();
                return false;
            }
        });
        this.line76.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_15);
                showDialog();
                return false;
            }
        });
        this.line77.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_16);
                showDialog();
                return false;
            }
        });
        this.line78.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_17);
                showDialog();
                return false;
            }
        });
        this.line79.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_18);
                showDialog();
                return false;
            }
        });
        // button80 opens o_1, matching line80s.
        this.line80.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_o_1);
                showDialog();
                return false;
            }
        });
        // button101 opens s_1. Its block sits before line82's, in the same order as the tap
        // listeners.
        this.line101.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_1);
                showDialog();
                return false;
            }
        });
        this.line82.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_2);
                showDialog();
                return false;
            }
        });
        this.line83.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_3);
                showDialog();
                return false;
            }
        });
        this.line84.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_4);
                showDialog();
                return false;
            }
        });
        this.line85.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_5);
                showDialog();
                return false;
            }
        });
        this.line86.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_6);
                showDialog();
                return false;
            }
        });
        this.line87.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_7);
                showDialog();
                return false;
            }
        });
        this.line88.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_8);
                showDialog();
                return false;
            }
        });
        this.line89.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_9);
                showDialog();
                return false;
            }
        });
        this.line90.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_10);
                showDialog();
                return false;
            }
        });
        this.line91.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_11);
                showDialog();
                return false;
            }
        });
        this.line92.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_12);
                showDialog();
                return false;
            }
        });
        this.line93.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_13);
                showDialog();
                return false;
            }
        });
        this.line94.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_14);
                showDialog();
                return false;
            }
        });
        this.line95.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_15);
                showDialog();
                return false;
            }
        });
        this.line96.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_16);
                showDialog();
                return false;
            }
        });
        this.line97.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_17);
                showDialog();
                return false;
            }
        });
        this.line98.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_18);
                showDialog();
                return false;
            }
        });
        this.line99.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_19);
                showDialog();
                return false;
            }
        });
        // Last long-press block: button100 opens s_20, matching line100s.
        this.line100.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.watson_s_20);
                showDialog();
                return false;
            }
        });
    }


    /**
     * Builds and shows a three-item picker for st. Callers must set st first, because the item
     * handler and the dismiss listener read the field when they run, not when the dialog is built.
     * The method returns as soon as the dialog is shown, and the save happens later, in the item
     * handler.
     */
    protected void showDialog() {
        // Themed with the app's AlertDialogCustom style resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // The array order sets which: index 0 is Ringtone, 1 is Notification and 2 is Alarm. If
        // these labels were reordered without the switch below, a choice would save to the wrong
        // type.
        builder.setItems(new String[]{"Ringtone", "Notification", "Alarm"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Maps which 0, 1 and 2 to type codes 1, 2 and 3 by adding one. Any other index
                // leaves tp as it is and saves nothing.
                switch (which) {
                    case 0:
                        // tp is set before the call, and setRingtone also gets the same value as
                        // its argument.
                        tp = 1;
                        setRingtone(tp, st);
                        break;
                    case 1:
                        // Example: tapping Notification gives which 1 and tp 2, and setRingtone
                        // then writes ApexNotification.
                        tp = 2;
                        setRingtone(tp, st);
                        break;
                    case 2:
                        tp = 3;
                        setRingtone(tp, st);
                        break;
                }

            }
        });

        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // In a list dialog, choosing an item runs the handler above first and then dismisses,
            // so setRingtone reads st before this listener closes it. Cancelling the dialog also
            // reaches here, and in that case nothing is saved.
            public void onDismiss(DialogInterface dialog) {
                try {
                    // setRingtone may already have closed this stream. Any IOException from close
                    // is ignored, so dismissal does not fail on it.
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // create builds the dialog from everything set on the builder above.
        AlertDialog alert = builder.create();

        // show must run on the main thread. That holds here, because only view listeners call this
        // method.
        alert.show();


    }



    /**
     * soundType is 1 ringtone, 2 notification or 3 alarm. The method copies soundStream into a file
     * under external storage, registers that file with MediaStore, and makes it the system default
     * for that type. Without storage permission it only shows a toast, and soundStream is left
     * unread.
     */
    protected void setRingtone(int soundType, InputStream soundStream) {
        // Requires storage write permission
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Shown when storage write permission is not granted. Nothing is written, tp keeps the
            // value the dialog set, and the stream is closed later by the dialog's dismiss
            // listener.
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        } else {
            // Stays null only if the read below fails, and in that case the method has already
            // returned.
            byte[] bytes = null;
            try {
                // Sizes the buffer from available() and reads the stream in one call. The stream
                // is closed once this read has returned. A read error is reported and ends the save.
                bytes = new byte[soundStream.available()];
                soundStream.read(bytes);
                soundStream.close();
            } catch (IOException e) {
                // On this error path no file is written, and tp keeps the value the dialog set.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // Example: soundType 2 writes to "<external storage>/media/audio/ApexNotification". The
            // name has no extension, and the MIME type is set in the values below.
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            // Base name used for a soundType outside 1 to 3, which showDialog never passes.
            String fileName = "Apex";
            // One fixed name per type, so setting a new ringtone overwrites the previous ringtone
            // file. The notification and alarm files are left alone. Any soundType outside 1 to 3
            // keeps the name "Apex".
            if (soundType == 1) fileName = "ApexRingtone";
            else if (soundType == 2) fileName = "ApexNotification";
            else if (soundType == 3) fileName = "ApexAlarm";

            // mkdirs creates both the media and the audio folder as needed. Its result is not
            // checked, so a folder that cannot be made shows up as the IOException from the
            // FileOutputStream below.
            if (!new File(filePath).exists()) {
                new File(filePath).mkdirs();
            }

            // try-with-resources closes the output stream on every path, including a failed write.
            try (FileOutputStream fos = new FileOutputStream(filePath + fileName)) {
                // Truncates and replaces any earlier file with the same name. A write error is
                // reported and ends the save.
                fos.write(bytes);
                fos.flush();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The same path string as the file just written, built again to make the File used for
            // the MediaStore row.
            String mediaPath = filePath + fileName;
            File sdFile = new File(mediaPath);

            if (mediaPath != null) {
                // The row describes the file just written: its path, title, type, size and artist.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                // The title follows the same type code as the file name, so soundType 3 gives the
                // title ApexAlarm. An unknown type adds no title.
                if (soundType == 1) values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (soundType == 2) values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                else if (soundType == 3) values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // length() is read after the output stream has closed, so it reports the full
                // count of bytes written, equal to bytes.length when the write succeeded.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist is the app_name string resource.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are set for every soundType, so the entry appears in the ringtone,
                // notification and alarm pickers alike.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath picks the external or internal audio table from the path
                // prefix. This path is under external storage, so the row goes into the external
                // audio table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Deletes any earlier row for the same path before inserting. Repeated saves of
                // one type therefore keep one MediaStore row per file and do not pile up
                // duplicates.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);
                // insert returns the uri of the new row, and that uri becomes the system default
                // below.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    // On this path no default changes and tp is not reset.
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Writing the system default needs the settings-write permission. Each
                    // soundType updates only its own default.
                    if (soundType == 1) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    else if (soundType == 2) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    else if (soundType == 3) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    // Reached only when the setter above threw nothing.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                }
                catch (Throwable t) {
                    // Any Throwable from the setter is caught, so a missing settings permission
                    // ends in this toast rather than a crash. The file and the MediaStore row stay
                    // in place.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }
            // Reset only on this path. The early returns above leave tp at the dialog's value
            // until the next long press clears it.
            tp = 0;
        }
    }



    /**
     * Synchronized on the activity, the same monitor as backgroundThreadProcessing. A load still
     * in progress therefore finishes before the pool is released, and a loader that starts later
     * finds null. super.onDestroy runs first, while the pool is still open.
     */
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees every loaded clip. After this, the ids in the line...s fields no longer refer to
        // anything.
        this.soundPool.release();
        // A null field is what the loader checks for on entry.
        this.soundPool = null;
    }

}
