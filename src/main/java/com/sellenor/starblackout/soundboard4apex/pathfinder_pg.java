/*
 * A tap on any of 100 buttons or the mozambik image plays a clip; a long press offers to make that
 * clip the ringtone, notification or alarm sound. onCreate builds a one-stream SoundPool and
 * starts a thread that loads all 101 clips and then sets timer, which is polled each second to
 * hide the progress bar. A long press keeps an open raw stream in st for a dialog whose choice
 * sets tp; setRingtone then copies the clip to external storage, registers it with the media store
 * and makes it the default. The loader and onDestroy lock the activity, so release waits for
 * loading.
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
 * One page of the app. Its state is shared across three threads of control: the UI thread runs the
 * listeners, the dialog and the countdown, a single background thread fills the sample IDs, and
 * onDestroy tears the pool down. No view reference or sample ID is held anywhere but in the fields
 * below.
 */
public class pathfinder_pg extends AppCompatActivity {

    /**
     * Built in onCreate before the loader thread starts, filled by that thread, read by every tap
     * through soundPlay, and released and set to null in onDestroy. All 101 sample IDs below
     * belong to this pool and mean nothing once it is released.
     */
    private SoundPool soundPool;

    /**
     * Fields come in pairs: lineNs holds the sample ID that load returned for a clip, and lineN is
     * the button whose tap plays it. The ID stays 0, its default, until the loader thread assigns
     * it, so a tap that arrives earlier plays no clip.
     */
    private int line1s;
    private Button line1;
    private int line2s;
    private Button line2;
    private int line3s;
    private Button line3;
    private int line4s;
    private Button line4;
    private int line5s;
    private Button line5;
    private int line6s;
    private Button line6;
    private int line7s;
    private Button line7;
    private int line8s;
    private Button line8;
    private int line9s;
    private Button line9;
    private int line10s;
    private Button line10;
    private int line11s;
    private Button line11;
    private int line12s;
    private Button line12;
    private int line13s;
    private Button line13;
    private int line14s;
    private Button line14;
    private int line15s;
    private Button line15;
    private int line16s;
    private Button line16;
    private int line17s;
    private Button line17;
    private int line18s;
    private Button line18;
    private int line19s;
    private Button line19;
    private int line20s;
    private Button line20;
    private int line21s;
    private Button line21;
    private int line22s;
    private Button line22;
    private int line23s;
    private Button line23;
    private int line24s;
    private Button line24;
    private int line25s;
    private Button line25;
    private int line26s;
    private Button line26;
    private int line27s;
    private Button line27;
    private int line28s;
    private Button line28;
    private int line29s;
    private Button line29;
    private int line30s;
    private Button line30;
    private int line31s;
    private Button line31;
    private int line32s;
    private Button line32;
    private int line33s;
    private Button line33;
    private int line34s;
    private Button line34;
    private int line35s;
    private Button line35;
    private int line36s;
    private Button line36;
    private int line37s;
    private Button line37;
    private int line38s;
    private Button line38;
    private int line39s;
    private Button line39;
    private int line40s;
    private Button line40;
    private int line41s;
    private Button line41;
    private int line42s;
    private Button line42;
    private int line43s;
    private Button line43;
    private int line44s;
    private Button line44;
    private int line45s;
    private Button line45;
    private int line46s;
    private Button line46;
    private int line47s;
    private Button line47;
    private int line48s;
    private Button line48;
    private int line49s;
    private Button line49;
    private int line50s;
    private Button line50;
    private int line51s;
    private Button line51;
    private int line52s;
    private Button line52;
    private int line53s;
    private Button line53;
    private int line54s;
    private Button line54;
    private int line55s;
    private Button line55;
    private int line56s;
    private Button line56;
    private int line57s;
    private Button line57;
    private int line58s;
    private Button line58;
    private int line59s;
    private Button line59;
    private int line60s;
    private Button line60;
    private int line61s;
    private Button line61;
    private int line62s;
    private Button line62;
    private int line63s;
    private Button line63;
    private int line64s;
    private Button line64;
    private int line65s;
    private Button line65;
    private int line66s;
    private Button line66;
    private int line67s;
    private Button line67;
    private int line68s;
    private Button line68;
    private int line69s;
    private Button line69;
    private int line70s;
    private Button line70;
    private int line71s;
    private Button line71;
    private int line72s;
    private Button line72;
    private int line73s;
    private Button line73;
    private int line74s;
    private Button line74;
    private int line75s;
    private Button line75;
    private int line76s;
    private Button line76;
    private int line77s;
    private Button line77;
    private int line78s;
    private Button line78;
    private int line79s;
    private Button line79;
    private int line80s;
    private Button line80;
    /**
     * Has no button of its own: the loader fills it with the mozambik clip and only the mozambik
     * image plays it. The button that would carry the number 81 is named line101 instead.
     */
    private int line81s;
    /**
     * This pair fills the first slot of the s group. The loader stores the first s clip here and
     * the layout view with id button101 plays it, while line82 to line100 carry the second to the
     * twentieth.
     */
    private int line101s;
    private Button line101;
    private int line82s;
    private Button line82;
    private int line83s;
    private Button line83;
    private int line84s;
    private Button line84;
    private int line85s;
    private Button line85;
    private int line86s;
    private Button line86;
    private int line87s;
    private Button line87;
    private int line88s;
    private Button line88;
    private int line89s;
    private Button line89;
    private int line90s;
    private Button line90;
    private int line91s;
    private Button line91;
    private int line92s;
    private Button line92;
    private int line93s;
    private Button line93;
    private int line94s;
    private Button line94;
    private int line95s;
    private Button line95;
    private int line96s;
    private Button line96;
    private int line97s;
    private Button line97;
    private int line98s;
    private Button line98;
    private int line99s;
    private Button line99;
    private int line100s;
    private Button line100;

