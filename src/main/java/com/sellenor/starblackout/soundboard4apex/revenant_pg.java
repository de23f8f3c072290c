/*
 * Runs a soundboard page of 62 buttons, each tied to one raw audio sample. A tap plays the sample
 * through a SoundPool, and a long press offers to save that sample as the ringtone, notification
 * or alarm sound. onCreate binds the buttons, starts a background thread that loads all 62 samples
 * into the pool, and starts a countdown that hides the progress bar once that thread has set the
 * timer flag. A long press keeps an open stream of its sample in st and shows a dialog; the chosen
 * item sets tp and hands st to setRingtone, which copies the bytes to a file under external
 * storage, registers it in MediaStore and makes it the system default. The loader thread and
 * onDestroy both synchronize on the activity, so the pool is not released in the middle of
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
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Activity whose layout, activity_revenant_pg, must supply the toolbar, the progress bar and the
 * buttons button1 to button62 that the fields below are bound to.
 */
public class revenant_pg extends AppCompatActivity {

    /**
     * Created in onCreate with room for one playing stream, filled by the background thread, and
     * released and set to null by onDestroy. That null is what backgroundThreadProcessing tests so
     * that it skips loading into a pool that is already gone.
     */
    private SoundPool soundPool;
    /**
     * Becomes true only at the end of backgroundThreadProcessing, after all 62 load calls have
     * returned, and never goes back to false. The countdown reads it on each tick to decide when
     * to hide the progress bar.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    /**
     * Made visible at the start of onCreate; the only code that hides it is the countdown's
     * onTick.
     */
    ProgressBar progressBar;
    /**
     * Handed to the thread built in mainProcessing. It only forwards to
     * backgroundThreadProcessing, so the 62 load calls run off the main thread.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };
    /**
     * Open stream of the sample that was long-pressed last. The long-press listener sets it, the
     * dialog passes it to setRingtone, and the dialog's dismiss listener closes it. Each long
     * press replaces it with a new stream.
     */
    private InputStream st;
    /**
     * Type chosen in the dialog: 0 while nothing is chosen, then 1 for ringtone, 2 for
     * notification and 3 for alarm. Each long press resets it to 0, and setRingtone resets it to 0
     * once a set gets past the MediaStore insert.
     */
    private int tp = 0;

    /**
     * Each button field lineN pairs with the int field lineNs below it, which holds the pool id of
     * raw sample rev_N. The pairing by number is repeated in the field list, in findViewById, in
     * the load calls and in both listener blocks, so a sound added or removed must be changed in
     * all five places with the same number.
     */
    private Button line1;
    /**
     * Sound id returned by soundPool.load for rev_1. It stays 0 until the background thread
     * assigns it, so a tap before then passes 0 to play.
     */
    private int line1s;
    private Button line2;
    private int line2s;
    private Button line3;
    private int line3s;
    private Button line4;
    private int line4s;
    private Button line5;
    private int line5s;
    private Button line6;
    private int line6s;
    private Button line7;
    private int line7s;
    private Button line8;
    private int line8s;
    private Button line9;
    private int line9s;
    private Button line10;
    private int line10s;
    private Button line11;
    private int line11s;
    private Button line12;
    private int line12s;
    private Button line13;
    private int line13s;
    private Button line14;
    private int line14s;
    private Button line15;
    private int line15s;
    private Button line16;
    private int line16s;
    private Button line17;
    private int line17s;
    private Button line18;
    private int line18s;
    private Button line19;
    private int line19s;
    private Button line20;
    private int line20s;
    private Button line21;
    private int line21s;
    private Button line22;
    private int line22s;
    private Button line23;
    private int line23s;
    private Button line24;
    private int line24s;
    private Button line25;
    private int line25s;
    private Button line26;
    private int line26s;
    private Button line27;
    private int line27s;
    private Button line28;
    private int line28s;
    private Button line29;
    private int line29s;
    private Button line30;
    private int line30s;
    private Button line31;
    private int line31s;
    private Button line32;
    private int line32s;
    private Button line33;
    private int line33s;
    private Button line34;
    private int line34s;
    private Button line35;
    private int line35s;
    private Button line36;
    private int line36s;
    private Button line37;
    private int line37s;
    private Button line38;
    private int line38s;
    private Button line39;
    private int line39s;
    private Button line40;
    private int line40s;
    private Button line41;
    private int line41s;
    private Button line42;
    private int line42s;
    private Button line43;
    private int line43s;
    private Button line44;
    private int line44s;
    private Button line45;
    private int line45s;
    private Button line46;
    private int line46s;
    private Button line47;
    private int line47s;
    private Button line48;
    private int line48s;
    private Button line49;
    private int line49s;
    private Button line50;
    private int line50s;
    private Button line51;
    private int line51s;
    private Button line52;
    private int line52s;
    private Button line53;
    private int line53s;
    private Button line54;
    private int line54s;
    private Button line55;
    private int line55s;
    private Button line56;
    private int line56s;
    private Button line57;
    private int line57s;
    private Button line58;
    private int line58s;
    private Button line59;
    private int line59s;
    private Button line60;
    private int line60s;
    private Button line61;
    private int line61s;
    private Button line62;
    private int line62s;

