/*
 * Plays short audio clips from a soundboard page and can install any clip as the device ringtone,
 * notification or alarm sound. onCreate binds the views and starts a background thread that queues
 * the clips into a one-stream SoundPool, with the clip for button 4 going to a MediaPlayer
 * instead. It then wires the listeners, and a countdown hides the progress bar once the loader has
 * set the timer flag. A tap passes a stored sound ID to soundPlay. A long press opens the clip as
 * a stream in the shared soundStream field and shows a dialog, whose choice becomes ringtoneType
 * and reaches setRingtone. setRingtone copies the stream to a file under external storage,
 * registers that file with the media store and makes it the system default of the chosen kind. The
 * loader and onDestroy are both synchronized on the activity, so the pool is never released while
 * clips are still being queued into it.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Two threads touch this activity's state. The UI thread runs every listener, the countdown and
 * onDestroy. One loader thread, started from onCreate, fills the sound ID fields and line4s. The
 * ID fields are plain ints written by the loader and read on taps. Since int writes are never
 * split, a tap reads either 0 or the ID the loader stored, never a mix of the two.
 */
public class mirage_pg extends AppCompatActivity {

    /**
     * Bound by id in onCreate; each field's number matches the layout id it is bound to, e.g.
     * line82 to button82 and line101 to button101. The clip a button plays comes from its paired
     * lineNs field, whose number need not match the clip's name.
     */
    private Button line1;
    private Button line2;
    private Button line3;
    private Button line4;
    /**
     * Button 4 is the one clip played through a MediaPlayer instead of the SoundPool. Its listener
     * calls start() on this field rather than soundPlay. The field is null until the background
     * thread has created the player, and stays null if the clip cannot be prepared.
     */
    private volatile MediaPlayer line4s;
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
    private Button line101;
    /**
     * Sound IDs returned by soundPool.load in the loader, one per button, each read by that
     * button's tap listener. Each keeps its default 0 until assigned, and playing 0 starts
     * nothing, so a tap that comes too early is silent rather than throwing. An assigned ID does
     * not yet mean the clip is playable, because load returns before the pool has finished
     * decoding.
     */
    private int line1s;
    private int line2s;
    private int line3s;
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
    /**
     * Read by the tap on the mozambik image rather than by a Button. The loader assigns it before
     * any button clip.
     */
    private int line62s; // MOZAMBIK !!!!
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
    private int line101s;
    /**
     * The one pool behind every tap except button 4's. It is created in onCreate before the loader
     * starts, then released and set to null in onDestroy. The loader's null check under the
     * activity lock relies on that order.
     */
    private SoundPool soundPool;
    /**
     * The stream of the clip last long-pressed. A long press opens it, the dialog hands it to
     * setRingtone, which reads and closes it, and the dialog's dismiss listener closes it as well.
     * A second long press replaces the reference, so only the newest stream can be reached from
     * here.
     */
    private InputStream soundStream;
    /**
     * The default the user picked: 0 none yet, 1 ringtone, 2 notification, 3 alarm. Each long
     * press resets it to 0, and the dialog sets 1 to 3 from the item index plus one.
     */
    private int ringtoneType = 0;
    /**
     * The image whose tap plays line62s and whose long press offers that same clip for installing.
     */
    ImageView mozambik;
    /**
     * Shown from onCreate until a countdown tick finds the loader done.
     */
    ProgressBar progressBar;
    /**
     * Set to true by the loader as its last step and read by the countdown on the UI thread;
     * nothing sets it back to false.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below. findViewById gives null for an absent id,
        // and the listener setup that follows would then throw on that field.
        setContentView(R.layout.activity_mirage_pg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Made visible while the clips load. Only the countdown hides it, not the loader, because
        // views may be changed only from the UI thread.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The image is a tap target of its own, wired here rather than in addListenerOnButton.
        mozambik =(ImageView) findViewById(R.id.mozambik);
        mozambik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // line62s is read when the image is tapped, not when this listener is made. A tap
                // after loading therefore gets the real ID, even though this listener exists
                // before the loader runs.
                soundPlay(line62s);
            }
        });

        // Follows the same long-press path as the buttons: reset the type, open this clip as a
        // fresh stream, then ask where to install it.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clears any type left by an earlier attempt, such as one that ended at the
                // permission check, which returns before the field is cleared. setRingtone then
                // sees only a choice made in the dialog opened now.
                ringtoneType = 0;
                // Opens a new stream over the raw clip on each press. The id must name the same
                // clip that line62s loads, so the tap and the long press refer to one sound.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_mozambik);
                showDialog();
                // Returning false leaves the long press unconsumed, so lifting the finger can also
                // run the tap listener and play the clip.
                return false;
            }
        });



        // Every button field must be set here before addListenerOnButton runs, because that method
        // calls a listener setter on each field and would throw on any still null.
        line1 = (Button) findViewById(R.id.button1);
        line2 = (Button) findViewById(R.id.button2);
        line3 = (Button) findViewById(R.id.button3);
        // button4 gets the MediaPlayer clip, not a pool ID; see line4s.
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
        // Bound in the slot between line61 and line63. line82 plays mirage_o_1, because the loader
        // pairs line82s with that clip.
        line82 = (Button) findViewById(R.id.button82);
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
        line74 = (Button) findViewById(R.id.button74);
        line75 = (Button) findViewById(R.id.button75);
        line76 = (Button) findViewById(R.id.button76);
        line77 = (Button) findViewById(R.id.button77);
        line78 = (Button) findViewById(R.id.button78);
        line79 = (Button) findViewById(R.id.button79);
        line80 = (Button) findViewById(R.id.button80);
        line81 = (Button) findViewById(R.id.button81);
        // Likewise placed between line81 and line83. line101 plays mirage_s_2, while line100 plays
        // mirage_s_1.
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

        // Holds at most one active stream. All clips play at priority 0, so starting a pool clip
        // stops the one still sounding and pool clips never overlap. Button 4's MediaPlayer is
        // outside this limit and can sound along with a pool clip. The pool must exist before
        // mainProcessing, because the loader calls load on it.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Loads off the UI thread, because about a hundred load calls plus one MediaPlayer.create
        // would otherwise hold up onCreate. It returns at once, and the rest of onCreate runs
        // while the clips are still being queued.
        mainProcessing();

        // Wired after loading has started. The listeners read the ID fields on each tap, so they
        // behave the same whether the loader has finished or not.
        addListenerOnButton();

        // A 30 s countdown that ticks every 1000 ms. Each tick checks the loader's flag and hides
        // the bar once the flag is true. For example, if loading ends 4.3 s in, the tick near 5 s
        // hides the bar. Hiding happens only in onTick, so the bar can be hidden only within those
        // 30 s.
        countDownTimer = new CountDownTimer(30000, 1000) {


            // Runs on the thread that started the countdown, here the UI thread, so it may change
            // the view.
            public void onTick(long millisUntilFinished) {
                // Later ticks set GONE again, which changes nothing visible.
                if (timer == true) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            public void onFinish() {

            }
        }.start();
    }

    /**
     * Starts a new loader thread on each call; onCreate calls it once per activity instance.
     */
    private void mainProcessing() {
        // A null thread group places the thread in the caller's group; "Background" is only the
        // thread's name.
        Thread thread = new Thread(null, doBackgroundThreadProcessing,
                "Background");
        // No reference to the thread is kept, so onDestroy is coordinated with it only through the
        // shared lock.
        thread.start();
    }