    /**
     * The image that plays line81s on a tap and offers the same raw clip for a ringtone on a long
     * press.
     */
    ImageView mozambik;

    /**
     * The raw stream of the clip picked by the latest long press. Each long-press listener opens a
     * new one here, setRingtone reads it to the end and closes it, and the dialog's dismiss
     * listener closes it as well. A second long press before the dialog closes replaces the
     * reference.
     */
    private InputStream st;
    /**
     * The chosen target: 0 for none, 1 ringtone, 2 notification, 3 alarm. Each long press resets
     * it to 0, a dialog choice sets 1 to 3, and a run of setRingtone that gets past the permission
     * check and its early returns sets it back to 0.
     */
    private int tp = 0;

    /**
     * Shown by onCreate while the clips load; the countdown hides it once timer is true.
     */
    ProgressBar progressBar;
    /**
     * Written once by the loader thread after its last load call and read on the UI thread by each
     * countdown tick. It never goes back to false for the life of the page.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

// threads
    private void mainProcessing()
    {
        // Starts one new thread on each call; onCreate calls it once, after the pool exists.
        // Started earlier, the loader would find soundPool null, return at once and leave every
        // sample ID at 0, and timer would stay false, so the progress bar would stay up.
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        thread.start();
    }
    /**
     * Wraps the loader so the thread built in mainProcessing has a body to run; it carries no
     * state of its own.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable()
    {
        public void run()
        {
            // Runs off the UI thread, so the 101 load calls do not block the layout or the first
            // taps.
            backgroundThreadProcessing();
        }
    };
    /**
     * Loads every clip of the page into the pool and stores each returned ID in its field. Because
     * the method is synchronized on the activity, onDestroy, which takes the same lock, cannot
     * release the pool between two load calls. SoundPool decodes asynchronously, so a returned ID
     * may still point to a clip that is not ready, and a tap on it plays nothing until decoding
     * ends.
     */
    private synchronized void backgroundThreadProcessing()
    {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        //sounds preparations
        line81s = soundPool.load(this, R.raw.path_mozambik, 1);

        // The i group: clip i_n goes to line(n)s for n from 1 to 20, so i_7 is stored in line7s
        // and played by line7.
        line1s = soundPool.load(this, R.raw.path_i_1, 1);
        line2s = soundPool.load(this, R.raw.path_i_2, 1);
        line3s = soundPool.load(this, R.raw.path_i_3, 1);
        line4s = soundPool.load(this, R.raw.path_i_4, 1);
        line5s = soundPool.load(this, R.raw.path_i_5, 1);
        line6s = soundPool.load(this, R.raw.path_i_6, 1);
        line7s = soundPool.load(this, R.raw.path_i_7, 1);
        line8s = soundPool.load(this, R.raw.path_i_8, 1);
        line9s = soundPool.load(this, R.raw.path_i_9, 1);
        line10s = soundPool.load(this, R.raw.path_i_10, 1);
        line11s = soundPool.load(this, R.raw.path_i_11, 1);
        line12s = soundPool.load(this, R.raw.path_i_12, 1);
        line13s = soundPool.load(this, R.raw.path_i_13, 1);
        line14s = soundPool.load(this, R.raw.path_i_14, 1);
        line15s = soundPool.load(this, R.raw.path_i_15, 1);
        line16s = soundPool.load(this, R.raw.path_i_16, 1);
        line17s = soundPool.load(this, R.raw.path_i_17, 1);
        line18s = soundPool.load(this, R.raw.path_i_18, 1);
        line19s = soundPool.load(this, R.raw.path_i_19, 1);
        line20s = soundPool.load(this, R.raw.path_i_20, 1);

        // The k group: clip k_n goes to line(n+20)s for n from 1 to 40. For example k_21 lands in
        // line41s and is played by line41, and k_40 in line60s.
        line21s = soundPool.load(this, R.raw.path_k_1, 1);
        line22s = soundPool.load(this, R.raw.path_k_2, 1);
        line23s = soundPool.load(this, R.raw.path_k_3, 1);
        line24s = soundPool.load(this, R.raw.path_k_4, 1);
        line25s = soundPool.load(this, R.raw.path_k_5, 1);
        line26s = soundPool.load(this, R.raw.path_k_6, 1);
        line27s = soundPool.load(this, R.raw.path_k_7, 1);
        line28s = soundPool.load(this, R.raw.path_k_8, 1);
        line29s = soundPool.load(this, R.raw.path_k_9, 1);
        line30s = soundPool.load(this, R.raw.path_k_10, 1);
        line31s = soundPool.load(this, R.raw.path_k_11, 1);
        line32s = soundPool.load(this, R.raw.path_k_12, 1);
        line33s = soundPool.load(this, R.raw.path_k_13, 1);
        line34s = soundPool.load(this, R.raw.path_k_14, 1);
        line35s = soundPool.load(this, R.raw.path_k_15, 1);
        line36s = soundPool.load(this, R.raw.path_k_16, 1);
        line37s = soundPool.load(this, R.raw.path_k_17, 1);
        line38s = soundPool.load(this, R.raw.path_k_18, 1);
        line39s = soundPool.load(this, R.raw.path_k_19, 1);
        line40s = soundPool.load(this, R.raw.path_k_20, 1);
        line41s = soundPool.load(this, R.raw.path_k_21, 1);
        line42s = soundPool.load(this, R.raw.path_k_22, 1);
        line43s = soundPool.load(this, R.raw.path_k_23, 1);
        line44s = soundPool.load(this, R.raw.path_k_24, 1);
        line45s = soundPool.load(this, R.raw.path_k_25, 1);
        line46s = soundPool.load(this, R.raw.path_k_26, 1);
        line47s = soundPool.load(this, R.raw.path_k_27, 1);
        line48s = soundPool.load(this, R.raw.path_k_28, 1);
        line49s = soundPool.load(this, R.raw.path_k_29, 1);
        line50s = soundPool.load(this, R.raw.path_k_30, 1);
        line51s = soundPool.load(this, R.raw.path_k_31, 1);
        line52s = soundPool.load(this, R.raw.path_k_32, 1);
        line53s = soundPool.load(this, R.raw.path_k_33, 1);
        line54s = soundPool.load(this, R.raw.path_k_34, 1);
        line55s = soundPool.load(this, R.raw.path_k_35, 1);
        line56s = soundPool.load(this, R.raw.path_k_36, 1);
        line57s = soundPool.load(this, R.raw.path_k_37, 1);
        line58s = soundPool.load(this, R.raw.path_k_38, 1);
        line59s = soundPool.load(this, R.raw.path_k_39, 1);
        line60s = soundPool.load(this, R.raw.path_k_40, 1);

        // The o group is shifted by one: line61s takes o_20, and line62s to line80s take o_1 to
        // o_19, that is lineNs holds o_(N-61). For example line70s gets o_9, since 70 - 61 = 9.
        // The long-press listeners use the same pairing, so each o button plays and offers the
        // same clip.
        line61s = soundPool.load(this, R.raw.path_o_20, 1);
        line62s = soundPool.load(this, R.raw.path_o_1, 1);
        line63s = soundPool.load(this, R.raw.path_o_2, 1);
        line64s = soundPool.load(this, R.raw.path_o_3, 1);
        line65s = soundPool.load(this, R.raw.path_o_4, 1);
        line66s = soundPool.load(this, R.raw.path_o_5, 1);
        line67s = soundPool.load(this, R.raw.path_o_6, 1);
        line68s = soundPool.load(this, R.raw.path_o_7, 1);
        line69s = soundPool.load(this, R.raw.path_o_8, 1);
        line70s = soundPool.load(this, R.raw.path_o_9, 1);
        line71s = soundPool.load(this, R.raw.path_o_10, 1);
        line72s = soundPool.load(this, R.raw.path_o_11, 1);
        line73s = soundPool.load(this, R.raw.path_o_12, 1);
        line74s = soundPool.load(this, R.raw.path_o_13, 1);
        line75s = soundPool.load(this, R.raw.path_o_14, 1);
        line76s = soundPool.load(this, R.raw.path_o_15, 1);
        line77s = soundPool.load(this, R.raw.path_o_16, 1);
        line78s = soundPool.load(this, R.raw.path_o_17, 1);
        line79s = soundPool.load(this, R.raw.path_o_18, 1);
        line80s = soundPool.load(this, R.raw.path_o_19, 1);

        // The s group: line101s takes s_1, and line82s to line100s take s_2 to s_20, so lineNs
        // holds s_(N-80) for N from 82 to 100; for example line90s gets s_10.
        line101s = soundPool.load(this, R.raw.path_s_1, 1);
        line82s = soundPool.load(this, R.raw.path_s_2, 1);
        line83s = soundPool.load(this, R.raw.path_s_3, 1);
        line84s = soundPool.load(this, R.raw.path_s_4, 1);
        line85s = soundPool.load(this, R.raw.path_s_5, 1);
        line86s = soundPool.load(this, R.raw.path_s_6, 1);
        line87s = soundPool.load(this, R.raw.path_s_7, 1);
        line88s = soundPool.load(this, R.raw.path_s_8, 1);
        line89s = soundPool.load(this, R.raw.path_s_9, 1);
        line90s = soundPool.load(this, R.raw.path_s_10, 1);
        line91s = soundPool.load(this, R.raw.path_s_11, 1);
        line92s = soundPool.load(this, R.raw.path_s_12, 1);
        line93s = soundPool.load(this, R.raw.path_s_13, 1);
        line94s = soundPool.load(this, R.raw.path_s_14, 1);
        line95s = soundPool.load(this, R.raw.path_s_15, 1);
        line96s = soundPool.load(this, R.raw.path_s_16, 1);
        line97s = soundPool.load(this, R.raw.path_s_17, 1);
        line98s = soundPool.load(this, R.raw.path_s_18, 1);
        line99s = soundPool.load(this, R.raw.path_s_19, 1);
        line100s = soundPool.load(this, R.raw.path_s_20, 1);

        // Set only after the last load call has returned, so the progress bar cannot hide while
        // calls are still being issued. It says nothing about decoding, which may still be running
        // in the pool.
        timer = true;
    }