    /**
     * Binds the views and the pool, then starts loading, wires the buttons and starts the
     * countdown. The order matters: the pool must exist before mainProcessing starts the thread
     * that loads into it, and the buttons must be found before addListenerOnButton attaches
     * listeners to them. The listeners are live before loading ends, so a very early tap hands
     * play an id that is still 0 or a sample that is not yet loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that must hold toolbar, progressBar and button1 to button62. An id
        // that is missing yields null, and the later setOnClickListener call on that field would
        // then throw.
        setContentView(R.layout.activity_revenant_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar from the layout becomes this activity's action bar, so the theme must not
        // supply one of its own.
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Forced visible here, whatever the layout says, so the user sees loading until the
        // countdown hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Layout button N becomes field lineN. The number must match the sample rev_N that the
        // background thread loads into lineNs, since the listeners pair fields only by their
        // names.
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
        // Last of the 62 lookups; this count must agree with the 62 loads and the 62 listeners of
        // each kind.
        line62 = (Button) findViewById(R.id.button62);

        // initialize soundpool with 1 stream maximum
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Returns at once; the loads continue on their own thread while onCreate goes on to wire
        // the buttons and start the countdown.
        mainProcessing();

        // Listeners are attached before loading ends. Each one reads its lineNs field at the
        // moment of the tap, so a tap after the load call for that sample sees the real id.
        addListenerOnButton();

        // Counts down 30 s with a tick every second. CountDownTimer calls back on the thread that
        // created it, here the main thread, so onTick may change the view. A load that ends during
        // the ticks is seen on the next tick, at most about a second later: for example, loading
        // done at 4.3 s hides the bar on the tick near 5 s. onDestroy cancels the countdown.
        countDownTimer =
                new CountDownTimer(30000, 1000) {
                    // Once timer is true, each further tick sets GONE again, which changes nothing
                    // after the first time.
                    public void onTick(long millisUntilFinished) {
                        if(timer) {progressBar.setVisibility(View.GONE);}
                    }

                    // Nothing happens at the end, so a load that ends after the last tick leaves
                    // the progress bar visible.
                    public void onFinish() {
                    }
                }.start();
    }

    /**
     * Starts one new thread, named Background, that runs the loading; the main thread only creates
     * and starts it. onCreate is the only caller, so there is one such thread per activity
     * instance.
     */
    private void mainProcessing() {
        //thread - background task
        Thread thread = new Thread(null, doBackgroundThreadProcessing,
                "Background");
        // start, not run: calling run directly would do all 62 loads on the main thread and block
        // onCreate until they were done.
        thread.start();
    }

