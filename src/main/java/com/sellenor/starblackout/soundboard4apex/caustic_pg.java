/*
 * Shows a page of 99 buttons and one image, each tied to a raw audio clip. A tap plays the clip,
 * and a long press offers to save it as the ringtone, notification sound or alarm. onCreate finds
 * the views, makes a one-stream SoundPool and starts a background thread that loads each clip into
 * it, with one clip going into a MediaPlayer instead. It then attaches all listeners at once and
 * starts a countdown that hides the progress bar when the loader sets its done flag. Saving passes
 * through the shared fields tp and st: a long press opens the clip, showDialog records the chosen
 * type, and setRingtone copies, registers and applies it.
 */
package com.sellenor.starblackout.soundboard4apex;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
 * The activity owns two audio resources, the pool and the line41s player, for its whole life. Both
 * come into being through onCreate's work and both are freed in onDestroy, so any pool or player
 * added here needs the same release there.
 */
public class caustic_pg extends AppCompatActivity {

    /**
     * Buttons 1 to 100 from the layout, minus 62: there is no line62 button, and the image view
     * mozambik plays the clip whose id is line62s. Each is found by id in onCreate and gets one
     * tap and one long-press listener in addListenerOnButton.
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
    private Button line81;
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
     * Sound ids that soundPool.load hands back, one per button, with lineNs serving button N. They
     * start at 0 and are filled in by the loader thread, while the tap listeners read them on the
     * main thread at tap time. line62s, declared among them, belongs to the image; button 41's
     * clip lives in the MediaPlayer line41s declared further down.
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
    private int line62s;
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
    /**
     * Save target shared by the long-press listeners, showDialog and setRingtone: 0 means none
     * picked yet, 1 ringtone, 2 notification, 3 alarm. Inside setRingtone a parameter of the same
     * name hides this field, so only the this.tp line there touches it.
     */
    private int tp = 0;
    /**
     * Raw resource stream of the clip last long-pressed. It is opened by a long-press listener and
     * consumed by setRingtone, which reads and closes it; the dialog's dismiss listener calls
     * close as well, so a dialog left without a choice still closes it. Each long press reassigns
     * it, so only one pending stream is held at a time.
     */
    private InputStream st;
    /**
     * Set to true by the loader after its last load call and never reset; the countdown polls it
     * each second. True means every load has been queued, not that every clip has finished
     * decoding, since SoundPool decodes in the background after load returns.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    /**
     * Pool for every clip except button 41's, made in onCreate with room for one stream, so only
     * one pool clip sounds at a time. onDestroy sets it to null after releasing it, and the loader
     * checks for that null before it loads anything.
     */
    private SoundPool soundPool;
    /**
     * This one clip plays through its own MediaPlayer instead of the pool. It is outside the
     * pool's one-stream limit and can overlap a pool clip. The field is null until the background
     * thread has created the player, and stays null if the clip cannot be prepared.
     */
    private volatile MediaPlayer line41s;
    /**
     * Made visible in onCreate and hidden only by the countdown once loading is flagged done.
     */
    ProgressBar progressBar;
    /**
     * Image on the page; its tap plays line62s and its long press offers caustik_mozambik for
     * saving, just as a button does for its own clip.
     */
    ImageView mozambik;