    /**
     * Held in a field and given to the Thread in mainProcessing. It only forwards to the
     * synchronized loader, so the lock is taken on the background thread.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };


    /**
     * Queues every clip while holding the activity's lock. Each load call hands decoding to the
     * pool and returns an ID at once, so this method ends well before every clip is playable.
     * Holding the lock keeps onDestroy from releasing the pool between the null check and the last
     * load.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;

        // MediaPlayer.create has already prepared the player when it returns, which is why the
        // call runs here and not on the UI thread. The volatile field hands the ready player to
        // button 4's tap listener.
        line4s = MediaPlayer.create(this, R.raw.mirage_i_4);
        // The image's clip is queued first, ahead of every button clip.
        line62s = soundPool.load(this, R.raw.mirage_mozambik, 1); // МОЗАМБИК!!!!
        // The _i_ group: line N takes mirage_i_N, for N from 1 to 3 and 5 to 20. Button 4's clip
        // went to the MediaPlayer above and has no pool ID.
        line1s = soundPool.load(this, R.raw.mirage_i_1, 1);
        line2s = soundPool.load(this, R.raw.mirage_i_2, 1);
        line3s = soundPool.load(this, R.raw.mirage_i_3, 1);
        line5s = soundPool.load(this, R.raw.mirage_i_5, 1);
        line6s = soundPool.load(this, R.raw.mirage_i_6, 1);
        line7s = soundPool.load(this, R.raw.mirage_i_7, 1);
        line8s = soundPool.load(this, R.raw.mirage_i_8, 1);
        line9s = soundPool.load(this, R.raw.mirage_i_9, 1);
        line10s = soundPool.load(this, R.raw.mirage_i_10, 1);
        line11s = soundPool.load(this, R.raw.mirage_i_11, 1);
        line12s = soundPool.load(this, R.raw.mirage_i_12, 1);
        line13s = soundPool.load(this, R.raw.mirage_i_13, 1);
        line14s = soundPool.load(this, R.raw.mirage_i_14, 1);
        line15s = soundPool.load(this, R.raw.mirage_i_15, 1);
        line16s = soundPool.load(this, R.raw.mirage_i_16, 1);
        line17s = soundPool.load(this, R.raw.mirage_i_17, 1);
        line18s = soundPool.load(this, R.raw.mirage_i_18, 1);
        line19s = soundPool.load(this, R.raw.mirage_i_19, 1);
        line20s = soundPool.load(this, R.raw.mirage_i_20, 1);
        // The _k_ group: line N takes mirage_k_(N-20). For example, line21s gets mirage_k_1 and
        // line61s gets mirage_k_41.
        line21s = soundPool.load(this, R.raw.mirage_k_1, 1);
        line22s = soundPool.load(this, R.raw.mirage_k_2, 1);
        line23s = soundPool.load(this, R.raw.mirage_k_3, 1);
        line24s = soundPool.load(this, R.raw.mirage_k_4, 1);
        line25s = soundPool.load(this, R.raw.mirage_k_5, 1);
        line26s = soundPool.load(this, R.raw.mirage_k_6, 1);
        line27s = soundPool.load(this, R.raw.mirage_k_7, 1);
        line28s = soundPool.load(this, R.raw.mirage_k_8, 1);
        line29s = soundPool.load(this, R.raw.mirage_k_9, 1);
        line30s = soundPool.load(this, R.raw.mirage_k_10, 1);
        line31s = soundPool.load(this, R.raw.mirage_k_11, 1);
        line32s = soundPool.load(this, R.raw.mirage_k_12, 1);
        line33s = soundPool.load(this, R.raw.mirage_k_13, 1);
        line34s = soundPool.load(this, R.raw.mirage_k_14, 1);
        line35s = soundPool.load(this, R.raw.mirage_k_15, 1);
        line36s = soundPool.load(this, R.raw.mirage_k_16, 1);
        line37s = soundPool.load(this, R.raw.mirage_k_17, 1);
        line38s = soundPool.load(this, R.raw.mirage_k_18, 1);
        line39s = soundPool.load(this, R.raw.mirage_k_19, 1);
        line40s = soundPool.load(this, R.raw.mirage_k_20, 1);
        line41s = soundPool.load(this, R.raw.mirage_k_21, 1);
        line42s = soundPool.load(this, R.raw.mirage_k_22, 1);
        line43s = soundPool.load(this, R.raw.mirage_k_23, 1);
        line44s = soundPool.load(this, R.raw.mirage_k_24, 1);
        line45s = soundPool.load(this, R.raw.mirage_k_25, 1);
        line46s = soundPool.load(this, R.raw.mirage_k_26, 1);
        line47s = soundPool.load(this, R.raw.mirage_k_27, 1);
        line48s = soundPool.load(this, R.raw.mirage_k_28, 1);
        line49s = soundPool.load(this, R.raw.mirage_k_29, 1);
        line50s = soundPool.load(this, R.raw.mirage_k_30, 1);
        line51s = soundPool.load(this, R.raw.mirage_k_31, 1);
        line52s = soundPool.load(this, R.raw.mirage_k_32, 1);
        line53s = soundPool.load(this, R.raw.mirage_k_33, 1);
        line54s = soundPool.load(this, R.raw.mirage_k_34, 1);
        line55s = soundPool.load(this, R.raw.mirage_k_35, 1);
        line56s = soundPool.load(this, R.raw.mirage_k_36, 1);
        line57s = soundPool.load(this, R.raw.mirage_k_37, 1);
        line58s = soundPool.load(this, R.raw.mirage_k_38, 1);
        line59s = soundPool.load(this, R.raw.mirage_k_39, 1);
        line60s = soundPool.load(this, R.raw.mirage_k_40, 1);
        line61s = soundPool.load(this, R.raw.mirage_k_41, 1);
        line82s = soundPool.load(this, R.raw.mirage_o_1, 1);
        line63s = soundPool.load(this, R.raw.mirage_o_2, 1);
        line64s = soundPool.load(this, R.raw.mirage_o_3, 1);
        line65s = soundPool.load(this, R.raw.mirage_o_4, 1);
        line66s = soundPool.load(this, R.raw.mirage_o_5, 1);
        line67s = soundPool.load(this, R.raw.mirage_o_6, 1);
        line68s = soundPool.load(this, R.raw.mirage_o_7, 1);
        line69s = soundPool.load(this, R.raw.mirage_o_8, 1);
        line70s = soundPool.load(this, R.raw.mirage_o_9, 1);
        line71s = soundPool.load(this, R.raw.mirage_o_10, 1);
        line72s = soundPool.load(this, R.raw.mirage_o_11, 1);
        line74s = soundPool.load(this, R.raw.mirage_o_13, 1);
        line75s = soundPool.load(this, R.raw.mirage_o_14, 1);
        line76s = soundPool.load(this, R.raw.mirage_o_15, 1);
        line77s = soundPool.load(this, R.raw.mirage_o_16, 1);
        line78s = soundPool.load(this, R.raw.mirage_o_17, 1);
        line79s = soundPool.load(this, R.raw.mirage_o_18, 1);
        line80s = soundPool.load(this, R.raw.mirage_o_19, 1);
        line81s = soundPool.load(this, R.raw.mirage_o_20, 1);
        line101s = soundPool.load(this, R.raw.mirage_s_2, 1);
        line83s = soundPool.load(this, R.raw.mirage_s_3, 1);
        line84s = soundPool.load(this, R.raw.mirage_s_4, 1);
        line85s = soundPool.load(this, R.raw.mirage_s_5, 1);
        line86s = soundPool.load(this, R.raw.mirage_s_6, 1);
        line87s = soundPool.load(this, R.raw.mirage_s_7, 1);
        line88s = soundPool.load(this, R.raw.mirage_s_8, 1);
        line89s = soundPool.load(this, R.raw.mirage_s_9, 1);
        line90s = soundPool.load(this, R.raw.mirage_s_10, 1);
        line91s = soundPool.load(this, R.raw.mirage_s_11, 1);
        line92s = soundPool.load(this, R.raw.mirage_s_12, 1);
        line93s = soundPool.load(this, R.raw.mirage_s_13, 1);
        line94s = soundPool.load(this, R.raw.mirage_s_14, 1);
        line95s = soundPool.load(this, R.raw.mirage_s_15, 1);
        line96s = soundPool.load(this, R.raw.mirage_s_16, 1);
        line97s = soundPool.load(this, R.raw.mirage_s_17, 1);
        line98s = soundPool.load(this, R.raw.mirage_s_18, 1);
        line99s = soundPool.load(this, R.raw.mirage_s_19, 1);
        line100s = soundPool.load(this, R.raw.mirage_s_1, 1);
        // Set only after the last load call returns. The flag means every ID has been assigned,
        // not that every clip has been decoded, so a tap just after the bar hides may still be
        // silent.
        timer = true;
    }

    /**
     * Plays a queued clip once through the pool. Every tap except button 4's calls it on the UI
     * thread. It has no null check, so it relies on soundPool being set, which holds from onCreate
     * until onDestroy.
     */
    public void soundPlay(int soundId) {
        // The arguments are left and right volume 1 (full), priority 0, loop 0 so the clip plays
        // once, and rate 1 for normal speed. The returned stream ID is dropped, so a play that
        // fails, for example with an ID of 0 or a clip not yet decoded, gives no sign.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Gives every button two listeners: a tap that plays its clip, and a long press that opens the
     * same clip as a stream and shows the install dialog. The two listeners of one button must
     * name the same raw clip, and those pairs are kept by hand below. For example, line21 plays
     * line21s, which holds mirage_k_1, and its long press opens mirage_k_1.
     */
    public void addListenerOnButton() {
        // Each tap listener reads its ID field at click time, so it works as soon as the loader
        // has stored that ID, whatever the order of setup.
        line1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line1s);
            }
        });

        line2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line2s);
            }
        });

        line3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line3s);
            }
        });

        // Calling start() on a player that has finished plays the clip again from the beginning.
        // The button stays silent until the background thread has created the player.
        line4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting a player that is already playing leaves it playing where it is, so
                // quick repeated taps do not restart the clip.
                if (line4s != null) line4s.start();
            }
        });

        line5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line5s);
            }
        });

        line6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line6s);
            }
        });

        line7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line7s);
            }
        });

        line8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line8s);
            }
        });

        line9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line9s);
            }
        });

        line10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line10s);
            }
        });

        line11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line11s);
            }
        });

        line12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line12s);
            }
        });

        line13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line13s);
            }
        });

        line14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line14s);
            }
        });

        line15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line15s);
            }
        });

        line16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line16s);
            }
        });

        line17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line17s);
            }
        });

        line18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line18s);
            }
        });

        line19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line19s);
            }
        });

        line20.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line20s);
            }
        });

        line21.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line21s);
            }
        });

        line22.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line22s);
            }
        });

        line23.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line23s);
            }
        });

        line24.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line24s);
            }
        });

        line25.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line25s);
            }
        });

        line26.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line26s);
            }
        });

        line27.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line27s);
            }
        });

        line28.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line28s);
            }
        });

        line29.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line29s);
            }
        });

        line30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line30s);
            }
        });

        line31.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line31s);
            }
        });

        line32.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line32s);
            }
        });

        line33.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line33s);
            }
        });

        line34.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line34s);
            }
        });

        line35.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line35s);
            }
        });

        line36.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line36s);
            }
        });

        line37.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line37s);
            }
        });

        line38.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line38s);
            }
        });

        line39.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line39s);
            }
        });

        line40.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line40s);
            }
        });

        line41.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line41s);
            }
        });

        line42.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line42s);
            }
        });

        line43.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line43s);
            }
        });

        line44.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line44s);
            }
        });

        line45.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line45s);
            }
        });

        line46.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line46s);
            }
        });

        line47.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line47s);
            }
        });

        line48.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line48s);
            }
        });

        line49.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line49s);
            }
        });

        line50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line50s);
            }
        });

        line51.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line51s);
            }
        });

        line52.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line52s);
            }
        });

        line53.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line53s);
            }
        });

        line54.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line54s);
            }
        });

        line55.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line55s);
            }
        });

        line56.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line56s);
            }
        });

        line57.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line57s);
            }
        });

        line58.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line58s);
            }
        });

        line59.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line59s);
            }
        });

        line60.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line60s);
            }
        });

        line61.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line61s);
            }
        });

        // line82 plays line82s, which holds mirage_o_1, not a clip numbered 82.
        line82.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line82s);
            }
        });

        line63.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line63s);
            }
        });

        line64.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line64s);
            }
        });

        line65.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line65s);
            }
        });

        line66.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line66s);
            }
        });

        line67.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line67s);
            }
        });

        line68.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line68s);
            }
        });

        line69.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line69s);
            }
        });

        line70.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line70s);
            }
        });

        line71.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line71s);
            }
        });

        line72.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line72s);
            }
        });

        line74.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line74s);
            }
        });

        line75.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line75s);
            }
        });

        line76.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line76s);
            }
        });

        line77.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line77s);
            }
        });

        line78.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line78s);
            }
        });

        line79.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line79s);
            }
        });

        line80.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line80s);
            }
        });

        line81.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line81s);
            }
        });

        // line101 plays line101s, which holds mirage_s_2.
        line101.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line101s);
            }
        });

        line83.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line83s);
            }
        });

        line84.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line84s);
            }
        });

        line85.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line85s);
            }
        });

        line86.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line86s);
            }
        });

        line87.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line87s);
            }
        });

        line88.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line88s);
            }
        });

        line89.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line89s);
            }
        });

        line90.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line90s);
            }
        });

        line91.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line91s);
            }
        });

        line92.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line92s);
            }
        });

        line93.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line93s);
            }
        });

        line94.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line94s);
            }
        });

        line95.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line95s);
            }
        });

        line96.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line96s);
            }
        });

        line97.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line97s);
            }
        });

        line98.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line98s);
            }
        });

        line99.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line99s);
            }
        });

        // line100 plays mirage_s_1 through line100s.
        line100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line100s);
            }
        });