    /**
     * Loads the 62 samples in order and stores each returned id in its field. Being a synchronized
     * instance method, it holds the activity's lock for its whole run, the same lock onDestroy
     * takes, so the null test and every load see the same pool.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;

        // load takes the context, a raw resource id and a priority, and returns the id that play
        // needs; rev_N always goes into lineNs.
        line1s = soundPool.load(this, R.raw.rev_1, 1);
        line2s = soundPool.load(this, R.raw.rev_2, 1);
        line3s = soundPool.load(this, R.raw.rev_3, 1);
        line4s = soundPool.load(this, R.raw.rev_4, 1);
        line5s = soundPool.load(this, R.raw.rev_5, 1);
        line6s = soundPool.load(this, R.raw.rev_6, 1);
        line7s = soundPool.load(this, R.raw.rev_7, 1);
        line8s = soundPool.load(this, R.raw.rev_8, 1);
        line9s = soundPool.load(this, R.raw.rev_9, 1);
        line10s = soundPool.load(this, R.raw.rev_10, 1);
        line11s = soundPool.load(this, R.raw.rev_11, 1);
        line12s = soundPool.load(this, R.raw.rev_12, 1);
        line13s = soundPool.load(this, R.raw.rev_13, 1);
        line14s = soundPool.load(this, R.raw.rev_14, 1);
        line15s = soundPool.load(this, R.raw.rev_15, 1);
        line16s = soundPool.load(this, R.raw.rev_16, 1);
        line17s = soundPool.load(this, R.raw.rev_17, 1);
        line18s = soundPool.load(this, R.raw.rev_18, 1);
        line19s = soundPool.load(this, R.raw.rev_19, 1);
        line20s = soundPool.load(this, R.raw.rev_20, 1);
        line21s = soundPool.load(this, R.raw.rev_21, 1);
        line22s = soundPool.load(this, R.raw.rev_22, 1);
        line23s = soundPool.load(this, R.raw.rev_23, 1);
        line24s = soundPool.load(this, R.raw.rev_24, 1);
        line25s = soundPool.load(this, R.raw.rev_25, 1);
        line26s = soundPool.load(this, R.raw.rev_26, 1);
        line27s = soundPool.load(this, R.raw.rev_27, 1);
        line28s = soundPool.load(this, R.raw.rev_28, 1);
        line29s = soundPool.load(this, R.raw.rev_29, 1);
        line30s = soundPool.load(this, R.raw.rev_30, 1);
        line31s = soundPool.load(this, R.raw.rev_31, 1);
        line32s = soundPool.load(this, R.raw.rev_32, 1);
        line33s = soundPool.load(this, R.raw.rev_33, 1);
        line34s = soundPool.load(this, R.raw.rev_34, 1);
        line35s = soundPool.load(this, R.raw.rev_35, 1);
        line36s = soundPool.load(this, R.raw.rev_36, 1);
        line37s = soundPool.load(this, R.raw.rev_37, 1);
        line38s = soundPool.load(this, R.raw.rev_38, 1);
        line39s = soundPool.load(this, R.raw.rev_39, 1);
        line40s = soundPool.load(this, R.raw.rev_40, 1);
        line41s = soundPool.load(this, R.raw.rev_41, 1);
        line42s = soundPool.load(this, R.raw.rev_42, 1);
        line43s = soundPool.load(this, R.raw.rev_43, 1);
        line44s = soundPool.load(this, R.raw.rev_44, 1);
        line45s = soundPool.load(this, R.raw.rev_45, 1);
        line46s = soundPool.load(this, R.raw.rev_46, 1);
        line47s = soundPool.load(this, R.raw.rev_47, 1);
        line48s = soundPool.load(this, R.raw.rev_48, 1);
        line49s = soundPool.load(this, R.raw.rev_49, 1);
        line50s = soundPool.load(this, R.raw.rev_50, 1);
        line51s = soundPool.load(this, R.raw.rev_51, 1);
        line52s = soundPool.load(this, R.raw.rev_52, 1);
        line53s = soundPool.load(this, R.raw.rev_53, 1);
        line54s = soundPool.load(this, R.raw.rev_54, 1);
        line55s = soundPool.load(this, R.raw.rev_55, 1);
        line56s = soundPool.load(this, R.raw.rev_56, 1);
        line57s = soundPool.load(this, R.raw.rev_57, 1);
        line58s = soundPool.load(this, R.raw.rev_58, 1);
        line59s = soundPool.load(this, R.raw.rev_59, 1);
        line60s = soundPool.load(this, R.raw.rev_60, 1);
        line61s = soundPool.load(this, R.raw.rev_61, 1);
        // Last load; timer is set only after this call has returned.
        line62s = soundPool.load(this, R.raw.rev_62, 1);

        // Set last, so the countdown cannot hide the bar while any load call is still to come.
        timer = true;

    }

    /**
     * Plays one loaded sample once at full volume on both channels: priority 0, loop 0 for no
     * repeat, and rate 1 for normal speed. The pool was built with one stream, so a new tap and a
     * sample still playing compete for that single stream. The stream id that play returns is not
     * kept, so a sound, once started, is not stopped from here.
     */
    public void soundPlay(int soundId) {

        soundPool.play(soundId, 1, 1, 0, 0, 1);

    }