    /**
     * Wraps the loader so mainProcessing can hand it to a new Thread. As an anonymous inner class
     * it holds the activity, which therefore stays reachable until the thread ends.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };


    /**
     * Builds the page in a fixed order: layout, toolbar, progress bar, image listeners, button
     * lookups, pool, loader thread, button listeners, countdown. The pool has to exist before
     * mainProcessing starts the thread, since the loader returns at once when soundPool is null
     * and every tap would then stay silent. setContentView has to come before every findViewById,
     * or the lookups find nothing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // Make sure to call super first
        super.onCreate(savedInstanceState);

        // Sets your XML layout as the activity's content view.
        setContentView(R.layout.activity_caustic_pg);

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // Only the countdown hides the bar again, so it stays on screen through the loading.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        mozambik = (ImageView) findViewById(R.id.mozambik);
        // The tap reads line62s when it happens, not when the listener is attached; until the
        // loader has stored the id the value is 0 and play produces no sound.
        mozambik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line62s);
            }
        });

        // The listener returns false, leaving the long-press event unconsumed. It follows the same
        // three steps as every button's long press further down, so the image's clip is saved
        // exactly like theirs.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clears any earlier target; showDialog stores 1, 2 or 3 only when an item is
                // picked, so until then tp reads 0.
                tp = 0;
                // Each long press opens a new stream on the raw clip through the base context's
                // resources. The stream is kept in st rather than read here, so no bytes are
                // copied unless a target is picked.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_mozambik);
                // showDialog returns as soon as the dialog is shown; choosing and saving happen
                // later in its callbacks.
                showDialog();
                return false;
            }
        });

        // The layout must hold button1 to button100 except button62, each a Button. A missing id
        // leaves the field null and addListenerOnButton then throws a NullPointerException; a view
        // of another type makes this cast throw.
        line1  = (Button) findViewById(R.id.button1);
        line2  = (Button) findViewById(R.id.button2);
        line3  = (Button) findViewById(R.id.button3);
        line4  = (Button) findViewById(R.id.button4);
        line5  = (Button) findViewById(R.id.button5);
        line6  = (Button) findViewById(R.id.button6);
        line7  = (Button) findViewById(R.id.button7);
        line8  = (Button) findViewById(R.id.button8);
        line9  = (Button) findViewById(R.id.button9);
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
        // The lookups jump from button61 to button63; the slot between them is covered by the
        // image view.
        line61 = (Button) findViewById(R.id.button61);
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
        line82 = (Button) findViewById(R.id.button82);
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
        // Last lookup; all 99 button fields are set before the pool is made and the listeners
        // attached.
        line100 = (Button) findViewById(R.id.button100);

        // Create new SoundPool
        this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Starts the loader, which fills the sound ids while the page is already showing; this
        // call returns straight away.
        mainProcessing();

        // Listeners are attached immediately, not after loading. A tap during loading finds an id
        // of 0, or a clip still decoding, and stays silent. So does button41 until line41s has
        // been created.
        addListenerOnButton();

        // Hides the progress bar once the background loading has finished
        countDownTimer = new CountDownTimer(30000, 1000) {
            // Runs on the main thread about once a second for 30 s (30000 ms in 1000 ms steps).
            // The first tick that sees timer true hides the bar, and later ticks set GONE again
            // without visible change. Hiding depends on a tick seeing the flag within those 30 s,
            // because onFinish does nothing.
            public void onTick(long millisUntilFinished) {
                if(timer)
                    progressBar.setVisibility(View.GONE);
            }
            // Nothing happens at the end of the countdown; all hiding is done in onTick.
            public void onFinish() {}
        }.start();
    }

    /**
     * Starts one loader thread per onCreate call, so each new instance of the activity gets its
     * own pool and its own loader.
     */
    private void mainProcessing() {

        // A null ThreadGroup puts the thread in the creating thread's group; the name "Background"
        // only labels it in debugging tools.
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        thread.start();
    }