//----------LONG LISTENER------------
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press first resets the type to 0, so only a choice made in the coming
                // dialog reaches setRingtone.
                ringtoneType = 0;
                // Opens a new stream on each press, read later by setRingtone. The raw id must
                // match the clip the button's tap plays, which is mirage_i_1 for line1.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_1);
                // showDialog returns at once, and the stream stays open in the field until the
                // dialog is dismissed.
                showDialog();
                return false;
            }
        });
        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_2);
                showDialog();
                return false;
            }
        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_3);
                showDialog();
                return false;
            }
        });

        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                // Button 4 plays through a MediaPlayer, yet its long press opens the raw clip as a
                // plain stream, just as the other buttons do.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_4);
                showDialog();
                return false;
            }
        });

        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_5);
                showDialog();
                return false;
            }
        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_6);
                showDialog();
                return false;
            }
        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_7);
                showDialog();
                return false;
            }
        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_8);
                showDialog();
                return false;
            }
        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_9);
                showDialog();
                return false;
            }
        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_10);
                showDialog();
                return false;
            }
        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_11);
                showDialog();
                return false;
            }
        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_12);
                showDialog();
                return false;
            }
        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_13);
                showDialog();
                return false;
            }
        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_14);
                showDialog();
                return false;
            }
        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_15);
                showDialog();
                return false;
            }
        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_16);
                showDialog();
                return false;
            }
        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_17);
                showDialog();
                return false;
            }
        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_18);
                showDialog();
                return false;
            }
        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_19);
                showDialog();
                return false;
            }
        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_i_20);
                showDialog();
                return false;
            }
        });
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                // The _k_ group begins: line21 opens mirage_k_1, which matches line21s in the
                // loader.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_1);
                showDialog();
                return false;
            }
        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_2);
                showDialog();
                return false;
            }
        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_3);
                showDialog();
                return false;
            }
        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_4);
                showDialog();
                return false;
            }
        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_5);
                showDialog();
                return false;
            }
        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_6);
                showDialog();
                return false;
            }
        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_7);
                showDialog();
                return false;
            }
        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_8);
                showDialog();
                return false;
            }
        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_9);
                showDialog();
                return false;
            }
        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_10);
                showDialog();
                return false;
            }
        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_11);
                showDialog();
                return false;
            }
        });
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_12);
                showDialog();
                return false;
            }
        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_13);
                showDialog();
                return false;
            }
        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_14);
                showDialog();
                return false;
            }
        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_15);
                showDialog();
                return false;
            }
        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_16);
                showDialog();
                return false;
            }
        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_17);
                showDialog();
                return false;
            }
        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_18);
                showDialog();
                return false;
            }
        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_19);
                showDialog();
                return false;
            }
        });
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_20);
                showDialog();
                return false;
            }
        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_21);
                showDialog();
                return false;
            }
        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_22);
                showDialog();
                return false;
            }
        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_23);
                showDialog();
                return false;
            }
        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_24);
                showDialog();
                return false;
            }
        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_25);
                showDialog();
                return false;
            }
        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_26);
                showDialog();
                return false;
            }
        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_27);
                showDialog();
                return false;
            }
        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_28);
                showDialog();
                return false;
            }
        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_29);
                showDialog();
                return false;
            }
        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_30);
                showDialog();
                return false;
            }
        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_31);
                showDialog();
                return false;
            }
        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_32);
                showDialog();
                return false;
            }
        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_33);
                showDialog();
                return false;
            }
        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_34);
                showDialog();
                return false;
            }
        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_35);
                showDialog();
                return false;
            }
        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_36);
                showDialog();
                return false;
            }
        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_37);
                showDialog();
                return false;
            }
        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_38);
                showDialog();
                return false;
            }
        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_39);
                showDialog();
                return false;
            }
        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_40);
                showDialog();
                return false;
            }
        });
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_k_41);
                showDialog();
                return false;
            }
        });
        line82.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                // line82 opens mirage_o_1, the same clip its tap plays.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_1);
                showDialog();
                return false;
            }
        });
        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_2);
                showDialog();
                return false;
            }
        });
        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_3);
                showDialog();
                return false;
            }
        });
        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_4);
                showDialog();
                return false;
            }
        });
        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_5);
                showDialog();
                return false;
            }
        });
        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_6);
                showDialog();
                return false;
            }
        });
        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_7);
                showDialog();
                return false;
            }
        });
        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_8);
                showDialog();
                return false;
            }
        });
        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_9);
                showDialog();
                return false;
            }
        });
        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_10);
                showDialog();
                return false;
            }
        });
        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_11);
                showDialog();
                return false;
            }
        });
        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_13);
                showDialog();
                return false;
            }
        });
        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_14);
                showDialog();
                return false;
            }
        });
        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_15);
                showDialog();
                return false;
            }
        });
        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_16);
                showDialog();
                return false;
            }
        });
        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_17);
                showDialog();
                return false;
            }
        });
        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_18);
                showDialog();
                return false;
            }
        });
        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_19);
                showDialog();
                return false;
            }
        });
        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_o_20);
                showDialog();
                return false;
            }
        });
        line101.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                // line101 opens mirage_s_2, which matches line101s.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_2);
                showDialog();
                return false;
            }
        });
        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_3);
                showDialog();
                return false;
            }
        });
        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_4);
                showDialog();
                return false;
            }
        });
        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_5);
                showDialog();
                return false;
            }
        });
        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_6);
                showDialog();
                return false;
            }
        });
        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_7);
                showDialog();
                return false;
            }
        });
        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_8);
                showDialog();
                return false;
            }
        });
        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_9);
                showDialog();
                return false;
            }
        });
        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_10);
                showDialog();
                return false;
            }
        });
        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_11);
                showDialog();
                return false;
            }
        });
        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_12);
                showDialog();
                return false;
            }
        });
        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_13);
                showDialog();
                return false;
            }
        });
        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_14);
                showDialog();
                return false;
            }
        });
        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_15);
                showDialog();
                return false;
            }
        });
        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_16);
                showDialog();
                return false;
            }
        });
        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_17);
                showDialog();
                return false;
            }
        });
        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_18);
                showDialog();
                return false;
            }
        });
        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_19);
                showDialog();
                return false;
            }
        });
        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ringtoneType = 0;
                // line100 opens mirage_s_1, which matches line100s.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.mirage_s_1);
                showDialog();
                return false;
            }
        });

