/*
 * Runs one soundboard page: a tap on any of its 99 buttons, or on the image, plays a short clip,
 * and a long press offers to make that clip the phone's ringtone, notification or alarm sound.
 * onCreate binds the views, creates a one-stream SoundPool, starts a background thread that loads
 * all 100 clips into it, wires the listeners and starts a countdown that hides the progress bar
 * once the loader raises the timer flag. On a long press the opened clip goes to soundStream and
 * showDialog turns the chosen item into a type. setRingtone then copies the clip to a file,
 * registers it with MediaStore and makes it the default.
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
 * Each clip lives under three names that must stay in step: a Button field lineN, a sound ID field
 * lineNs filled by the loader, and the raw resource that lineN's long press opens. Number 62 has
 * no button; its ID is played by the image instead. Adding or moving a clip means touching the
 * field lists, the findViewById block, the loader and both listener blocks in addListenerOnButton,
 * with the same number in each.
 */
public class wraith_pg extends AppCompatActivity {

    /**
     * Target picked in the dialog: 0 between uses, then 1 ringtone, 2 notification or 3 alarm.
     * Every long press sets it to 0, showDialog sets it from the picked item, and setRingtone sets
     * it back to 0 only when it gets through the MediaStore insert. setRingtone decides from its
     * own argument, not from this field.
     */
    private int ringtoneType =0;
    /**
     * Stream over the clip's raw resource, opened only inside long-press listeners, so showDialog
     * and setRingtone rely on a long press having run first. Before any long press it is null. The
     * dismiss listener in showDialog closes it after each dialog.
     */
    private InputStream soundStream;
    /**
     * Buttons for clips 1 to 100 in layout order. There is no line62, so these lists hold 99
     * buttons; clip 62 is played from the image.
     */
    private Button line1,line2,line3,line4,line5,line6,line7,line8,line9,line10;
    private Button line11,line12,line13,line14,line15,line16,line17,line18,line19,line20;
    private Button line21,line22,line23,line24,line25,line26,line27,line28,line29,line30;
    private Button line31,line32,line33,line34,line35,line36,line37,line38,line39,line40;
    private Button line41,line42,line43,line44,line45,line46,line47,line48,line49,line50;
    private Button line51,line52,line53,line54,line55,line56,line57,line58,line59,line60;
    private Button line61,line63,line64,line65,line66,line67,line68,line69,line70;
    private Button line71,line72,line73,line74,line75,line76,line77,line78,line79,line80;
    private Button line81,line82,line83,line84,line85,line86,line87,line88,line89,line90;
    private Button line91,line92,line93,line94,line95,line96,line97,line98,line99,line100;

    /**
     * Sound IDs returned by SoundPool.load, written on the loader thread and read by the tap
     * listeners on the main thread. Each stays 0 until its load call has run, and even a returned
     * ID may still be decoding inside the pool, so a very early tap can play nothing.
     */
    private int line1s,line2s,line3s,line4s,line5s,line6s,line7s,line8s,line9s,line10s;
    private int line11s,line12s,line13s,line14s,line15s,line16s,line17s,line18s,line19s,line20s;
    private int line21s,line22s,line23s,line24s,line25s,line26s,line27s,line28s,line29s,line30s;
    private int line31s,line32s,line33s,line34s,line35s,line36s,line37s,line38s,line39s,line40s;
    private int line41s,line42s,line43s,line44s,line45s,line46s,line47s,line48s,line49s,line50s;
    private int line51s,line52s,line53s,line54s,line55s,line56s,line57s,line58s,line59s,line60s;
    /**
     * line62s has no button of its own; the image's tap listener in onCreate plays it.
     */
    private int line61s,line62s,line63s,line64s,line65s,line66s,line67s,line68s,line69s,line70s;
    private int line71s,line72s,line73s,line74s,line75s,line76s,line77s,line78s,line79s,line80s;
    private int line81s,line82s,line83s,line84s,line85s,line86s,line87s,line88s,line89s,line90s;
    private int line91s,line92s,line93s,line94s,line95s,line96s,line97s,line98s,line99s,line100s;

    /**
     * Set to true by the loader after its last load call and polled once a second by the
     * countdown. Nothing in this class sets it back to false, so a page instance hides its
     * progress bar at most once.
     */
    private boolean timer =false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    /**
     * Created in onCreate with room for a single stream, then released and set to null in
     * onDestroy. The loader tests it for null while holding the activity's lock, the same lock
     * onDestroy takes.
     */
    private SoundPool soundPool;