    /**
     * Loads the player for button 41 first, then the image clip, then the pool clips for buttons 1
     * to 100 in order, and last raises timer. It is synchronized on the activity, the same monitor
     * as onDestroy, so the pool cannot be released while loads are in progress. The ids land in
     * plain fields that the main thread reads without taking the lock.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (this.soundPool == null) return;

        // MediaPlayer.create prepares the clip before returning and gives null when it cannot,
        // which is why button 41's listener and onDestroy both test for null. Doing it here keeps
        // that blocking preparation off the main thread, and the volatile field lets the main
        // thread see the player once assigned.
        line41s = MediaPlayer.create(caustic_pg.this, R.raw.caustik_k_21);

        // The last argument is the load priority, which SoundPool does not use; 1 is passed for
        // every clip. load returns an id at once and decodes afterwards, so a tap soon after this
        // line can still be silent.
        this.line62s = this.soundPool.load(this, R.raw.caustik_mozambik, 1);

        // Buttons 1 to 20 take caustik_i_1 to caustik_i_20 one for one, so button N plays
        // caustik_i_N. The long-press listeners open the same resources.
        this.line1s = this.soundPool.load(this, R.raw.caustik_i_1, 1);
        this.line2s = this.soundPool.load(this, R.raw.caustik_i_2, 1);
        this.line3s = this.soundPool.load(this, R.raw.caustik_i_3, 1);
        this.line4s = this.soundPool.load(this, R.raw.caustik_i_4, 1);
        this.line5s = this.soundPool.load(this, R.raw.caustik_i_5, 1);
        this.line6s = this.soundPool.load(this, R.raw.caustik_i_6, 1);
        this.line7s = this.soundPool.load(this, R.raw.caustik_i_7, 1);
        this.line8s = this.soundPool.load(this, R.raw.caustik_i_8, 1);
        this.line9s = this.soundPool.load(this, R.raw.caustik_i_9, 1);
        this.line10s = this.soundPool.load(this, R.raw.caustik_i_10, 1);
        this.line11s = this.soundPool.load(this, R.raw.caustik_i_11, 1);
        this.line12s = this.soundPool.load(this, R.raw.caustik_i_12, 1);
        this.line13s = this.soundPool.load(this, R.raw.caustik_i_13, 1);
        this.line14s = this.soundPool.load(this, R.raw.caustik_i_14, 1);
        this.line15s = this.soundPool.load(this, R.raw.caustik_i_15, 1);
        this.line16s = this.soundPool.load(this, R.raw.caustik_i_16, 1);
        this.line17s = this.soundPool.load(this, R.raw.caustik_i_17, 1);
        this.line18s = this.soundPool.load(this, R.raw.caustik_i_18, 1);
        this.line19s = this.soundPool.load(this, R.raw.caustik_i_19, 1);
        this.line20s = this.soundPool.load(this, R.raw.caustik_i_20, 1);

        // Buttons 21 to 61 take the caustik_k clips numbered 20 lower: button 21 gets caustik_k_1,
        // button 45 gets caustik_k_25 (45 − 20), and button 61 gets caustik_k_41.
        this.line21s = this.soundPool.load(this, R.raw.caustik_k_1, 1);
        this.line22s = this.soundPool.load(this, R.raw.caustik_k_2, 1);
        this.line23s = this.soundPool.load(this, R.raw.caustik_k_3, 1);
        this.line24s = this.soundPool.load(this, R.raw.caustik_k_4, 1);
        this.line25s = this.soundPool.load(this, R.raw.caustik_k_5, 1);
        this.line26s = this.soundPool.load(this, R.raw.caustik_k_6, 1);
        this.line27s = this.soundPool.load(this, R.raw.caustik_k_7, 1);
        this.line28s = this.soundPool.load(this, R.raw.caustik_k_8, 1);
        this.line29s = this.soundPool.load(this, R.raw.caustik_k_9, 1);
        this.line30s = this.soundPool.load(this, R.raw.caustik_k_10, 1);
        this.line31s = this.soundPool.load(this, R.raw.caustik_k_11, 1);
        this.line32s = this.soundPool.load(this, R.raw.caustik_k_12, 1);
        this.line33s = this.soundPool.load(this, R.raw.caustik_k_13, 1);
        this.line34s = this.soundPool.load(this, R.raw.caustik_k_14, 1);
        this.line35s = this.soundPool.load(this, R.raw.caustik_k_15, 1);
        this.line36s = this.soundPool.load(this, R.raw.caustik_k_16, 1);
        this.line37s = this.soundPool.load(this, R.raw.caustik_k_17, 1);
        this.line38s = this.soundPool.load(this, R.raw.caustik_k_18, 1);
        this.line39s = this.soundPool.load(this, R.raw.caustik_k_19, 1);
        this.line40s = this.soundPool.load(this, R.raw.caustik_k_20, 1);
        // caustik_k_22 follows caustik_k_20 because caustik_k_21, button 41's clip, went into the
        // MediaPlayer at the top of this method, not into the pool.
        this.line42s = this.soundPool.load(this, R.raw.caustik_k_22, 1);
        this.line43s = this.soundPool.load(this, R.raw.caustik_k_23, 1);
        this.line44s = this.soundPool.load(this, R.raw.caustik_k_24, 1);
        this.line45s = this.soundPool.load(this, R.raw.caustik_k_25, 1);
        this.line46s = this.soundPool.load(this, R.raw.caustik_k_26, 1);
        this.line47s = this.soundPool.load(this, R.raw.caustik_k_27, 1);
        this.line48s = this.soundPool.load(this, R.raw.caustik_k_28, 1);
        this.line49s = this.soundPool.load(this, R.raw.caustik_k_29, 1);
        this.line50s = this.soundPool.load(this, R.raw.caustik_k_30, 1);
        this.line51s = this.soundPool.load(this, R.raw.caustik_k_31, 1);
        this.line52s = this.soundPool.load(this, R.raw.caustik_k_32, 1);
        this.line53s = this.soundPool.load(this, R.raw.caustik_k_33, 1);
        this.line54s = this.soundPool.load(this, R.raw.caustik_k_34, 1);
        this.line55s = this.soundPool.load(this, R.raw.caustik_k_35, 1);
        this.line56s = this.soundPool.load(this, R.raw.caustik_k_36, 1);
        this.line57s = this.soundPool.load(this, R.raw.caustik_k_37, 1);
        this.line58s = this.soundPool.load(this, R.raw.caustik_k_38, 1);
        this.line59s = this.soundPool.load(this, R.raw.caustik_k_39, 1);
        this.line60s = this.soundPool.load(this, R.raw.caustik_k_40, 1);
        // Last caustik_k clip; there is no line62s load in this run, since the image's clip was
        // loaded first.
        this.line61s = this.soundPool.load(this, R.raw.caustik_k_41, 1);

        // Buttons 63 to 79 take the caustik_o clips numbered 61 lower: button 63 gets caustik_o_2
        // (63 − 61) and button 79 gets caustik_o_18.
        this.line63s = this.soundPool.load(this, R.raw.caustik_o_2, 1);
        this.line64s = this.soundPool.load(this, R.raw.caustik_o_3, 1);
        this.line65s = this.soundPool.load(this, R.raw.caustik_o_4, 1);
        this.line66s = this.soundPool.load(this, R.raw.caustik_o_5, 1);
        this.line67s = this.soundPool.load(this, R.raw.caustik_o_6, 1);
        this.line68s = this.soundPool.load(this, R.raw.caustik_o_7, 1);
        this.line69s = this.soundPool.load(this, R.raw.caustik_o_8, 1);
        this.line70s = this.soundPool.load(this, R.raw.caustik_o_9, 1);
        this.line71s = this.soundPool.load(this, R.raw.caustik_o_10, 1);
        this.line72s = this.soundPool.load(this, R.raw.caustik_o_11, 1);
        this.line73s = this.soundPool.load(this, R.raw.caustik_o_12, 1);
        this.line74s = this.soundPool.load(this, R.raw.caustik_o_13, 1);
        this.line75s = this.soundPool.load(this, R.raw.caustik_o_14, 1);
        this.line76s = this.soundPool.load(this, R.raw.caustik_o_15, 1);
        this.line77s = this.soundPool.load(this, R.raw.caustik_o_16, 1);
        this.line78s = this.soundPool.load(this, R.raw.caustik_o_17, 1);
        this.line79s = this.soundPool.load(this, R.raw.caustik_o_18, 1);
        // caustik_o_1 goes to button 80, after the rest of the run. Button 80's long press opens
        // the same resource, so what it plays and what it saves stay matched.
        this.line80s = this.soundPool.load(this, R.raw.caustik_o_1, 1);

        // Buttons 81 to 100 take caustik_s_1 to caustik_s_20, numbered 80 lower: button 90 gets
        // caustik_s_10.
        this.line81s = this.soundPool.load(this, R.raw.caustik_s_1, 1);
        this.line82s = this.soundPool.load(this, R.raw.caustik_s_2, 1);
        this.line83s = this.soundPool.load(this, R.raw.caustik_s_3, 1);
        this.line84s = this.soundPool.load(this, R.raw.caustik_s_4, 1);
        this.line85s = this.soundPool.load(this, R.raw.caustik_s_5, 1);
        this.line86s = this.soundPool.load(this, R.raw.caustik_s_6, 1);
        this.line87s = this.soundPool.load(this, R.raw.caustik_s_7, 1);
        this.line88s = this.soundPool.load(this, R.raw.caustik_s_8, 1);
        this.line89s = this.soundPool.load(this, R.raw.caustik_s_9, 1);
        this.line90s = this.soundPool.load(this, R.raw.caustik_s_10, 1);
        this.line91s = this.soundPool.load(this, R.raw.caustik_s_11, 1);
        this.line92s = this.soundPool.load(this, R.raw.caustik_s_12, 1);
        this.line93s = this.soundPool.load(this, R.raw.caustik_s_13, 1);
        this.line94s = this.soundPool.load(this, R.raw.caustik_s_14, 1);
        this.line95s = this.soundPool.load(this, R.raw.caustik_s_15, 1);
        this.line96s = this.soundPool.load(this, R.raw.caustik_s_16, 1);
        this.line97s = this.soundPool.load(this, R.raw.caustik_s_17, 1);
        this.line98s = this.soundPool.load(this, R.raw.caustik_s_18, 1);
        this.line99s = this.soundPool.load(this, R.raw.caustik_s_19, 1);
        this.line100s = this.soundPool.load(this, R.raw.caustik_s_20, 1);

        // Set only after all 99 load calls, so once the countdown hides the bar every id field
        // holds its final value.
        timer = true;
    }

    /**
     * Plays a pool clip once at full volume on both channels: priority 0, loop 0 (no repeat) and
     * rate 1 (normal speed). An id of 0, or one whose clip has not finished decoding, gets a
     * stream id of 0 back and nothing is heard. The returned stream id is discarded, so a started
     * clip cannot be stopped or changed from here.
     */
    public void soundPlay(int id){
        this.soundPool.play(id, 1, 1, 0, 0, 1);
    }