//---------END LISTENER---------------

    }

    /**
     * Shows a three-item list for the long-pressed clip. Picking an item turns its index into a
     * type and calls setRingtone at once with the stream held in soundStream. Closing the list
     * without a pick installs nothing. In both cases the dismiss listener then closes the stream.
     */
    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // This order is tied to the switch below: index 0 is ringtone, 1 is notification, 2 is
        // alarm.
        String[] items = {"Ringtone", "Notification", "Alarm"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index plus one gives the type. Tapping "Alarm" gives which 2, hence type 3,
                // which later selects the alarm file name and TYPE_ALARM. An index outside 0 to 2
                // matches no case and does nothing.
                switch (which) {
                    case 0:
                        ringtoneType = 1;
                        // Passes the fields as arguments; setRingtone's parameters carry the same
                        // names and shadow the fields inside it.
                        setRingtone(ringtoneType, soundStream);
                        break;
                    case 1:
                        ringtoneType = 2;
                        setRingtone(ringtoneType, soundStream);
                        break;
                    case 2:
                        ringtoneType = 3;
                        setRingtone(ringtoneType, soundStream);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // The list dismisses itself after the item listener returns, so setRingtone has
            // already read the stream before this closes it. A close error is dropped, because the
            // clip is no longer needed.
            public void onDismiss(DialogInterface dialog) {
                try {
                    soundStream.close();
                } catch (IOException e) {
                }
            }
        });
        // Runs on the UI thread from the long-press listener. show returns at once, and the user's
        // choice arrives later through the item listener.
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Copies the clip from the stream into a file under external storage, registers the file in
     * the media store and makes it the default sound of the chosen type. Example: long-press
     * line21 and choose Notification. The stream of mirage_k_1 arrives with type 2, and its bytes
     * go to the media/audio folder under the notification file name. A media row with the same
     * title is inserted, and its uri becomes the default notification sound. Each failure shows a
     * toast and returns.
     */
    protected void setRingtone(int ringtoneType, InputStream soundStream) {

        // This fallback name applies only to a type outside 1 to 3, which the dialog never passes.
        String soundName = "Apex";
        // Only the storage permission is checked here, and nothing in this class asks for it.
        // Without an earlier grant the call ends at the toast below.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When permission is refused, no file is written and the field keeps the chosen type until
        // the next long press resets it.
        if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        } else {
            // The whole clip is held in memory: buffer is sized by available() and filled by a
            // single read.
            byte[] buffer = null;
            try {
                buffer = new byte[soundStream.available()];
                soundStream.read(buffer);
                // Closed here once read; the dialog's dismiss listener closes the same stream
                // again afterwards.
                soundStream.close();
            } catch (IOException ignored) {
                // A read failure stops before any file or media row is touched.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // The target folder is media/audio directly under the external storage root, for
            // example <root>/media/audio/.
            String path = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";

            // Each type has one fixed file name, so a later clip for the same type overwrites the
            // earlier file instead of adding another.
            switch (ringtoneType) {
                case 1:
                    soundName = "ApexRingtone";
                    break;
                case 2:
                    soundName = "ApexNotification";
                    break;
                case 3:
                    soundName = "ApexAlarm";
                    break;
            }

            // mkdirs also creates any missing parent folders. If the folder still does not exist,
            // opening the file below throws, and the toast is shown.
            if (!(new File(path).exists())) {
                new File(path).mkdirs();
            }

            // try-with-resources closes the file even when write throws.
            try (FileOutputStream fos = new FileOutputStream(path + soundName)) {
                fos.write(buffer);
                fos.flush();
            } catch (IOException ignored) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }


            // This is the same path the bytes were written to, so the length read from sdFile
            // below is the size of the clip just written.
            String filePath = path + soundName;
            File sdFile = new File(filePath);

            if (filePath != null) {
                // Describes the file for the media store: its path, a title equal to its file
                // name, its MIME type, its size, its artist and its kind flags.
                ContentValues values = new ContentValues();
                // DATA holds the absolute path, and it is also the key the delete below matches
                // on.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());

                // The title for each type matches the file name chosen above, so the two must
                // change together.
                switch (ringtoneType) {
                    case 1:
                        values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                        break;

                    case 2:
                        values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                        break;

                    case 3:
                        values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                        break;
                }

                // The same MIME type is written for every clip.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Read after the file was flushed and closed, so it is the full length of the
                // clip.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist column takes the app name from the string resources.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four kind flags are set whatever the type, so the row is marked as ringtone,
                // notification, alarm and music at once. Only the default set below depends on the
                // type.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // Picks the media table for the storage volume the path lies on; a path under
                // external storage gives the external audio table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());

                // Deleting any row with this path first keeps one row per file. Installing a
                // second ringtone rewrites the same file and replaces its row instead of adding a
                // duplicate.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{sdFile.getAbsolutePath()});
                // insert returns the uri of the new row, and that uri becomes the default below.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Only one case runs, chosen by the type; the uri passed is the same in every
                // case.
                try {
                    switch (ringtoneType) {
                        case 1:
                            // Setting a default writes the system settings, which needs the app to
                            // hold the settings permission. Without it the call throws, and the
                            // catch shows the settings message.
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                            break;
                        case 2:
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                            break;
                        case 3:
                            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                            break;
                    }
                    // Reached only when the switch returns without throwing.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    // Any Throwable from setting the default lands here, so this one message is
                    // shown for every failure of that step.
                    Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
            // The parameter shadows the field, hence this. The field is cleared after every
            // attempt that saved the file and registered it.
            this.ringtoneType = 0;
        }
    }

    /**
     * Holds the activity lock while releasing. A loader that starts after this point finds
     * soundPool null at its check and returns.
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees the pool and its decoded clips; the IDs left in the fields refer to nothing
        // afterwards.
        soundPool.release();
        // The loader's check reads this null, so it must follow release and stay inside this lock.
        soundPool = null;
        // The player for button 4 is not part of the pool and is released on its own.
        if (line4s != null) line4s.release();
    }
}