    public void soundPlay(int id)
    {
        // The pool was built with room for one stream, so at most one clip sounds at a time. Each
        // play asks for full volume on both channels, priority 0, no repeat (loop 0) and normal
        // speed (rate 1). With every stream at the same priority 0, a new play stops the older
        // stream, so a tap cuts off the clip still playing. An ID of a clip not yet decoded plays
        // nothing.
        soundPool.play(id, 1, 1, 0, 0, 1);
    }

    /**
     * Order matters here. The views are found first, then the pool is built, then the loader
     * thread starts, then the listeners are attached, and last the countdown starts. The loader
     * needs the pool, and addListenerOnButton needs every button field already set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, the progress bar, the mozambik image and all views
        // from button1 to button101 except button81. findViewById returns null for an id that is
        // missing, and the listener setup would then throw a NullPointerException.
        setContentView(R.layout.activity_pathfinder_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the layout's toolbar the action bar of the page.
        setSupportActionBar(toolbar);

        //loading progress
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Shown from the start so the user sees that clips are still loading; only a countdown
        // tick after timer turns true hides it.
        progressBar.setVisibility(View.VISIBLE);


        //mozambik
        mozambik = (ImageView) this.findViewById(R.id.mozambik);
        // A tap plays the clip whose ID the loader stored in line81s. Before that the field is 0
        // and the tap plays no clip.
        mozambik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {soundPlay(line81s); }});
        // Same pattern as the button long presses: reset tp, open the raw mozambik clip into st,
        // show the dialog. Returning false leaves the long press unconsumed, so releasing the
        // finger also delivers the tap and plays the clip.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_mozambik); showDialog(); return false; }});

        //buttons i
        line1=(Button)findViewById(R.id.button1);
        line2=(Button)findViewById(R.id.button2);
        line3=(Button)findViewById(R.id.button3);
        line4=(Button)findViewById(R.id.button4);
        line5=(Button)findViewById(R.id.button5);
        line6=(Button)findViewById(R.id.button6);
        line7=(Button)findViewById(R.id.button7);
        line8=(Button)findViewById(R.id.button8);
        line9=(Button)findViewById(R.id.button9);
        line10=(Button)findViewById(R.id.button10);
        line11=(Button)findViewById(R.id.button11);
        line12=(Button)findViewById(R.id.button12);
        line13=(Button)findViewById(R.id.button13);
        line14=(Button)findViewById(R.id.button14);
        line15=(Button)findViewById(R.id.button15);
        line16=(Button)findViewById(R.id.button16);
        line17=(Button)findViewById(R.id.button17);
        line18=(Button)findViewById(R.id.button18);
        line19=(Button)findViewById(R.id.button19);
        line20=(Button)findViewById(R.id.button20);

        //buttons k
        line21=(Button)findViewById(R.id.button21);
        line22=(Button)findViewById(R.id.button22);
        line23=(Button)findViewById(R.id.button23);
        line24=(Button)findViewById(R.id.button24);
        line25=(Button)findViewById(R.id.button25);
        line26=(Button)findViewById(R.id.button26);
        line27=(Button)findViewById(R.id.button27);
        line28=(Button)findViewById(R.id.button28);
        line29=(Button)findViewById(R.id.button29);
        line30=(Button)findViewById(R.id.button30);
        line31=(Button)findViewById(R.id.button31);
        line32=(Button)findViewById(R.id.button32);
        line33=(Button)findViewById(R.id.button33);
        line34=(Button)findViewById(R.id.button34);
        line35=(Button)findViewById(R.id.button35);
        line36=(Button)findViewById(R.id.button36);
        line37=(Button)findViewById(R.id.button37);
        line38=(Button)findViewById(R.id.button38);
        line39=(Button)findViewById(R.id.button39);
        line40=(Button)findViewById(R.id.button40);

        // The second half of the k group, button41 to button60.
        line41=(Button)findViewById(R.id.button41);
        line42=(Button)findViewById(R.id.button42);
        line43=(Button)findViewById(R.id.button43);
        line44=(Button)findViewById(R.id.button44);
        line45=(Button)findViewById(R.id.button45);
        line46=(Button)findViewById(R.id.button46);
        line47=(Button)findViewById(R.id.button47);
        line48=(Button)findViewById(R.id.button48);
        line49=(Button)findViewById(R.id.button49);
        line50=(Button)findViewById(R.id.button50);
        line51=(Button)findViewById(R.id.button51);
        line52=(Button)findViewById(R.id.button52);
        line53=(Button)findViewById(R.id.button53);
        line54=(Button)findViewById(R.id.button54);
        line55=(Button)findViewById(R.id.button55);
        line56=(Button)findViewById(R.id.button56);
        line57=(Button)findViewById(R.id.button57);
        line58=(Button)findViewById(R.id.button58);
        line59=(Button)findViewById(R.id.button59);
        line60=(Button)findViewById(R.id.button60);

        //buttons o
        line61=(Button)findViewById(R.id.button61);
        line62=(Button)findViewById(R.id.button62);
        line63=(Button)findViewById(R.id.button63);
        line64=(Button)findViewById(R.id.button64);
        line65=(Button)findViewById(R.id.button65);
        line66=(Button)findViewById(R.id.button66);
        line67=(Button)findViewById(R.id.button67);
        line68=(Button)findViewById(R.id.button68);
        line69=(Button)findViewById(R.id.button69);
        line70=(Button)findViewById(R.id.button70);
        line71=(Button)findViewById(R.id.button71);
        line72=(Button)findViewById(R.id.button72);
        line73=(Button)findViewById(R.id.button73);
        line74=(Button)findViewById(R.id.button74);
        line75=(Button)findViewById(R.id.button75);
        line76=(Button)findViewById(R.id.button76);
        line77=(Button)findViewById(R.id.button77);
        line78=(Button)findViewById(R.id.button78);
        line79=(Button)findViewById(R.id.button79);
        line80=(Button)findViewById(R.id.button80);

        //buttons s
        line101=(Button)findViewById(R.id.button101);
        line82=(Button)findViewById(R.id.button82);
        line83=(Button)findViewById(R.id.button83);
        line84=(Button)findViewById(R.id.button84);
        line85=(Button)findViewById(R.id.button85);
        line86=(Button)findViewById(R.id.button86);
        line87=(Button)findViewById(R.id.button87);
        line88=(Button)findViewById(R.id.button88);
        line89=(Button)findViewById(R.id.button89);
        line90=(Button)findViewById(R.id.button90);
        line91=(Button)findViewById(R.id.button91);
        line92=(Button)findViewById(R.id.button92);
        line93=(Button)findViewById(R.id.button93);
        line94=(Button)findViewById(R.id.button94);
        line95=(Button)findViewById(R.id.button95);
        line96=(Button)findViewById(R.id.button96);
        line97=(Button)findViewById(R.id.button97);
        line98=(Button)findViewById(R.id.button98);
        line99=(Button)findViewById(R.id.button99);
        line100=(Button)findViewById(R.id.button100);

        //soundpool
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        //start Threads
        mainProcessing();

        //listeners
        addListenerOnButton();

        //progress bar
        countDownTimer = new CountDownTimer(30000, 1000) {
            // Runs on the UI thread once each second for up to 30 s. Setting GONE again on later
            // ticks changes nothing, so the bar stays hidden once timer is true.
            public void onTick(long millisUntilFinished) {
                if (timer) {progressBar.setVisibility(View.GONE);}
            }
            // Nothing happens when the 30 s run out. If timer was still false at the last tick,
            // the progress bar stays visible for as long as the page is open.
            public void onFinish() {
            }
        }.start();

    };


    /**
     * Attaches two listeners to each of the 100 buttons: a tap plays the button's sample, and a
     * long press offers the matching raw clip through showDialog. It must run after onCreate has
     * found every button, and the listeners read the sample fields at tap time, so IDs stored
     * later by the loader are used.
     */
    public void addListenerOnButton() {

        // Each listener reads its field when tapped, not when attached, so it picks up the ID that
        // the loader thread stores afterwards.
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

        // The k group taps: line21 to line60 play line21s to line60s.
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

        // The o group taps. Because of the shift in the loader, line61 plays o_20 and line62 plays
        // o_1.
        line61.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line61s);}});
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

        // line101 stands in the first s slot and plays line101s, which holds s_1.
        line101.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line101s);}});
        line82.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {soundPlay(line82s);}});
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


        // Each long press first sets tp to 0 so no earlier choice carries over, then opens the
        // same raw clip the button plays into st, then shows the dialog that reads st. Returning
        // false leaves the event unconsumed, so lifting the finger also fires the tap listener and
        // plays the clip.
        line1.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_1); showDialog(); return false; }});
        line2.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_2); showDialog(); return false; }});
        line3.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_3); showDialog(); return false; }});
        line4.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_4); showDialog(); return false; }});
        line5.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_5); showDialog(); return false; }});
        line6.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_6); showDialog(); return false; }});
        line7.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_7); showDialog(); return false; }});
        line8.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_8); showDialog(); return false; }});
        line9.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_9); showDialog(); return false; }});
        line10.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_10); showDialog(); return false; }});
        line11.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_11); showDialog(); return false; }});
        line12.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_12); showDialog(); return false; }});
        line13.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_13); showDialog(); return false; }});
        line14.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_14); showDialog(); return false; }});
        line15.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_15); showDialog(); return false; }});
        line16.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_16); showDialog(); return false; }});
        line17.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_17); showDialog(); return false; }});
        line18.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_18); showDialog(); return false; }});
        line19.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_19); showDialog(); return false; }});
        line20.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_i_20); showDialog(); return false; }});

        // The k long presses open k_1 to k_40, the same clips line21s to line60s hold.
        line21.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_1); showDialog(); return false; }});
        line22.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_2); showDialog(); return false; }});
        line23.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_3); showDialog(); return false; }});
        line24.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_4); showDialog(); return false; }});
        line25.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_5); showDialog(); return false; }});
        line26.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_6); showDialog(); return false; }});
        line27.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_7); showDialog(); return false; }});
        line28.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_8); showDialog(); return false; }});
        line29.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_9); showDialog(); return false; }});
        line30.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_10); showDialog(); return false; }});
        line31.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_11); showDialog(); return false; }});
        line32.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_12); showDialog(); return false; }});
        line33.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_13); showDialog(); return false; }});
        line34.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_14); showDialog(); return false; }});
        line35.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_15); showDialog(); return false; }});
        line36.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_16); showDialog(); return false; }});
        line37.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_17); showDialog(); return false; }});
        line38.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_18); showDialog(); return false; }});
        line39.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_19); showDialog(); return false; }});
        line40.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_20); showDialog(); return false; }});

        line41.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_21); showDialog(); return false; }});
        line42.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_22); showDialog(); return false; }});
        line43.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_23); showDialog(); return false; }});
        line44.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_24); showDialog(); return false; }});
        line45.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_25); showDialog(); return false; }});
        line46.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_26); showDialog(); return false; }});
        line47.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_27); showDialog(); return false; }});
        line48.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_28); showDialog(); return false; }});
        line49.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_29); showDialog(); return false; }});
        line50.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_30); showDialog(); return false; }});
        line51.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_31); showDialog(); return false; }});
        line52.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_32); showDialog(); return false; }});
        line53.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_33); showDialog(); return false; }});
        line54.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_34); showDialog(); return false; }});
        line55.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_35); showDialog(); return false; }});
        line56.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_36); showDialog(); return false; }});
        line57.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_37); showDialog(); return false; }});
        line58.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_38); showDialog(); return false; }});
        line59.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_39); showDialog(); return false; }});
        line60.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_k_40); showDialog(); return false; }});

        // line61 offers o_20 and line62 to line80 offer o_1 to o_19, the same clips their taps
        // play.
        line61.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_20); showDialog(); return false; }});
        line62.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_1); showDialog(); return false; }});
        line63.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_2); showDialog(); return false; }});
        line64.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_3); showDialog(); return false; }});
        line65.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_4); showDialog(); return false; }});
        line66.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_5); showDialog(); return false; }});
        line67.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_6); showDialog(); return false; }});
        line68.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_7); showDialog(); return false; }});
        line69.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_8); showDialog(); return false; }});
        line70.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_9); showDialog(); return false; }});
        line71.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_10); showDialog(); return false; }});
        line72.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_11); showDialog(); return false; }});
        line73.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_12); showDialog(); return false; }});
        line74.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_13); showDialog(); return false; }});
        line75.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_14); showDialog(); return false; }});
        line76.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_15); showDialog(); return false; }});
        line77.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_16); showDialog(); return false; }});
        line78.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_17); showDialog(); return false; }});
        line79.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_18); showDialog(); return false; }});
        line80.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_o_19); showDialog(); return false; }});

        // line101 offers s_1; line82 to line100 offer s_2 to s_20.
        line101.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_1); showDialog(); return false; }});
        line82.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_2); showDialog(); return false; }});
        line83.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_3); showDialog(); return false; }});
        line84.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_4); showDialog(); return false; }});
        line85.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_5); showDialog(); return false; }});
        line86.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_6); showDialog(); return false; }});
        // line88 is registered before line87. The order has no effect, because each call only
        // touches its own button and its own raw clip.
        line88.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_8); showDialog(); return false; }});
        line87.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_7); showDialog(); return false; }});
        line89.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_9); showDialog(); return false; }});
        line90.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_10); showDialog(); return false; }});
        line91.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_11); showDialog(); return false; }});
        line92.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_12); showDialog(); return false; }});
        line93.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_13); showDialog(); return false; }});
        line94.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_14); showDialog(); return false; }});
        line95.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_15); showDialog(); return false; }});
        line96.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_16); showDialog(); return false; }});
        line97.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_17); showDialog(); return false; }});
        line98.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_18); showDialog(); return false; }});
        line99.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_19); showDialog(); return false; }});
        line100.setOnLongClickListener(new View.OnLongClickListener() {@Override public boolean onLongClick(View v) {tp=0; st = getBaseContext().getResources().openRawResource(R.raw.path_s_20); showDialog(); return false; }});

    };

    /**
     * Offers the three targets for the stream stored in st. Dismissing the dialog without a choice
     * closes st unread and leaves tp at 0.
     */
    protected void showDialog() {
        // AlertDialogCustom is a style resource of the app that the dialog is themed with.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        alertDialogBuilder.setTitle("Set this sound as:");
        // The order of the items fixes the meaning of which: 0 ringtone, 1 notification, 2 alarm.
        // They are stored in tp as which + 1, so a tap on Alarm gives which 2 and tp 3.
        CharSequence[] items = new CharSequence[] {"Ringtone", "Notification", "Alarm"};
        alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            // A list item click runs this handler and then dismisses the dialog, so setRingtone
            // reads st before the dismiss listener closes it.
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // The local tp is written to the field first and then passed on, so the field
                    // and the argument hold the same value during setRingtone.
                    case 0: tp = 1; setRingtone(tp, st); break;
                    case 1: tp = 2; setRingtone(tp, st); break;
                    case 2: tp = 3; setRingtone(tp, st); break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs after every way out of the dialog: a choice, the back key or a touch outside.
            // It reads the field st when it runs, so it closes the stream of the latest long
            // press.
            public void onDismiss(DialogInterface dialog) {
                try {
                    // When setRingtone has already closed the stream, this is a second close on
                    // it. Any IOException is dropped because there is nothing left to do with the
                    // stream.
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // The builder is used once; a new dialog is built on each long press.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Copies the clip in st to a file in external storage, registers the file with the media store
     * and makes it the default sound of the chosen type. The tp argument must be 1, 2 or 3; it
     * hides the field of the same name, which is only reset at the end. Each failure shows a toast
     * and returns early, before that reset.
     */
    protected void setRingtone(int tp, InputStream st) {

        // Without write access to external storage nothing is read or written. Only a toast is
        // shown, st is left for the dialog to close and the tp field is not reset.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Shown when write access to external storage is not granted. Nothing in this method
            // asks for the permission; it only reports that it is missing.
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        } else {
            // Stays null only if the read below throws, and that path returns before the buffer is
            // used.
            byte[] buffer = null;
            try {
                // Takes available() as the length of the clip and reads it with one call. The
                // copied file holds however many bytes these two calls deliver.
                int bufferSize = st.available();
                buffer = new byte[bufferSize];
                st.read(buffer);
                // The stream is closed here on success. On an IOException it stays open until the
                // dialog's dismiss listener closes it.
                st.close();
            } catch (IOException e) {
                // A failed read ends the method before any file is written, and tp keeps its
                // value.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // Every clip is written to the media/audio folder under the root of external storage,
            // whatever the type.
            String path1 = (android.os.Environment.getExternalStorageDirectory().getPath() + "/media/audio/");
            String fileName;

            // One fixed name per type, and no file extension. Picking Notification twice
            // overwrites the same file, so at most one copied file exists for each of the three
            // types. The last branch only runs if tp is outside 1 to 3.
            if (tp==1) fileName = "ApexRingtone"; else if (tp==2) fileName = "ApexNotification"; else if (tp==3) fileName = "ApexAlarm"; else fileName = "Apex";
            // Creates the folder and any missing parents on first use; later calls find it and
            // skip this.
            if (!(new File(path1)).exists()) {new File(path1).mkdirs();}
            // Try-with-resources closes the file whether or not the write succeeds.
            // FileOutputStream replaces any file already at this path, so the file ends up holding
            // exactly the bytes of buffer.
            try (FileOutputStream fos = new FileOutputStream(path1 + fileName)) {
                fos.write(buffer);
                fos.flush();
            }catch (IOException e) {
                // A failed write returns before the media store is touched, and tp keeps its
                // value.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The same path the bytes were just written to; the media store row below points at
            // it.
            final String filePath=path1 + fileName;
            File sdFile = new File(filePath);
            // filePath is built by string concatenation just above, so it is never null and this
            // block always runs.
            if (filePath != null){
                // Describes the copied file for the media store row inserted below.
                ContentValues values = new ContentValues();
                // DATA holds the absolute path. The delete below matches rows on this same column.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                // TITLE follows tp and matches the file name. If tp were outside 1 to 3, no title
                // would be set.
                if (tp==1) values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone"); else
                    if (tp==2) values.put(MediaStore.MediaColumns.TITLE, "ApexNotification"); else
                        if (tp==3) values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                // The same MIME type is recorded for every clip, whatever the raw resource holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // sdFile.length() is read after the file has been written, so SIZE records the
                // number of copied bytes.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // ARTIST is the app name read from the string resources.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are set whatever the chosen type, so the row is listed for
                // ringtones, notifications, alarms and music alike. Which default it becomes
                // depends only on tp further below.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // Picks the media store audio table that matches the file's storage volume. This
                // path lies in external storage, so the external table is used.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Removes any earlier row for the same path before inserting, so that choosing the
                // same type again leaves one row per file rather than adding another.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] {sdFile.getAbsolutePath()});
                // Returns the uri of the new row, or null when the media store refuses it.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                // setActualDefaultRingtoneUri writes a system setting, and it throws a
                // SecurityException when the app may not write system settings. The catch turns
                // that into a toast.
                try {
                    // Only one of the three defaults is changed, chosen by tp; the other two stay
                    // as they were.
                    if (tp==1) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri); else
                        if (tp==2)RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri); else
                            if (tp==3)RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    // Reached only after the default was set without an exception.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    // Shown for any Throwable from the settings call, not only for a missing
                    // permission. The file and the media store row stay in place either way.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }
            // Reached after the settings call whether it succeeded or threw, but not after any of
            // the early returns above.
            this.tp = 0;
        }
    }

    /**
     * Synchronized on the activity, like the loader, so it blocks until a running loader has
     * issued its last load call.
     */
    @Override
    protected synchronized void onDestroy() {
        // The superclass call runs before the cleanup below; nothing after it touches the views.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees every sample the loader put in the pool. Any sample ID still in the line fields
        // refers to nothing after this.
        soundPool.release();
        soundPool = null;
    };
}