    /**
     * Shown in onCreate as soon as the layout is set and hidden by the countdown after loading; if
     * that never happens within 30 s it stays on screen.
     */
    ProgressBar progressBar;
    /**
     * Image that plays line62s on tap and offers wraith_mozambik as a system sound on long press,
     * standing in for the missing button 62.
     */
    ImageView mozambik;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wraith_pg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressBar = findViewById(R.id.progressBar);
        // Made visible before the loader starts, so the page shows it from the first frame until
        // the countdown sees the timer flag.
        progressBar.setVisibility(View.VISIBLE);

        mozambik = findViewById(R.id.mozambik);
        mozambik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // line62s is read when the tap happens, not when the listener is built, so this
                // listener picks up the ID once the loader has stored it; before then it passes 0.
                soundPlay(line62s);
            }
        });
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same three steps as every button's long press: reset the type, open a fresh
                // stream on this clip's raw file, then show the chooser. The stream must be opened
                // before showDialog, because the item listener hands the field to setRingtone
                // later and the dismiss listener closes it.
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_mozambik);

                showDialog();
                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // view also treats the release as a tap and the clip plays while the chooser is
                // open.
                return false;
            }
        });


        // Layout IDs button1 to button100 match fields line1 to line100 by number. Every one of
        // the 99 looked up here must exist in activity_wraith_pg; a missing ID leaves its field
        // null and addListenerOnButton would throw on it.
        line1 = findViewById(R.id.button1);
        line2 = findViewById(R.id.button2);
        line3 = findViewById(R.id.button3);
        line4 = findViewById(R.id.button4);
        line5 = findViewById(R.id.button5);
        line6 = findViewById(R.id.button6);
        line7 = findViewById(R.id.button7);
        line8 = findViewById(R.id.button8);
        line9 = findViewById(R.id.button9);
        line10 = findViewById(R.id.button10);
        line11 = findViewById(R.id.button11);
        line12 = findViewById(R.id.button12);
        line13 = findViewById(R.id.button13);
        line14 = findViewById(R.id.button14);
        line15 = findViewById(R.id.button15);
        line16 = findViewById(R.id.button16);
        line17 = findViewById(R.id.button17);
        line18 = findViewById(R.id.button18);
        line19 = findViewById(R.id.button19);
        line20 = findViewById(R.id.button20);
        line21 = findViewById(R.id.button21);
        line22 = findViewById(R.id.button22);
        line23 = findViewById(R.id.button23);
        line24 = findViewById(R.id.button24);
        line25 = findViewById(R.id.button25);
        line26 = findViewById(R.id.button26);
        line27 = findViewById(R.id.button27);
        line28 = findViewById(R.id.button28);
        line29 = findViewById(R.id.button29);
        line30 = findViewById(R.id.button30);
        line31 = findViewById(R.id.button31);
        line32 = findViewById(R.id.button32);
        line33 = findViewById(R.id.button33);
        line34 = findViewById(R.id.button34);
        line35 = findViewById(R.id.button35);
        line36 = findViewById(R.id.button36);
        line37 = findViewById(R.id.button37);
        line38 = findViewById(R.id.button38);
        line39 = findViewById(R.id.button39);
        line40 = findViewById(R.id.button40);
        line41 = findViewById(R.id.button41);
        line42 = findViewById(R.id.button42);
        line43 = findViewById(R.id.button43);
        line44 = findViewById(R.id.button44);
        line45 = findViewById(R.id.button45);
        line46 = findViewById(R.id.button46);
        line47 = findViewById(R.id.button47);
        line48 = findViewById(R.id.button48);
        line49 = findViewById(R.id.button49);
        line50 = findViewById(R.id.button50);
        line51 = findViewById(R.id.button51);
        line52 = findViewById(R.id.button52);
        line53 = findViewById(R.id.button53);
        line54 = findViewById(R.id.button54);
        line55 = findViewById(R.id.button55);
        line56 = findViewById(R.id.button56);
        line57 = findViewById(R.id.button57);
        line58 = findViewById(R.id.button58);
        line59 = findViewById(R.id.button59);
        line60 = findViewById(R.id.button60);
        line61 = findViewById(R.id.button61);
        // No button62 is looked up; the numbering jumps from 61 to 63 here, in the field lists and
        // in both listener blocks.
        line63 = findViewById(R.id.button63);
        line64 = findViewById(R.id.button64);
        line65 = findViewById(R.id.button65);
        line66 = findViewById(R.id.button66);
        line67 = findViewById(R.id.button67);
        line68 = findViewById(R.id.button68);
        line69 = findViewById(R.id.button69);
        line70 = findViewById(R.id.button70);
        line71 = findViewById(R.id.button71);
        line72 = findViewById(R.id.button72);
        line73 = findViewById(R.id.button73);
        line74 = findViewById(R.id.button74);
        line75 = findViewById(R.id.button75);
        line76 = findViewById(R.id.button76);
        line77 = findViewById(R.id.button77);
        line78 = findViewById(R.id.button78);
        line79 = findViewById(R.id.button79);
        line80 = findViewById(R.id.button80);
        line81 = findViewById(R.id.button81);
        line82 = findViewById(R.id.button82);
        line83 = findViewById(R.id.button83);
        line84 = findViewById(R.id.button84);
        line85 = findViewById(R.id.button85);
        line86 = findViewById(R.id.button86);
        line87 = findViewById(R.id.button87);
        line88 = findViewById(R.id.button88);
        line89 = findViewById(R.id.button89);
        line90 = findViewById(R.id.button90);
        line91 = findViewById(R.id.button91);
        line92 = findViewById(R.id.button92);
        line93 = findViewById(R.id.button93);
        line94 = findViewById(R.id.button94);
        line95 = findViewById(R.id.button95);
        line96 = findViewById(R.id.button96);
        line97 = findViewById(R.id.button97);
        line98 = findViewById(R.id.button98);
        line99 = findViewById(R.id.button99);
        line100 = findViewById(R.id.button100);

        // The arguments are the most streams that may play at once (1), the audio stream type
        // (music, so the media volume controls it) and a sample-rate converter quality of 0. The
        // pool must exist before mainProcessing starts, because the loader uses it as soon as its
        // thread runs.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,0);

        // mainProcessing returns at once, so the listeners below are wired while clips are still
        // loading; taps in that window pass IDs that may still be 0 or not yet decoded.
        mainProcessing();
        // Runs after every findViewById above, since it calls methods on each Button field.
        addListenerOnButton();

        // Hides the progress bar once the background loading has finished
        countDownTimer = new CountDownTimer(30000, 1000) {

            // Called on the main thread right after start and then about once a second, up to 30
            // times. Once the flag is true each further tick hides the bar again, which changes
            // nothing after the first time.
            public void onTick(long millisUntilFinished) {
                if(timer==true){
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Nothing runs at the end; after the 30 s no further check is made, so a load that
            // sets the flag later leaves the bar visible.
            public void onFinish() {
            }

        }.start();
    }
    /**
     * Starts the loader on a new thread named Background and returns without waiting. No reference
     * to the thread is kept, so the rest of the class learns that it finished only through the
     * timer flag.
     */
    private void mainProcessing(){
        Thread thread = new Thread(null, doBackgroundThreadProcessing,"Background");
        thread.start();
    }
    /**
     * Only forwards to backgroundThreadProcessing, so the whole load runs off the main thread and
     * takes the activity's lock there rather than on the UI thread.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        @Override
        public void run() {
            backgroundThreadProcessing();
        }
    };
    /**
     * Each load call queues the clip inside SoundPool and returns its ID straight away, so the end
     * of this method means every call has been made, not that every clip can already play. The
     * lock is held for all 100 calls, which is why onDestroy can block for as long as the loading
     * takes.
     */
    private synchronized void backgroundThreadProcessing(){
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // The image's clip is loaded first. In every call the last argument, 1, is the load
        // priority.
        line62s=soundPool.load(this,R.raw.wraith_mozambik,1);

        // i_1 to i_20 go to line1s to line20s in order. Each button's long press opens the same
        // file its ID was loaded from, so the sound set as ringtone is the sound the button plays.
        line1s=soundPool.load(this,R.raw.wraith_i_1,1);
        line2s=soundPool.load(this,R.raw.wraith_i_2,1);
        line3s=soundPool.load(this,R.raw.wraith_i_3,1);
        line4s=soundPool.load(this,R.raw.wraith_i_4,1);
        line5s=soundPool.load(this,R.raw.wraith_i_5,1);
        line6s=soundPool.load(this,R.raw.wraith_i_6,1);
        line7s=soundPool.load(this,R.raw.wraith_i_7,1);
        line8s=soundPool.load(this,R.raw.wraith_i_8,1);
        line9s=soundPool.load(this,R.raw.wraith_i_9,1);
        line10s=soundPool.load(this,R.raw.wraith_i_10,1);
        line11s=soundPool.load(this,R.raw.wraith_i_11,1);
        line12s=soundPool.load(this,R.raw.wraith_i_12,1);
        line13s=soundPool.load(this,R.raw.wraith_i_13,1);
        line14s=soundPool.load(this,R.raw.wraith_i_14,1);
        line15s=soundPool.load(this,R.raw.wraith_i_15,1);
        line16s=soundPool.load(this,R.raw.wraith_i_16,1);
        line17s=soundPool.load(this,R.raw.wraith_i_17,1);
        line18s=soundPool.load(this,R.raw.wraith_i_18,1);
        line19s=soundPool.load(this,R.raw.wraith_i_19,1);
        line20s=soundPool.load(this,R.raw.wraith_i_20,1);

        // The k files are offset by 20: k_n goes to line(n+20)s, for example k_1 to line21s and
        // k_41 to line61s.
        line21s=soundPool.load(this,R.raw.wraith_k_1,1);
        line22s=soundPool.load(this,R.raw.wraith_k_2,1);
        line23s=soundPool.load(this,R.raw.wraith_k_3,1);
        line24s=soundPool.load(this,R.raw.wraith_k_4,1);
        line25s=soundPool.load(this,R.raw.wraith_k_5,1);
        line26s=soundPool.load(this,R.raw.wraith_k_6,1);
        line27s=soundPool.load(this,R.raw.wraith_k_7,1);
        line28s=soundPool.load(this,R.raw.wraith_k_8,1);
        line29s=soundPool.load(this,R.raw.wraith_k_9,1);
        line30s=soundPool.load(this,R.raw.wraith_k_10,1);
        line31s=soundPool.load(this,R.raw.wraith_k_11,1);
        line32s=soundPool.load(this,R.raw.wraith_k_12,1);
        line33s=soundPool.load(this,R.raw.wraith_k_13,1);
        line34s=soundPool.load(this,R.raw.wraith_k_14,1);
        line35s=soundPool.load(this,R.raw.wraith_k_15,1);
        line36s=soundPool.load(this,R.raw.wraith_k_16,1);
        line37s=soundPool.load(this,R.raw.wraith_k_17,1);
        line38s=soundPool.load(this,R.raw.wraith_k_18,1);
        line39s=soundPool.load(this,R.raw.wraith_k_19,1);
        line40s=soundPool.load(this,R.raw.wraith_k_20,1);
        line41s=soundPool.load(this,R.raw.wraith_k_21,1);
        line42s=soundPool.load(this,R.raw.wraith_k_22,1);
        line43s=soundPool.load(this,R.raw.wraith_k_23,1);
        line44s=soundPool.load(this,R.raw.wraith_k_24,1);
        line45s=soundPool.load(this,R.raw.wraith_k_25,1);
        line46s=soundPool.load(this,R.raw.wraith_k_26,1);
        line47s=soundPool.load(this,R.raw.wraith_k_27,1);
        line48s=soundPool.load(this,R.raw.wraith_k_28,1);
        line49s=soundPool.load(this,R.raw.wraith_k_29,1);
        line50s=soundPool.load(this,R.raw.wraith_k_30,1);
        line51s=soundPool.load(this,R.raw.wraith_k_31,1);
        line52s=soundPool.load(this,R.raw.wraith_k_32,1);
        line53s=soundPool.load(this,R.raw.wraith_k_33,1);
        line54s=soundPool.load(this,R.raw.wraith_k_34,1);
        line55s=soundPool.load(this,R.raw.wraith_k_35,1);
        line56s=soundPool.load(this,R.raw.wraith_k_36,1);
        line57s=soundPool.load(this,R.raw.wraith_k_37,1);
        line58s=soundPool.load(this,R.raw.wraith_k_38,1);
        line59s=soundPool.load(this,R.raw.wraith_k_39,1);
        line60s=soundPool.load(this,R.raw.wraith_k_40,1);
        line61s=soundPool.load(this,R.raw.wraith_k_41,1);

        // The o files skip 62 and are offset by 61 from o_2 onward: o_2 goes to line63s and o_18
        // to line79s.
        line63s=soundPool.load(this,R.raw.wraith_o_2,1);
        line64s=soundPool.load(this,R.raw.wraith_o_3,1);
        line65s=soundPool.load(this,R.raw.wraith_o_4,1);
        line66s=soundPool.load(this,R.raw.wraith_o_5,1);
        line67s=soundPool.load(this,R.raw.wraith_o_6,1);
        line68s=soundPool.load(this,R.raw.wraith_o_7,1);
        line69s=soundPool.load(this,R.raw.wraith_o_8,1);
        line70s=soundPool.load(this,R.raw.wraith_o_9,1);
        line71s=soundPool.load(this,R.raw.wraith_o_10,1);
        line72s=soundPool.load(this,R.raw.wraith_o_11,1);
        line73s=soundPool.load(this,R.raw.wraith_o_12,1);
        line74s=soundPool.load(this,R.raw.wraith_o_13,1);
        line75s=soundPool.load(this,R.raw.wraith_o_14,1);
        line76s=soundPool.load(this,R.raw.wraith_o_15,1);
        line77s=soundPool.load(this,R.raw.wraith_o_16,1);
        line78s=soundPool.load(this,R.raw.wraith_o_17,1);
        line79s=soundPool.load(this,R.raw.wraith_o_18,1);
        // o_1 is loaded last in its group, into line80s rather than at the head. line80's long
        // press also opens o_1, so that button's tap and long press still name one clip.
        line80s=soundPool.load(this,R.raw.wraith_o_1,1);

        // The s files are offset by 80: s_n goes to line(n+80)s, from s_1 in line81s to s_20 in
        // line100s.
        line81s=soundPool.load(this,R.raw.wraith_s_1,1);
        line82s=soundPool.load(this,R.raw.wraith_s_2,1);
        line83s=soundPool.load(this,R.raw.wraith_s_3,1);
        line84s=soundPool.load(this,R.raw.wraith_s_4,1);
        line85s=soundPool.load(this,R.raw.wraith_s_5,1);
        line86s=soundPool.load(this,R.raw.wraith_s_6,1);
        line87s=soundPool.load(this,R.raw.wraith_s_7,1);
        line88s=soundPool.load(this,R.raw.wraith_s_8,1);
        line89s=soundPool.load(this,R.raw.wraith_s_9,1);
        line90s=soundPool.load(this,R.raw.wraith_s_10,1);
        line91s=soundPool.load(this,R.raw.wraith_s_11,1);
        line92s=soundPool.load(this,R.raw.wraith_s_12,1);
        line93s=soundPool.load(this,R.raw.wraith_s_13,1);
        line94s=soundPool.load(this,R.raw.wraith_s_14,1);
        line95s=soundPool.load(this,R.raw.wraith_s_15,1);
        line96s=soundPool.load(this,R.raw.wraith_s_16,1);
        line97s=soundPool.load(this,R.raw.wraith_s_17,1);
        line98s=soundPool.load(this,R.raw.wraith_s_18,1);
        line99s=soundPool.load(this,R.raw.wraith_s_19,1);
        line100s=soundPool.load(this,R.raw.wraith_s_20,1);

        // Set only after the final load call, so the progress bar is hidden only after every clip
        // has been queued; if a load call threw, the flag would stay false and the bar would stay.
        timer=true;
    }
    /**
     * Plays clip soundId once (loop 0) at full left and right volume (1, 1), priority 0 and normal
     * speed (rate 1). Because the pool allows only one stream, this cuts off any clip already
     * playing.
     */
    public void soundPlay(int soundId){soundPool.play(soundId, 1, 1, 0, 0, 1); }
    /**
     * Adds a tap listener and then a long-press listener to each of the 99 buttons. Every listener
     * is its own anonymous class and reads its ID field or resource name only when pressed. Each
     * tap listener plays only the ID with its button's number; each long-press listener names the
     * raw file the loader used for that same number.
     */
    public void addListenerOnButton(){
        // Taps for the i group, line1 to line20, playing line1s to line20s.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line1s); }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line2s); }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line3s); }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line4s); }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line5s); }
        });
        line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line6s); }
        });
        line7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line7s); }
        });
        line8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line8s); }
        });
        line9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line9s); }
        });
        line10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line10s); }
        });
        line11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line11s); }
        });
        line12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line12s); }
        });
        line13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line13s); }
        });
        line14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line14s); }
        });
        line15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line15s); }
        });
        line16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line16s); }
        });
        line17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line17s); }
        });
        line18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line18s); }
        });
        line19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line19s); }
        });
        line20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line20s); }
        });
        // Taps for the k group, line21 to line61; their IDs came from k_1 to k_41.
        line21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line21s); }
        });
        line22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line22s); }
        });
        line23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line23s); }
        });
        line24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line24s); }
        });
        line25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line25s); }
        });
        line26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line26s); }
        });
        line27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line27s); }
        });
        line28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line28s); }
        });
        line29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line29s); }
        });
        line30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line30s); }
        });
        line31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line31s); }
        });
        line32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line32s); }
        });
        line33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line33s); }
        });
        line34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line34s); }
        });
        line35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line35s); }
        });
        line36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line36s); }
        });
        line37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line37s); }
        });
        line38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line38s); }
        });
        line39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line39s); }
        });
        line40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line40s); }
        });
        line41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line41s); }
        });
        line42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line42s); }
        });
        line43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line43s); }
        });
        line44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line44s); }
        });
        line45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line45s); }
        });
        line46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line46s); }
        });
        line47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line47s); }
        });
        line48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line48s); }
        });
        line49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line49s); }
        });
        line50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line50s); }
        });
        line51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line51s); }
        });
        line52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line52s); }
        });
        line53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line53s); }
        });
        line54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line54s); }
        });
        line55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line55s); }
        });
        line56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line56s); }
        });
        line57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line57s); }
        });
        line58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line58s); }
        });
        line59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line59s); }
        });
        line60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line60s); }
        });
        line61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line61s); }
        });
        // There is no line62 listener; the image's tap in onCreate plays line62s.
        line63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line63s); }
        });
        line64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line64s); }
        });
        line65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line65s); }
        });
        line66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line66s); }
        });
        line67.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line67s); }
        });
        line68.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line68s); }
        });
        line69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line69s); }
        });
        line70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line70s); }
        });
        line71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line71s); }
        });
        line72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line72s); }
        });
        line73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line73s); }
        });
        line74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line74s); }
        });
        line75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line75s); }
        });
        line76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line76s); }
        });
        line77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line77s); }
        });
        line78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line78s); }
        });
        line79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line79s); }
        });
        // line80 plays line80s, which the loader filled from o_1, not from an o file numbered
        // after line79's.
        line80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line80s); }
        });
        // Taps for the s group, line81 to line100, playing IDs loaded from s_1 to s_20.
        line81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line81s); }
        });
        line82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line82s); }
        });
        line83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line83s); }
        });
        line84.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line84s); }
        });
        line85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line85s); }
        });
        line86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line86s); }
        });
        line87.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line87s); }
        });
        line88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line88s); }
        });
        line89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line89s); }
        });
        line90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line90s); }
        });
        line91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line91s); }
        });
        line92.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line92s); }
        });
        line93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line93s); }
        });
        line94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line94s); }
        });
        line95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line95s); }
        });
        line96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line96s); }
        });
        line97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line97s); }
        });
        line98.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line98s); }
        });
        line99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line99s); }
        });
        // Last tap listener; the long-press listeners that follow keep the same numbering and the
        // same gap at 62.
        line100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { soundPlay(line100s); }
        });
        // The long-press listeners differ only in the raw resource they open. Each must name the
        // file the loader put into that button's ID field, or the sound made the ringtone would
        // not be the one the button plays. openRawResource gives a new stream on every press, so
        // two presses never share one stream.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_1);
                showDialog();
                return false;
            }
        });
        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_2);
                showDialog();
                return false;
            }
        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_3);
                showDialog();
                return false;
            }
        });
        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_4);
                showDialog();
                return false;
            }
        });
        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_5);
                showDialog();
                return false;
            }
        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_6);
                showDialog();
                return false;
            }
        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_7);
                showDialog();
                return false;
            }
        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_8);
                showDialog();
                return false;
            }
        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_9);
                showDialog();
                return false;
            }
        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_10);
                showDialog();
                return false;
            }
        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_11);
                showDialog();
                return false;
            }
        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_12);
                showDialog();
                return false;
            }
        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_13);
                showDialog();
                return false;
            }
        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_14);
                showDialog();
                return false;
            }
        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_15);
                showDialog();
                return false;
            }
        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_16);
                showDialog();
                return false;
            }
        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_17);
                showDialog();
                return false;
            }
        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_18);
                showDialog();
                return false;
            }
        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_19);
                showDialog();
                return false;
            }
        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_i_20);
                showDialog();
                return false;
            }
        });
        // From line21 to line61 the k files are opened: button n opens k_(n−20), so line21 opens
        // k_1.
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_1);
                showDialog();
                return false;
            }
        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_2);
                showDialog();
                return false;
            }
        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_3);
                showDialog();
                return false;
            }
        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_4);
                showDialog();
                return false;
            }
        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_5);
                showDialog();
                return false;
            }
        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_6);
                showDialog();
                return false;
            }
        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_7);
                showDialog();
                return false;
            }
        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_8);
                showDialog();
                return false;
            }
        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_9);
                showDialog();
                return false;
            }
        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_10);
                showDialog();
                return false;
            }
        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_11);
                showDialog();
                return false;
            }
        });
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_12);
                showDialog();
                return false;
            }
        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_13);
                showDialog();
                return false;
            }
        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_14);
                showDialog();
                return false;
            }
        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_15);
                showDialog();
                return false;
            }
        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_16);
                showDialog();
                return false;
            }
        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_17);
                showDialog();
                return false;
            }
        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_18);
                showDialog();
                return false;
            }
        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_19);
                showDialog();
                return false;
            }
        });
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_20);
                showDialog();
                return false;
            }
        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_21);
                showDialog();
                return false;
            }
        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_22);
                showDialog();
                return false;
            }
        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_23);
                showDialog();
                return false;
            }
        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_24);
                showDialog();
                return false;
            }
        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_25);
                showDialog();
                return false;
            }
        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_26);
                showDialog();
                return false;
            }
        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_27);
                showDialog();
                return false;
            }
        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_28);
                showDialog();
                return false;
            }
        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_29);
                showDialog();
                return false;
            }
        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_30);
                showDialog();
                return false;
            }
        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_31);
                showDialog();
                return false;
            }
        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_32);
                showDialog();
                return false;
            }
        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_33);
                showDialog();
                return false;
            }
        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_34);
                showDialog();
                return false;
            }
        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_35);
                showDialog();
                return false;
            }
        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_36);
                showDialog();
                return false;
            }
        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_37);
                showDialog();
                return false;
            }
        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_38);
                showDialog();
                return false;
            }
        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_39);
                showDialog();
                return false;
            }
        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_40);
                showDialog();
                return false;
            }
        });
        // Last of the k group; the next listener is for line63, since the image's long press in
        // onCreate covers number 62.
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_k_41);
                showDialog();
                return false;
            }
        });
        // From line63 to line79 the o files are opened: button n opens o_(n−61), so line63 opens
        // o_2.
        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_2);
                showDialog();
                return false;
            }
        });
        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_3);
                showDialog();
                return false;
            }
        });
        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_4);
                showDialog();
                return false;
            }
        });
        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_5);
                showDialog();
                return false;
            }
        });
        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_6);
                showDialog();
                return false;
            }
        });
        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_7);
                showDialog();
                return false;
            }
        });
        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_8);
                showDialog();
                return false;
            }
        });
        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_9);
                showDialog();
                return false;
            }
        });
        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_10);
                showDialog();
                return false;
            }
        });
        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_11);
                showDialog();
                return false;
            }
        });
        line73.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_12);
                showDialog();
                return false;
            }
        });
        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_13);
                showDialog();
                return false;
            }
        });
        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_14);
                showDialog();
                return false;
            }
        });
        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_15);
                showDialog();
                return false;
            }
        });
        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_16);
                showDialog();
                return false;
            }
        });
        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_17);
                showDialog();
                return false;
            }
        });
        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_18);
                showDialog();
                return false;
            }
        });
        // line80 opens o_1, matching the loader, which put o_1 into line80s.
        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_o_1);
                showDialog();
                return false;
            }
        });
        // From line81 to line100 the s files are opened: button n opens s_(n−80), so line81 opens
        // s_1.
        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_1);
                showDialog();
                return false;
            }
        });
        line82.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_2);
                showDialog();
                return false;
            }
        });
        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_3);
                showDialog();
                return false;
            }
        });
        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_4);
                showDialog();
                return false;
            }
        });
        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_5);
                showDialog();
                return false;
            }
        });
        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_6);
                showDialog();
                return false;
            }
        });
        // line88 is wired before line87; the order has no effect, since each listener is attached
        // to its own button and opens the file with that button's number.
        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_8);
                showDialog();
                return false;
            }
        });
        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_7);
                showDialog();
                return false;
            }
        });
        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_9);
                showDialog();
                return false;
            }
        });
        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_10);
                showDialog();
                return false;
            }
        });
        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_11);
                showDialog();
                return false;
            }
        });
        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_12);
                showDialog();
                return false;
            }
        });
        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_13);
                showDialog();
                return false;
            }
        });
        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_14);
                showDialog();
                return false;
            }
        });
        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_15);
                showDialog();
                return false;
            }
        });
        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_16);
                showDialog();
                return false;
            }
        });
        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_17);
                showDialog();
                return false;
            }
        });
        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_18);
                showDialog();
                return false;
            }
        });
        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_19);
                showDialog();
                return false;
            }
        });
        // Last long press; addListenerOnButton ends with it.
        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.wraith_s_20);
                showDialog();
                return false;
            }
        });
    }
    /**
     * Builds and shows a list dialog with three items over the stream the caller has just opened,
     * then returns at once. The choice is handled later on the main thread: picking an item runs
     * the item listener, and the list then closes itself, which runs the dismiss listener. So
     * setRingtone has finished with soundStream before the dismiss listener closes it.
     */
    protected void showDialog(){
        // The activity is the dialog's context, so the dialog belongs to this page;
        // R.style.AlertDialogCustom sets its look.
        AlertDialog.Builder builder = new AlertDialog.Builder(wraith_pg.this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // Positions in this array map to types by adding one: 0 Ringtone to 1, 1 Notification to
        // 2, 2 Alarm to 3, the three values setRingtone tests.
        String[] types = {"Ringtone", "Notification","Alarm"};
        builder.setItems(types, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                // Example: tapping "Notification" gives which = 1, so type 2 is used. setRingtone
                // then writes the file ApexNotification and sets the default notification sound.
                // Dismissing the dialog without a choice calls nothing here, and the dismiss
                // listener below closes soundStream.
                switch (which) {
                    case 0:
                        ringtoneType = 1;
                        // The field and the argument carry the same value here; setRingtone
                        // decides only from the argument it receives.
                        setRingtone(ringtoneType,soundStream);
                        break;
                    case 1:
                        ringtoneType = 2;
                        setRingtone(ringtoneType,soundStream);
                        break;
                    case 2:
                        ringtoneType = 3;
                        setRingtone(ringtoneType,soundStream);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                try {
                    // An IOException from close is ignored, because the dialog is already gone and
                    // nothing else reads the stream.
                    soundStream.close();
                } catch (IOException e) {
                }
            }
        });
        // A new dialog is built for every long press, and nothing keeps a reference to it once it
        // is shown.
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Copies the clip in soundStream to shared storage, registers it with MediaStore and makes it
     * the system default for type soundType (1 ringtone, 2 notification, 3 alarm). Without storage
     * permission it only shows a toast and writes nothing.
     */
    protected void setRingtone(int soundType,InputStream soundStream){
        // Only WRITE_EXTERNAL_STORAGE is tested here, and this class never asks for it, so the
        // user must already have granted it for anything to be written.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )  {
            // In this branch the stream is neither read nor closed here; the dismiss listener in
            // showDialog closes it.
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        }else {
            byte[] buffer = null;
            try {
                // The clip is held in memory as one byte array sized from available(). The stream
                // is closed here, so the later close in the dismiss listener acts on a stream that
                // is already closed.
                buffer=new byte[soundStream.available()];
                soundStream.read(buffer);
                soundStream.close();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                // Returning here skips the reset at the end, so ringtoneType keeps the value
                // showDialog gave it until the next long press sets it to 0.
                return;
            }
            // Files go into media/audio under the root of shared external storage, so a root R
            // gives the folder R/media/audio/ and, for type 1, the file
            // R/media/audio/ApexRingtone.
            String path = Environment.getExternalStorageDirectory().getPath()+"/media/audio/";
            String filename="";
            // One fixed file name per target, with no extension. Setting a new ringtone overwrites
            // the file behind the previous one, and the three targets never share a file. Any
            // other soundType falls back to "Apex".
            if (soundType==1){ filename="ApexRingtone";
            }else if (soundType==2){ filename="ApexNotification";
            }else if (soundType==3){ filename="ApexAlarm";
            }else{ filename="Apex"; }
            // mkdirs also creates any missing parents. Its result is not checked, so a folder that
            // cannot be made shows up as an IOException when the file is opened below.
            if(!new File(path).exists())
                new File(path).mkdirs();
            // Opening the file truncates it, so each call rewrites it in full; try-with-resources
            // closes it even when write throws.
            try (FileOutputStream fs = new FileOutputStream(path+filename)) {
                fs.write(buffer);
                fs.flush();
            } catch (IOException e) {
                // A failed write returns before MediaStore is touched, so no row is added or
                // removed for this attempt, and ringtoneType is not reset.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            String newPath=path+filename;
            // sdFile is the file just written. Its length is read again further down for the SIZE
            // column.
            File sdFile = new File(newPath);
            if(newPath!=null) {
                ContentValues values = new ContentValues();
                // DATA holds the absolute path of the written file. The same string is the key
                // that the delete below matches on.
                values.put(MediaStore.MediaColumns.DATA,sdFile.getAbsolutePath());
                // The title uses the same three names as the file. With any other soundType no
                // title is set.
                if (soundType==1){values.put(MediaStore.MediaColumns.TITLE,"ApexRingtone");
                }else if(soundType==2){values.put(MediaStore.MediaColumns.TITLE,"ApexNotification");
                }else if(soundType==3){values.put(MediaStore.MediaColumns.TITLE,"ApexAlarm"); }
                // Every clip is labelled audio/mp3, the same type for each target.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // The size comes from the file on disk as written above, so it counts the bytes
                // the buffer held.
                values.put(MediaStore.MediaColumns.SIZE,sdFile.length());
                // The app name from the string resources is stored as the artist.
                values.put(MediaStore.Audio.AudioColumns.ARTIST,getString(R.string.app_name));
                // All four flags are set whatever soundType is, so the file is listed in the
                // ringtone, notification and alarm pickers alike.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                // getContentUriForPath chooses the internal or external audio table from the path;
                // a path under shared external storage maps to the external one.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Any earlier row whose DATA equals this path is removed first, so repeating a
                // target replaces its row instead of adding another row for the same file.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"",null);
                // insert returns the new row's content uri, or null when the media store refuses
                // the row, which the next check handles.
                Uri newUri = getContentResolver().insert(uri,values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                try{
                    // Only this step changes a system default, and only for types 1 to 3.
                    // setActualDefaultRingtoneUri writes system settings, so it can fail without
                    // permission to change them.
                    if (soundType==1){
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE,newUri);
                    }else if(soundType==2){
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION,newUri);
                    }else if(soundType==3){
                        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_ALARM,newUri); }
                    Toast toast = Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT);
                    toast.show();
                }catch (Throwable t) {
                    Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!",Toast.LENGTH_LONG);
                    toast.show();
                }
            }
            // Reached after any insert that returned a uri, whether or not the default could be
            // set.
            ringtoneType=0;
        }
    }
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // release frees the clips held by the pool; after it, none of the ID fields can be played.
        soundPool.release();
        // A null pool is what the loader checks for under the shared lock; the tap listeners call
        // soundPlay without such a check.
        soundPool = null;
    }
}