    /**
     * Attaches a tap listener to each button and then a long-press listener to each, and is called
     * once from onCreate before the loader has stored any id. The listeners read the id fields at
     * tap time, so ids stored later take effect without reattaching. Calling it again would
     * replace every listener, since a view keeps only one of each kind.
     */
    public void addListenerOnButton() {

        // Each tap listener from here to button 100, apart from button 41's, passes its own lineNs
        // field to soundPlay: button 7 plays line7s, the id loaded from caustik_i_7.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Button 10 plays line10s, loaded from caustik_i_10; the caustik_i run needs no offset.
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

        // From button 21 the ids point at caustik_k clips: line21s was loaded from caustik_k_1.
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

        // Button 40 is the last before the MediaPlayer button; line40s was loaded from
        // caustik_k_20.
        line40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line40s);
            }
        });

        // Button 41 plays through line41s, so it stays silent until the background thread has
        // created that player.
        line41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start on a player that is already playing has no effect, so a second tap
                // mid-clip does not restart it. After the clip has run to its end, start plays it
                // again from the beginning.
                if (line41s != null) line41s.start();
            }
        });

        // Pool playback resumes with button 42, whose id line42s was loaded from caustik_k_22.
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

        // Button 61 plays the last caustik_k clip, caustik_k_41; the next listener belongs to
        // button 63.
        line61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line61s);
            }
        });

        // Button 63 plays caustik_o_2; no button 62 exists, and the image's tap covers line62s.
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

        // Button 70 plays line70s, loaded from caustik_o_9 (70 − 61).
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

        // Button 80 plays caustik_o_1, the clip loaded apart from the rest of the caustik_o run.
        line80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line80s);
            }
        });

        // Buttons 81 to 100 play the caustik_s clips, with line81s loaded from caustik_s_1.
        line81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line81s);
            }
        });

        line82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line82s);
            }
        });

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

        // Last tap listener; line100s was loaded from caustik_s_20.
        line100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line100s);
            }
        });

        //SETTINGS
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every long-press listener from here to button 100 follows the image's pattern:
                // clear tp, open the button's own raw clip into st, show the dialog and return
                // false. The resource opened always matches the one that button's tap plays, so
                // the saved sound is the one heard.
                tp = 0;
                // Opening the stream here, not in showDialog, means the dialog needs no link to
                // the pressed button; st is the only link.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_1);
                showDialog();
                return false;
            }
        });

        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_2);
                showDialog();
                return false;
            }
        });

        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_3);
                showDialog();
                return false;
            }
        });

        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_4);
                showDialog();
                return false;
            }
        });

        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_5);
                showDialog();
                return false;
            }
        });

        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_6);
                showDialog();
                return false;
            }
        });

        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_7);
                showDialog();
                return false;
            }
        });

        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_8);
                showDialog();
                return false;
            }
        });

        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_9);
                showDialog();
                return false;
            }
        });

        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_10);
                showDialog();
                return false;
            }
        });

        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_11);
                showDialog();
                return false;
            }
        });

        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_12);
                showDialog();
                return false;
            }
        });

        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_13);
                showDialog();
                return false;
            }
        });

        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_14);
                showDialog();
                return false;
            }
        });

        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_15);
                showDialog();
                return false;
            }
        });

        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_16);
                showDialog();
                return false;
            }
        });

        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_17);
                showDialog();
                return false;
            }
        });

        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_18);
                showDialog();
                return false;
            }
        });

        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_19);
                showDialog();
                return false;
            }
        });

        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 20's long press opens caustik_i_20, the end of the caustik_i run.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_i_20);
                showDialog();
                return false;
            }
        });

        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 21 opens caustik_k_1, the same clip whose id line21s holds.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_1);
                showDialog();
                return false;
            }
        });

        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_2);
                showDialog();
                return false;
            }
        });

        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_3);
                showDialog();
                return false;
            }
        });

        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_4);
                showDialog();
                return false;
            }
        });

        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_5);
                showDialog();
                return false;
            }
        });

        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_6);
                showDialog();
                return false;
            }
        });

        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_7);
                showDialog();
                return false;
            }
        });

        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_8);
                showDialog();
                return false;
            }
        });

        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_9);
                showDialog();
                return false;
            }
        });

        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_10);
                showDialog();
                return false;
            }
        });

        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_11);
                showDialog();
                return false;
            }
        });

        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_12);
                showDialog();
                return false;
            }
        });

        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_13);
                showDialog();
                return false;
            }
        });

        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_14);
                showDialog();
                return false;
            }
        });

        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_15);
                showDialog();
                return false;
            }
        });

        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_16);
                showDialog();
                return false;
            }
        });

        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_17);
                showDialog();
                return false;
            }
        });

        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_18);
                showDialog();
                return false;
            }
        });

        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_19);
                showDialog();
                return false;
            }
        });

        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_20);
                showDialog();
                return false;
            }
        });

        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 41 opens caustik_k_21 as a stream of its own. The MediaPlayer holding
                // that clip is neither used nor touched by saving.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_21);
                showDialog();
                return false;
            }
        });

        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 42 opens caustik_k_22, continuing the run that skips past the MediaPlayer
                // clip.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_22);
                showDialog();
                return false;
            }
        });

        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_23);
                showDialog();
                return false;
            }
        });

        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_24);
                showDialog();
                return false;
            }
        });

        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_25);
                showDialog();
                return false;
            }
        });

        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_26);
                showDialog();
                return false;
            }
        });

        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_27);
                showDialog();
                return false;
            }
        });

        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_28);
                showDialog();
                return false;
            }
        });

        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_29);
                showDialog();
                return false;
            }
        });

        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_30);
                showDialog();
                return false;
            }
        });

        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_31);
                showDialog();
                return false;
            }
        });

        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_32);
                showDialog();
                return false;
            }
        });

        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_33);
                showDialog();
                return false;
            }
        });

        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_34);
                showDialog();
                return false;
            }
        });

        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_35);
                showDialog();
                return false;
            }
        });

        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_36);
                showDialog();
                return false;
            }
        });

        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_37);
                showDialog();
                return false;
            }
        });

        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_38);
                showDialog();
                return false;
            }
        });

        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_39);
                showDialog();
                return false;
            }
        });

        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_40);
                showDialog();
                return false;
            }
        });

        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 61 opens caustik_k_41, and the next listener is button 63's.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_k_41);
                showDialog();
                return false;
            }
        });

        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 63 opens caustik_o_2, matching line63s.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_2);
                showDialog();
                return false;
            }
        });

        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_3);
                showDialog();
                return false;
            }
        });

        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_4);
                showDialog();
                return false;
            }
        });

        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_5);
                showDialog();
                return false;
            }
        });

        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_6);
                showDialog();
                return false;
            }
        });

        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_7);
                showDialog();
                return false;
            }
        });

        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_8);
                showDialog();
                return false;
            }
        });

        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 70 opens caustik_o_9, the same clip line70s was loaded from.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_9);
                showDialog();
                return false;
            }
        });

        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_10);
                showDialog();
                return false;
            }
        });

        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_11);
                showDialog();
                return false;
            }
        });

        line73.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_12);
                showDialog();
                return false;
            }
        });

        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_13);
                showDialog();
                return false;
            }
        });

        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_14);
                showDialog();
                return false;
            }
        });

        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_15);
                showDialog();
                return false;
            }
        });

        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_16);
                showDialog();
                return false;
            }
        });

        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_17);
                showDialog();
                return false;
            }
        });

        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_18);
                showDialog();
                return false;
            }
        });

        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 80 opens caustik_o_1, matching the id in line80s.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_o_1);
                showDialog();
                return false;
            }
        });

        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Button 81 starts the caustik_s run at caustik_s_1.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_1);
                showDialog();
                return false;
            }
        });

        line82.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_2);
                showDialog();
                return false;
            }
        });

        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_3);
                showDialog();
                return false;
            }
        });

        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_4);
                showDialog();
                return false;
            }
        });

        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_5);
                showDialog();
                return false;
            }
        });

        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_6);
                showDialog();
                return false;
            }
        });

        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_7);
                showDialog();
                return false;
            }
        });

        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_8);
                showDialog();
                return false;
            }
        });

        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_9);
                showDialog();
                return false;
            }
        });

        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_10);
                showDialog();
                return false;
            }
        });

        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_11);
                showDialog();
                return false;
            }
        });

        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_12);
                showDialog();
                return false;
            }
        });

        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_13);
                showDialog();
                return false;
            }
        });

        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_14);
                showDialog();
                return false;
            }
        });

        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_15);
                showDialog();
                return false;
            }
        });

        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_16);
                showDialog();
                return false;
            }
        });

        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_17);
                showDialog();
                return false;
            }
        });

        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_18);
                showDialog();
                return false;
            }
        });

        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_19);
                showDialog();
                return false;
            }
        });

        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Last long-press listener, for caustik_s_20; the image's long-press listener was
                // attached in onCreate instead.
                st = getBaseContext().getResources().openRawResource(R.raw.caustik_s_20);
                showDialog();
                return false;
            }
        });

    }

    /**
     * The item's position decides the target: 0 gives tp 1 (ringtone), 1 gives tp 2
     * (notification), 2 gives tp 3 (alarm). setRingtone picks the file name, title and
     * RingtoneManager type from tp. Reordering the array therefore means changing the switch to
     * match. Dismissing the dialog only closes st, unread.
     */
    protected void showDialog() {
        // A new dialog is built on each long press, using the app's AlertDialogCustom style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

        builder.setTitle("Set this sound as:");
        // The labels' order must stay in step with the case numbers in the switch below.
        String[] array = { "Ringtone", "Notification", "Alarm" };
        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's position, and only 0, 1 and 2 exist. Each case stores
                // tp in the field and then hands the same value to setRingtone as its parameter.
                // Example: tapping "Alarm" gives which 2 and tp 3, so setRingtone saves under the
                // alarm name and calls setActualDefaultRingtoneUri with TYPE_ALARM.
                switch (which){
                    case 0: tp = 1;
                        setRingtone(tp, st); break;
                    case 1: tp = 2;
                        setRingtone(tp, st); break;
                    case 2: tp = 3;
                        setRingtone(tp, st); break;
                }
            }
        });

        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Picking an item also dismisses the dialog after the click handler has run, so this
            // runs after setRingtone has already closed st, and an IOException from the second
            // close is dropped. When the dialog is backed out of with no choice, this is the only
            // close the stream gets.
            public void onDismiss(DialogInterface dialog) {
                try {
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // show displays the dialog without blocking; the method returns before any item is picked.
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Copies the clip in sound to a file under external storage, registers that file as a media
     * store row, and makes it the default for the type in tp (1 ringtone, 2 notification, 3
     * alarm). Every outcome is reported with a toast. Reaching the copy needs
     * WRITE_EXTERNAL_STORAGE, and the final step writes system settings, which needs the
     * write-settings permission.
     */
    protected void setRingtone(int tp, InputStream sound){
        // The check only reads the current grant; nothing here asks the user for it, so without it
        // each attempt ends at the toast below.
        if (ContextCompat.checkSelfPermission(caustic_pg.this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // In this branch sound is neither read nor closed; the dialog's dismiss listener
            // closes it, and this.tp keeps the value showDialog stored.
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();

            toast.show();

        }
        else {
            // Stays null only when the read throws, and that path returns before buffer is used.
            byte[] buffer = null;

            try {
                // The buffer is sized from available() and filled by one read call, and the code
                // treats that as the whole clip. For a stream that reports 48000 bytes, 48000
                // bytes are allocated and later written out. Closing here makes the dismiss
                // listener's close a second one.
                int size = sound.available();
                buffer = new byte[size];
                sound.read(buffer);
                sound.close();
            } catch (IOException e) {
                // A read failure ends the attempt before any file or media store change. If the
                // read threw, close above was skipped, and the dismiss listener closes the stream
                // instead.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            String filename;

            // The folder is media/audio/ under the external storage root, ending in a slash so the
            // file name can be appended directly: a root of /sdcard gives /sdcard/media/audio/
            // followed by the name.
            String file_path = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";

            // One fixed name per type and no extension, so saving a new ringtone overwrites the
            // previous ringtone file while the notification and alarm files stay. A tp outside 1
            // to 3, which showDialog never passes, falls to the shorter name.
            if(tp == 1) filename = "ApexRingtone";
            else if(tp == 2) filename = "ApexNotification";
            else if(tp == 3) filename = "ApexAlarm";
            else filename = "Apex";

            // mkdirs also creates any missing parent folders; if the folder still cannot be made,
            // opening the file below throws and the error toast is shown.
            if (!(new File(file_path)).exists()) {
                (new File(file_path)).mkdirs();

            }

            // try-with-resources closes the file whether the write succeeds or throws. On a throw
            // the method returns before any media store change.
            try (FileOutputStream savefile = new FileOutputStream(file_path + filename)) {
                savefile.write(buffer);

                savefile.flush();

            } catch (IOException e) {
                // Same message as a read failure, so the toast alone does not tell which step
                // failed.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // Same path as the file just written; sdFile's length below is therefore the size of
            // the copied clip.
            String path = file_path + filename;

            //File with ringtone
            File sdFile = new File(path);

            if (path != null) {
                // The row describes the file: DATA holds its absolute path, which the delete below
                // also matches on.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                // Titles follow tp just as the file name does; a tp outside 1 to 3 leaves the row
                // without a title.
                if (tp == 1) values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (tp == 2)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                else if (tp == 3) values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                // The MIME type is the same for every clip. The four flags below are all true
                // whatever tp is, so the file is listed as ringtone, notification, alarm and music
                // at once; tp only decides which default changes.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist column takes the app_name string resource.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath picks the external audio table for a path under the
                // external storage directory and the internal one otherwise. The path written
                // above lies under external storage.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Any older row for the same path is deleted first, so repeated saves of one type
                // replace the row rather than add another. Example: two ringtone saves in a row
                // write the same file, and after the second only one row points at it.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?",
                        new String[]{sdFile.getAbsolutePath()});
                // insert returns the new row's content uri, which is what becomes the default
                // below.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                // setActualDefaultRingtoneUri writes the system settings, so without the
                // write-settings permission it throws and the catch below turns that into the
                // permissions toast. The success toast is reached only after the call has
                // returned.
                try {
                    if (tp == 1)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE
                                , newUri);
                    else if (tp == 2)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION
                                , newUri);
                    else if (tp == 3)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM
                                , newUri);


                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();

                } catch (Throwable t) {

                    // Every Throwable from the block above, whatever its cause, leads to this same
                    // message.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }
            // Clears the field, not the parameter, once the media store step has been tried,
            // whether or not the default was set. The early returns above skip this, leaving
            // showDialog's value until the next long press resets it.
            this.tp = 0;
        }
    }

    /**
     * Runs on the main thread and takes the activity's monitor, so while the loader is still
     * loading, the main thread waits here until it ends. The pool is released and nulled before
     * the player is.
     */
    @Override
    protected synchronized void onDestroy(){
        // The lifecycle call comes first, as Android requires; the cleanup after it still runs in
        // the same call.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();

        // Frees every loaded clip at once; the ids left in the fields no longer refer to anything.
        this.soundPool.release();
        // A loader that has not yet taken the monitor then finds null and returns without loading
        // into a released pool.
        this.soundPool = null;

        // The player is released separately, because the pool's release does not cover it. It is
        // null when the clip could not be prepared or the loader never got to run.
        if (line41s != null) line41s.release();
        // Cleared so that button 41's null check skips playback on a released player.
        line41s = null;
    }


}