    /**
     * Wires every button twice: a click plays its sample from the pool, and a long press opens the
     * same sample as a raw stream for the type dialog. The 62 tap listeners are attached first,
     * then the 62 long-press listeners. Each anonymous listener reads its field when the event
     * fires, not when it is attached, which is why wiring before the loads finish still works.
     */
    public void addListenerOnButton() {

        // Button 1 plays the id held in line1s; the same shape repeats for each number up to 62,
        // always with matching numbers.
        line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line1s);
            }
        });

        line2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line2s);
            }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line3s);
            }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line4s);
            }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line5s);
            }
        });
        line6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line6s);
            }
        });
        line7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line7s);
            }
        });
        line8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line8s);
            }
        });
        line9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line9s);
            }
        });
        line10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line10s);
            }
        });
        line11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line11s);
            }
        });
        line12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line12s);
            }
        });
        line13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line13s);
            }
        });
        line14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line14s);
            }
        });
        line15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line15s);
            }
        });
        line16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line16s);
            }
        });
        line17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line17s);
            }
        });
        line18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line18s);
            }
        });
        line19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line19s);
            }
        });
        line20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line20s);
            }
        });
        line21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line21s);
            }
        });
        line22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line22s);
            }
        });
        line23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line23s);
            }
        });
        line24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line24s);
            }
        });
        line25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line25s);
            }
        });
        line26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line26s);
            }
        });
        line27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line27s);
            }
        });
        line28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line28s);
            }
        });
        line29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line29s);
            }
        });
        line30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line30s);
            }
        });
        line31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line31s);
            }
        });
        // Button 32 plays line32s; like all tap listeners here, it does nothing else, so it
        // neither shows nor clears any dialog state.
        line32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line32s);
            }
        });
        line33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line33s);
            }
        });
        line34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line34s);
            }
        });
        line35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line35s);
            }
        });
        line36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line36s);
            }
        });
        line37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line37s);
            }
        });
        line38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line38s);
            }
        });
        line39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line39s);
            }
        });
        line40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line40s);
            }
        });
        line41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line41s);
            }
        });
        line42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line42s);
            }
        });
        line43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line43s);
            }
        });
        line44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line44s);
            }
        });
        line45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line45s);
            }
        });
        line46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line46s);
            }
        });
        line47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line47s);
            }
        });
        line48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line48s);
            }
        });
        line49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line49s);
            }
        });
        line50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line50s);
            }
        });
        line51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line51s);
            }
        });
        line52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line52s);
            }
        });
        line53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line53s);
            }
        });
        line54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line54s);
            }
        });
        line55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line55s);
            }
        });
        line56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line56s);
            }
        });
        line57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line57s);
            }
        });
        line58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line58s);
            }
        });
        line59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line59s);
            }
        });
        line60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line60s);
            }
        });
        line61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line61s);
            }
        });
        // Last tap listener; button62 plays line62s.
        line62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlay(line62s);
            }
        });

        // Long press on button 1 resets tp, opens rev_1 as a new stream in st and shows the type
        // dialog. The sample is read again from the raw resource, not taken from the pool, since
        // setRingtone needs the bytes of the file itself.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Clears any type left over from an earlier set, so the dialog starts with no
                // choice made.
                tp = 0;
                // Replaces st with a fresh stream at its start. The dismiss listener of the dialog
                // shown next closes whatever st holds when that listener runs.
                st = getBaseContext().getResources().openRawResource(R.raw.rev_1);
                // The dialog is the only place that hands st on to setRingtone.
                showDialog();
                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // view also runs its click listener and the sample plays.
                return false;
            }
        });
        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_2);
                showDialog();
                return false;
            }
        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_3);
                showDialog();
                return false;
            }
        });
        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_4);
                showDialog();
                return false;
            }
        });
        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_5);
                showDialog();
                return false;
            }
        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_6);
                showDialog();
                return false;
            }
        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_7);
                showDialog();
                return false;
            }
        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_8);
                showDialog();
                return false;
            }
        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_9);
                showDialog();
                return false;
            }
        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_10);
                showDialog();
                return false;
            }
        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_11);
                showDialog();
                return false;
            }
        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_12);
                showDialog();
                return false;
            }
        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_13);
                showDialog();
                return false;
            }
        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_14);
                showDialog();
                return false;
            }
        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_15);
                showDialog();
                return false;
            }
        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_16);
                showDialog();
                return false;
            }
        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_17);
                showDialog();
                return false;
            }
        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_18);
                showDialog();
                return false;
            }
        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_19);
                showDialog();
                return false;
            }
        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_20);
                showDialog();
                return false;
            }
        });
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_21);
                showDialog();
                return false;
            }
        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_22);
                showDialog();
                return false;
            }
        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_23);
                showDialog();
                return false;
            }
        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_24);
                showDialog();
                return false;
            }
        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_25);
                showDialog();
                return false;
            }
        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_26);
                showDialog();
                return false;
            }
        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_27);
                showDialog();
                return false;
            }
        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_28);
                showDialog();
                return false;
            }
        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_29);
                showDialog();
                return false;
            }
        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_30);
                showDialog();
                return false;
            }
        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_31);
                showDialog();
                return false;
            }
        });
        // Long press on button 32 works like the others: a new stream of rev_32 goes into st
        // before the dialog opens.
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_32);
                showDialog();
                return false;
            }
        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_33);
                showDialog();
                return false;
            }
        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_34);
                showDialog();
                return false;
            }
        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_35);
                showDialog();
                return false;
            }
        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_36);
                showDialog();
                return false;
            }
        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_37);
                showDialog();
                return false;
            }
        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_38);
                showDialog();
                return false;
            }
        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_39);
                showDialog();
                return false;
            }
        });
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_40);
                showDialog();
                return false;
            }
        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_41);
                showDialog();
                return false;
            }
        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_42);
                showDialog();
                return false;
            }
        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_43);
                showDialog();
                return false;
            }
        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_44);
                showDialog();
                return false;
            }
        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_45);
                showDialog();
                return false;
            }
        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_46);
                showDialog();
                return false;
            }
        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_47);
                showDialog();
                return false;
            }
        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_48);
                showDialog();
                return false;
            }
        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_49);
                showDialog();
                return false;
            }
        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_50);
                showDialog();
                return false;
            }
        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_51);
                showDialog();
                return false;
            }
        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_52);
                showDialog();
                return false;
            }
        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_53);
                showDialog();
                return false;
            }
        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_54);
                showDialog();
                return false;
            }
        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_55);
                showDialog();
                return false;
            }
        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_56);
                showDialog();
                return false;
            }
        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_57);
                showDialog();
                return false;
            }
        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_58);
                showDialog();
                return false;
            }
        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_59);
                showDialog();
                return false;
            }
        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_60);
                showDialog();
                return false;
            }
        });
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_61);
                showDialog();
                return false;
            }
        });
        // Last long-press listener. All 62 differ only in the button and the rev_N resource, and
        // those two numbers must match.
        line62.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.rev_62);
                showDialog();
                return false;
            }
        });

    }

    /**
     * Offers three types; list positions 0, 1 and 2 map to tp 1, 2 and 3, and st is passed on.
     * Dismissing the dialog without a choice only closes st, unread, and tp stays 0.
     */
    protected void showDialog() {
        // AlertDialogCustom is a style resource of the app that themes this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        // Only a title and a list: no positive or negative buttons are added, so leaving the
        // dialog without a pick is done by back or by touching outside it.
        builder.setTitle("Set this sound as:");
        // Picking an item runs this callback and then dismisses the dialog, so the setRingtone
        // call has returned before the dismiss listener closes st.
        builder.setItems(new CharSequence[]{"Ringtone", "Notification", "Alarm"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in the list above; the order of the three labels fixes the
                // tp numbers. Example: tapping Alarm gives which 2, so tp becomes 3.
                switch (which) {
                    case 0:
                        tp = 1;
                        // The field tp is passed as the argument; inside setRingtone that
                        // parameter hides the field of the same name.
                        setRingtone(tp, st);
                        break;
                    case 1:
                        tp = 2;
                        // Notification: position 1 becomes tp 2, which setRingtone turns into the
                        // file name ApexNotification and the notification default.
                        setRingtone(tp, st);
                        break;
                    case 2:
                        tp = 3;
                        // Alarm: position 2 becomes tp 3, for the file name ApexAlarm and the
                        // alarm default.
                        setRingtone(tp, st);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Also runs after a pick, when setRingtone has already closed st itself; any
            // IOException from this close is dropped.
            public void onDismiss(DialogInterface dialog) {
                try {
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // show returns at once; the pick arrives later on the main thread through the callbacks
        // above.
        builder.create().show();
    }

    /**
     * Copies the stream into a file under external storage, registers it in MediaStore and makes
     * it the system default for one type. tp is 1 for ringtone, 2 for notification and 3 for
     * alarm. Any other value still writes and registers a file named "Apex", but gives it no title
     * and sets no default. soundStream is read here in one call and closed.
     */
    protected void setRingtone(int tp, InputStream soundStream) {

        // Only the storage permission is checked here, and it is not requested from the user.
        // Without it nothing is read or written, and the user only sees the toast.
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (status != PackageManager.PERMISSION_GRANTED) {
            // This branch leaves st open and tp as set; the dialog's dismiss listener closes the
            // stream afterwards.
            Toast toast = Toast.makeText(getApplicationContext(),
                    "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();

        } else {

            // null only until the read below succeeds; every path past the catch holds a filled
            // buffer.
            byte[] buffer = null;
            try {
                // The whole sample is read in one call, with the buffer sized by available().
                // If available() or read throws, nothing is saved.
                buffer = new byte[soundStream.available()];
                soundStream.read(buffer);
                // Closed right after reading; the dismiss listener later closes it once more.
                soundStream.close();
            } catch (IOException ioException) {
                // Nothing has been written yet at this point, so a read failure leaves no file and
                // no MediaStore row.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // Files go into a media/audio folder at the root of external storage; an alarm, for
            // example, is saved as that folder plus ApexAlarm.
            String path = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            String fileName;
            // One fixed name per type, with no extension, so setting the same type again
            // overwrites the earlier file while different types keep separate files. Example:
            // Ringtone and then Alarm leaves ApexRingtone and ApexAlarm side by side.
            if (tp == 1) {
                fileName = "ApexRingtone";
            } else if (tp == 2) {
                fileName = "ApexNotification";
            } else if (tp == 3) {
                fileName = "ApexAlarm";
            } else {
                // Only reached for a tp outside 1 to 3, which the dialog never passes.
                fileName = "Apex";
            }

            // Points at the folder first so that it can be created; file is pointed at the sound
            // file itself after writing.
            File file = new File(path);


            // mkdirs also creates missing parent folders. If the folder still cannot be made,
            // opening the output stream below throws and the catch reports it.
            if (!file.exists()) {
                file.mkdirs();
            }

            // try-with-resources closes fos on both the normal and the failing path; an existing
            // file of that name is truncated and replaced by the new bytes.
            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {

                fos.write(buffer);

                // Pushes any buffered bytes out before the stream is closed and the file length is
                // read below.
                fos.flush();
            } catch (IOException ioException) {
                // A failed write may leave a partial or empty file behind, but nothing is
                // registered and no default changes.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }


            // Full path of the written file, used both as the DATA column and to choose the
            // content uri.
            path = path + fileName;
            file = new File(path);
            if (path != null) {
                // One row describing the file; every column below is put before the insert.
                ContentValues values = new ContentValues();
                // DATA is what the delete below matches on, so it must be the same absolute path
                // in both places.
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

                // TITLE follows tp exactly as the file name does; for any other tp no title is
                // put.
                if (tp == 1) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                } else if (tp == 2) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                } else if (tp == 3) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                }

                // Same MIME type for every sample, whatever format the raw file holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Length of the file just written, which equals buffer.length when the write
                // succeeded.
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                // The app's name from resources is stored as the artist.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four kind flags are set whatever tp is, so the row is marked as usable for
                // each kind of sound, not just the one chosen.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // Chooses the external or internal audio table from the path; a path under
                // external storage, as here, gives the external one.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // Removes any earlier row for this same path before inserting, so repeating a type
                // keeps one row per file rather than adding duplicates. Example: choosing
                // Notification twice deletes the first ApexNotification row and inserts a fresh
                // one. The path is placed between double quotes inside the where clause.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);

                // insert returns the uri of the new row, which is what the default setting will
                // point to.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }


                // Setting a default writes system settings; without the right to modify them the
                // call throws and the catch below reports it.
                try {
                    // The parameter tp picks the default slot: 1 ringtone, 2 notification, 3
                    // alarm.
                    if (tp==1) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    } else if (tp==2) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    } else if (tp==3) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    }
                    // Reached only if the call above did not throw.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();

                } catch (Throwable ex) {
                    // Any Throwable lands here and is reported as a missing settings permission;
                    // the file and its MediaStore row stay in place.
                    Toast.makeText(getApplicationContext(),
                            "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }

            }

            // this.tp names the field, since tp in this method is the parameter. Returning early
            // at the insert check skips this reset, and the next long press resets it instead.
            this.tp = 0;
        }

    }

    /**
     * Synchronized on the activity like backgroundThreadProcessing, so it blocks the main thread
     * until a load run already under way has finished, and only then frees the pool.
     */
    @Override
    protected synchronized void onDestroy() {
        // Called first; the fields used below are still in place after it.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees the pool and the samples loaded into it.
        soundPool.release();
        // Null marks the pool as gone for backgroundThreadProcessing, which checks it if its
        // thread only starts running after destroy.
        soundPool = null;
    }

}
