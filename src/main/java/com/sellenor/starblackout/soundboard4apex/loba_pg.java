/*
 * Plays 62 clips stored as raw resources, one per button, and on a long press saves the pressed
 * clip as the ringtone, notification or alarm sound. onCreate binds the buttons, builds a
 * one-stream SoundPool and starts a thread that loads each clip and then sets timer, which a 30 s
 * countdown polls to hide the progress bar. A long press opens the clip into st and shows a
 * chooser. The choice sets tp and calls setRingtone, which writes the bytes to external storage,
 * registers them with MediaStore and sets the system default for that type. onDestroy and the
 * loader share the activity's lock.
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
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class loba_pg extends AppCompatActivity {
    /**
     * Visible from the start of onCreate. Only the countdown's onTick hides it, and only once
     * timer is true.
     */
    ProgressBar progressBar;
    /**
     * The 62 buttons of the layout, bound from button1 to button62 in order. lineN plays the clip
     * whose id is kept in lineNs, and on a long press it offers to save raw resource loba_N.
     */
    private Button line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14, line15, line16, line17, line18, line19, line20;
    private Button line21, line22, line23, line24, line25, line26, line27, line28, line29, line30, line31, line32, line33, line34, line35, line36, line37, line38, line39, line40;
    private Button line41, line42, line43, line44, line45, line46, line47, line48, line49, line50, line51, line52, line53, line54, line55, line56, line57, line58, line59, line60;
    private Button line61, line62;
    /**
     * Sound ids returned by soundPool.load, one per button with the same number. They are written
     * on the loader thread and stay 0, the int default, until their own load call has run. A tap
     * before then passes 0 to soundPlay.
     */
    private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s, line11s, line12s, line13s, line14s, line15s, line16s, line17s, line18s, line19s, line20s;
    private int line21s, line22s, line23s, line24s, line25s, line26s, line27s, line28s, line29s, line30s, line31s, line32s, line33s, line34s, line35s, line36s, line37s, line38s, line39s, line40s;
    private int line41s, line42s, line43s, line44s, line45s, line46s, line47s, line48s, line49s, line50s, line51s, line52s, line53s, line54s, line55s, line56s, line57s, line58s, line59s, line60s;
    private int line61s, line62s;
    /**
     * Created in onCreate with room for one stream at a time and filled by the background thread.
     * Every tap plays through it, and onDestroy releases it and sets it to null, which is the
     * value the loader checks before it loads anything.
     */
    private SoundPool soundPool;
    /**
     * Sound type of the long press in progress. It is 0 right after a long press, and becomes 1
     * for ringtone, 2 for notification or 3 for alarm once a chooser item is picked. setRingtone
     * sets it back to 0 at its end, but only when storage permission was granted.
     */
    private int tp = 0;
    /**
     * Raw stream of the clip last long-pressed. Each long press replaces it with a freshly opened
     * stream. setRingtone closes it after reading, and the chooser's dismiss listener closes it
     * again in every case.
     */
    private InputStream st;
    /**
     * Set to true by the loader thread after its last load call and never reset. The countdown
     * reads it on the main thread to decide when to hide the progress bar.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    /**
     * The order here matters. The buttons and the pool must exist before mainProcessing starts the
     * loader, which loads into the pool, and before addListenerOnButton, which calls a method on
     * every button field. A layout lacking any buttonN id would leave that field null at that
     * point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the view lookups that depend on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loba_pg);
        // The layout's toolbar becomes this page's support action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = findViewById(R.id.progressBar);
        // The bar starts visible so that it covers the loading period. Nothing in onCreate hides
        // it again.
        progressBar.setVisibility(ProgressBar.VISIBLE);

        // Binds button1 to button62 to line1 to line62. The number in the id, in the field and in
        // the raw resource loba_N all match, and the listeners rely on that pairing.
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
        // Last binding. Every field up to line62 is set before the pool and the listeners are
        // created.
        line62 = findViewById(R.id.button62);

        // Allows one stream at a time on the music stream, so at most one clip sounds at once. The
        // last argument is the sample-rate converter quality, given as 0.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Starts loading on a separate thread and returns at once. The listeners are therefore
        // installed while clips still load, and a tap that arrives first may find its id still 0.
        mainProcessing();
        addListenerOnButton();

        // Ticks about once a second for 30000 ms. Hiding happens only inside onTick, so the bar
        // goes away on the first tick after timer turns true. If timer is still false by the last
        // tick, onFinish does nothing and the bar remains shown.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Checked on every tick. Once it is true, each later tick sets GONE again, which
                // leaves the view gone.
                if (timer) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }

            // Empty. The end of the countdown neither hides nor shows the bar.
            public void onFinish() {
            }
        }.start();

    }

    //***************************************************************************************************************

    private Runnable doBackgroundThreadProcessing = new Runnable() {
        // Runs on the thread started by mainProcessing, not on the main thread. The work itself is
        // in backgroundThreadProcessing so that it can hold the activity's lock.
        public void run() {
            backgroundThreadProcessing();
        }
    };

    private void mainProcessing() {
        // Starts a new thread named Background on each call. The thread is neither kept nor
        // joined; onDestroy coordinates with it only through the two synchronized methods.
        // onCreate is the only caller.
        Thread thread = new Thread(null, doBackgroundThreadProcessing, "Background");
        thread.start();
    }

    /**
     * Synchronized on the activity instance. Each load call reads one raw resource by its id,
     * passes 1 as the load priority, and returns the id that play needs later. Each id is stored
     * in the lineNs field with the same number as the resource.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // The ids are issued by this pool, so they are only meaningful to it. Each field must stay
        // paired with the loba_ resource of its own number, or a button would play another
        // button's clip.
        line1s = soundPool.load(this, R.raw.loba_1, 1);
        line2s = soundPool.load(this, R.raw.loba_2, 1);
        line3s = soundPool.load(this, R.raw.loba_3, 1);
        line4s = soundPool.load(this, R.raw.loba_4, 1);
        line5s = soundPool.load(this, R.raw.loba_5, 1);
        line6s = soundPool.load(this, R.raw.loba_6, 1);
        line7s = soundPool.load(this, R.raw.loba_7, 1);
        line8s = soundPool.load(this, R.raw.loba_8, 1);
        line9s = soundPool.load(this, R.raw.loba_9, 1);
        line10s = soundPool.load(this, R.raw.loba_10, 1);
        line11s = soundPool.load(this, R.raw.loba_11, 1);
        line12s = soundPool.load(this, R.raw.loba_12, 1);
        line13s = soundPool.load(this, R.raw.loba_13, 1);
        line14s = soundPool.load(this, R.raw.loba_14, 1);
        line15s = soundPool.load(this, R.raw.loba_15, 1);
        line16s = soundPool.load(this, R.raw.loba_16, 1);
        line17s = soundPool.load(this, R.raw.loba_17, 1);
        line18s = soundPool.load(this, R.raw.loba_18, 1);
        line19s = soundPool.load(this, R.raw.loba_19, 1);
        line20s = soundPool.load(this, R.raw.loba_20, 1);
        line21s = soundPool.load(this, R.raw.loba_21, 1);
        line22s = soundPool.load(this, R.raw.loba_22, 1);
        line23s = soundPool.load(this, R.raw.loba_23, 1);
        line24s = soundPool.load(this, R.raw.loba_24, 1);
        line25s = soundPool.load(this, R.raw.loba_25, 1);
        line26s = soundPool.load(this, R.raw.loba_26, 1);
        line27s = soundPool.load(this, R.raw.loba_27, 1);
        line28s = soundPool.load(this, R.raw.loba_28, 1);
        line29s = soundPool.load(this, R.raw.loba_29, 1);
        line30s = soundPool.load(this, R.raw.loba_30, 1);
        line31s = soundPool.load(this, R.raw.loba_31, 1);
        line32s = soundPool.load(this, R.raw.loba_32, 1);
        line33s = soundPool.load(this, R.raw.loba_33, 1);
        line34s = soundPool.load(this, R.raw.loba_34, 1);
        line35s = soundPool.load(this, R.raw.loba_35, 1);
        line36s = soundPool.load(this, R.raw.loba_36, 1);
        line37s = soundPool.load(this, R.raw.loba_37, 1);
        line38s = soundPool.load(this, R.raw.loba_38, 1);
        line39s = soundPool.load(this, R.raw.loba_39, 1);
        line40s = soundPool.load(this, R.raw.loba_40, 1);
        line41s = soundPool.load(this, R.raw.loba_41, 1);
        line42s = soundPool.load(this, R.raw.loba_42, 1);
        line43s = soundPool.load(this, R.raw.loba_43, 1);
        line44s = soundPool.load(this, R.raw.loba_44, 1);
        line45s = soundPool.load(this, R.raw.loba_45, 1);
        line46s = soundPool.load(this, R.raw.loba_46, 1);
        line47s = soundPool.load(this, R.raw.loba_47, 1);
        line48s = soundPool.load(this, R.raw.loba_48, 1);
        line49s = soundPool.load(this, R.raw.loba_49, 1);
        line50s = soundPool.load(this, R.raw.loba_50, 1);
        line51s = soundPool.load(this, R.raw.loba_51, 1);
        line52s = soundPool.load(this, R.raw.loba_52, 1);
        line53s = soundPool.load(this, R.raw.loba_53, 1);
        line54s = soundPool.load(this, R.raw.loba_54, 1);
        line55s = soundPool.load(this, R.raw.loba_55, 1);
        line56s = soundPool.load(this, R.raw.loba_56, 1);
        line57s = soundPool.load(this, R.raw.loba_57, 1);
        line58s = soundPool.load(this, R.raw.loba_58, 1);
        line59s = soundPool.load(this, R.raw.loba_59, 1);
        line60s = soundPool.load(this, R.raw.loba_60, 1);
        line61s = soundPool.load(this, R.raw.loba_61, 1);
        // Last load. Once this returns, the ids of all 62 clips are stored.
        line62s = soundPool.load(this, R.raw.loba_62, 1);
        // Set only after every load call has returned, so the countdown hides the bar only when
        // every id is in place. The early return at the top skips this line.
        timer = true;
    }

    //******************************************************************************************************************

    public void soundPlay(int soundId) {
        // Play SoundPool
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Installs two listeners on each button: a click that plays its clip and a long press that
     * offers to save it. Every button field must already be bound by onCreate. The click listeners
     * read lineNs when tapped, not when installed, so ids that the loader stores later are still
     * picked up.
     */
    public void addListenerOnButton() {

        // soundPlay sends the id to soundPool.play at volume 1 on the left and right channels,
        // with priority 0, loop 0 for a single play, and rate 1 for normal speed.
        line1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reads line1s at tap time. It is 0 until the loader has reached its first load
                // call.
                soundPlay(line1s);
            }
        });

        // The same pattern repeats for each further button, and only the pair changes, here line2
        // with line2s. A mismatched pair would play another button's clip.
        line2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line2s);
            }
        });

        line3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line3s);
            }
        });

        line4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line4s);
            }
        });

        line5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line5s);
            }
        });

        line6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line6s);
            }
        });

        line7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line7s);
            }
        });

        line8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line8s);
            }
        });

        line9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line9s);
            }
        });

        line10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line10s);
            }
        });

        line11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line11s);
            }
        });

        line12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line12s);
            }
        });

        line13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line13s);
            }
        });

        line14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line14s);
            }
        });

        line15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line15s);
            }
        });

        line16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line16s);
            }
        });

        line17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line17s);
            }
        });

        line18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line18s);
            }
        });

        line19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line19s);
            }
        });

        line20.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line20s);
            }
        });

        line21.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line21s);
            }
        });

        line22.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line22s);
            }
        });

        line23.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line23s);
            }
        });

        line24.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line24s);
            }
        });

        line25.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line25s);
            }
        });

        line26.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line26s);
            }
        });

        line27.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line27s);
            }
        });

        line28.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line28s);
            }
        });

        line29.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line29s);
            }
        });

        line30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line30s);
            }
        });

        line31.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line31s);
            }
        });

        line32.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line32s);
            }
        });

        line33.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line33s);
            }
        });

        line34.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line34s);
            }
        });

        line35.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line35s);
            }
        });

        line36.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line36s);
            }
        });

        line37.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line37s);
            }
        });

        line38.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line38s);
            }
        });

        line39.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line39s);
            }
        });

        line40.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line40s);
            }
        });

        line41.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line41s);
            }
        });

        line42.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line42s);
            }
        });

        line43.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line43s);
            }
        });

        line44.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line44s);
            }
        });

        line45.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line45s);
            }
        });

        line46.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line46s);
            }
        });

        line47.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line47s);
            }
        });

        line48.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line48s);
            }
        });

        line49.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line49s);
            }
        });

        line50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line50s);
            }
        });

        line51.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line51s);
            }
        });

        line52.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line52s);
            }
        });

        line53.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line53s);
            }
        });

        line54.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line54s);
            }
        });

        line55.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line55s);
            }
        });

        line56.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line56s);
            }
        });

        line57.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line57s);
            }
        });

        line58.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line58s);
            }
        });

        line59.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line59s);
            }
        });

        line60.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line60s);
            }
        });

        line61.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line61s);
            }
        });

        // The last pair, button62 with line62s, completes the 62 mappings. Adding a button needs a
        // field pair, a layout id, a load in backgroundThreadProcessing and both listeners.
        line62.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundPlay(line62s);
            }
        });

        // Each long-press listener follows the same three steps. Their order matters because
        // showDialog's listeners read tp and st when an item is chosen or the dialog closes, not
        // when the dialog opens.
        line1.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // Clears any type left from a previous save before the chooser opens.
                tp = 0;
                // Opens raw clip loba_1 through the base context's resources and replaces whatever
                // st held. The stream stays open until setRingtone reads it or the chooser is
                // dismissed.
                st = getBaseContext().getResources().openRawResource(R.raw.loba_1);
                // Returns right after the dialog is shown. The save happens later, in the dialog's
                // item listener.
                showDialog();
                // Returning false reports the long press as not handled by this listener.
                return false;
            }
        });

        // The same three steps repeat for each further button, each opening its own loba_N. The
        // resource number must match the button's number for the saved clip to be the one the
        // button plays.
        line2.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_2);
                showDialog();
                return false;
            }
        });

        line3.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_3);
                showDialog();
                return false;
            }
        });

        line4.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_4);
                showDialog();
                return false;
            }
        });

        line5.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_5);
                showDialog();
                return false;
            }
        });

        line6.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_6);
                showDialog();
                return false;
            }
        });

        line7.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_7);
                showDialog();
                return false;
            }
        });

        line8.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_8);
                showDialog();
                return false;
            }
        });

        line9.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_9);
                showDialog();
                return false;
            }
        });

        line10.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_10);
                showDialog();
                return false;
            }
        });

        line11.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_11);
                showDialog();
                return false;
            }
        });

        line12.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_12);
                showDialog();
                return false;
            }
        });

        line13.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_13);
                showDialog();
                return false;
            }
        });

        line14.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_14);
                showDialog();
                return false;
            }
        });

        line15.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_15);
                showDialog();
                return false;
            }
        });

        line16.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_16);
                showDialog();
                return false;
            }
        });

        line17.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_17);
                showDialog();
                return false;
            }
        });

        line18.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_18);
                showDialog();
                return false;
            }
        });

        line19.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_19);
                showDialog();
                return false;
            }
        });

        line20.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_20);
                showDialog();
                return false;
            }
        });

        line21.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_21);
                showDialog();
                return false;
            }
        });

        line22.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_22);
                showDialog();
                return false;
            }
        });

        line23.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_23);
                showDialog();
                return false;
            }
        });

        line24.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_24);
                showDialog();
                return false;
            }
        });

        line25.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_25);
                showDialog();
                return false;
            }
        });

        line26.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_26);
                showDialog();
                return false;
            }
        });

        line27.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_27);
                showDialog();
                return false;
            }
        });

        line28.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_28);
                showDialog();
                return false;
            }
        });

        line29.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_29);
                showDialog();
                return false;
            }
        });

        line30.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_30);
                showDialog();
                return false;
            }
        });

        line31.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_31);
                showDialog();
                return false;
            }
        });

        line32.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_32);
                showDialog();
                return false;
            }
        });

        line33.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_33);
                showDialog();
                return false;
            }
        });

        line34.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_34);
                showDialog();
                return false;
            }
        });

        line35.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_35);
                showDialog();
                return false;
            }
        });

        line36.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_36);
                showDialog();
                return false;
            }
        });

        line37.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_37);
                showDialog();
                return false;
            }
        });

        line38.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_38);
                showDialog();
                return false;
            }
        });

        line39.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_39);
                showDialog();
                return false;
            }
        });

        line40.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_40);
                showDialog();
                return false;
            }
        });

        line41.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_41);
                showDialog();
                return false;
            }
        });

        line42.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_42);
                showDialog();
                return false;
            }
        });

        line43.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_43);
                showDialog();
                return false;
            }
        });

        line44.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_44);
                showDialog();
                return false;
            }
        });

        line45.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_45);
                showDialog();
                return false;
            }
        });

        line46.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_46);
                showDialog();
                return false;
            }
        });

        line47.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_47);
                showDialog();
                return false;
            }
        });

        line48.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_48);
                showDialog();
                return false;
            }
        });

        line49.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_49);
                showDialog();
                return false;
            }
        });

        line50.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_50);
                showDialog();
                return false;
            }
        });

        line51.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_51);
                showDialog();
                return false;
            }
        });

        line52.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_52);
                showDialog();
                return false;
            }
        });

        line53.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_53);
                showDialog();
                return false;
            }
        });

        line54.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_54);
                showDialog();
                return false;
            }
        });

        line55.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_55);
                showDialog();
                return false;
            }
        });

        line56.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_56);
                showDialog();
                return false;
            }
        });

        line57.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_57);
                showDialog();
                return false;
            }
        });

        line58.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_58);
                showDialog();
                return false;
            }
        });

        line59.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_59);
                showDialog();
                return false;
            }
        });

        line60.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_60);
                showDialog();
                return false;
            }
        });

        line61.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_61);
                showDialog();
                return false;
            }
        });

        // The same three steps for the last button, opening loba_62.
        line62.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.loba_62);
                showDialog();
                return false;
            }
        });

    }

    //*******************************************************************************************

    protected void showDialog() {
        // Builds and shows the type chooser for the stream in st using the app's AlertDialogCustom
        // style. The method returns right after showing the dialog. All the work happens later in
        // the two listeners, which read the fields st and tp when they fire.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        // The title and the item labels are fixed strings here, not string resources.
        builder.setTitle("Set this sound as:");
        // The item order fixes the mapping: index 0, Ringtone, gives tp 1; index 1, Notification,
        // gives 2; index 2, Alarm, gives 3.
        final CharSequence[] items = {"Ringtone", "Notification", "Alarm"};
        // Picking an item runs this listener and then dismisses the dialog. So by the time
        // onDismiss closes st, setRingtone has already read it and closed it once.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing the dialog without choosing calls none of the cases, so setRingtone
                // is not called and st is only closed.
                switch (which) {
                    // Example: tapping Ringtone gives which 0 and tp 1. setRingtone then writes
                    // ApexRingtone and sets the ringtone default.
                    case 0:
                        tp = 1;
                        setRingtone(tp, st);
                        break;
                    // Notification gives tp 2, file ApexNotification and TYPE_NOTIFICATION.
                    case 1:
                        tp = 2;
                        setRingtone(tp, st);
                        break;
                    // Alarm gives tp 3, file ApexAlarm and TYPE_ALARM.
                    case 2:
                        tp = 3;
                        setRingtone(tp, st);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs on every dismissal, including the one after a choice. Any IOException from
            // close is swallowed, so the dialog closes quietly either way.
            public void onDismiss(DialogInterface dialog) {
                try {
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // A new dialog is built and shown on each long press. It is not kept in a field.
        builder.create().show();
    }

    //******************************************************************************************

    @SuppressWarnings("deprecation")
    protected void setRingtone(int soundType, InputStream st) {

        // Copies the bytes of st to a file named for soundType, registers that file with
        // MediaStore and makes it the system default for that type; 1, 2 and 3 mean ringtone,
        // notification and alarm. Each failing stage shows a toast and stops there. The stages are
        // a missing storage permission, an IOException while reading or writing, a refused insert,
        // or any Throwable while setting the default.
        int checkWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Without storage write permission nothing is read or written. st is left for the dismiss
        // listener to close, and tp keeps its value until the next long press resets it.
        if (checkWrite != PackageManager.PERMISSION_GRANTED) { // if no permission granted
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            // The returned gravity is not used, so the toast keeps its default position.
            toast.getGravity();
            toast.show();
        } else { //if permission granted
            // convert InputStream to byte
            byte[] bArray = null;
            try {
                // The buffer is sized by what available() reports and filled by a single read
                // call. An available() of 0 gives an empty array, which is then written out as an
                // empty file.
                bArray = new byte[st.available()];
                st.read(bArray);
                // Closed right after reading. The dismiss listener's later close also covers the
                // paths where this line is not reached.
                st.close();
            } catch (IOException e) {
                // A read failure stops before any file or MediaStore row is touched. tp is not
                // reset on this path.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // save byte to file
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + "media" + "/" + "audio" + "/";
            // path is the external storage root followed by media/audio/, with a trailing slash so
            // that a bare name can be appended. The names carry no extension.
            File file;
            // Each type has one fixed name, so saving a second clip as the same type overwrites
            // the earlier file. For example, two saves as Alarm leave a single ApexAlarm holding
            // the later clip.
            if (soundType == 1) {
                file = new File(path + "ApexRingtone");
            } else if (soundType == 2) {
                file = new File(path + "ApexNotification");
            } else if (soundType == 3) {
                file = new File(path + "ApexAlarm");
            } else {
                // Any soundType other than 1 to 3 writes "Apex". That entry gets no TITLE and no
                // system default is changed for it.
                file = new File(path + "Apex");
            }
            // Creates any missing folders of the path. The result of mkdirs is not checked; a
            // folder that still does not exist makes the FileOutputStream below throw, which lands
            // in its catch.
            if (!new File(path).exists()) {
                new File(path).mkdirs();
            }
            // Opening the stream truncates any existing file of that name before writing.
            // try-with-resources closes out on success and failure, so the write is complete
            // before sdFile.length() is read below.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bArray);
                out.flush();
            } catch (IOException e) {
                // A write failure stops before the MediaStore step, so no row is added or replaced
                // for this call.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }
            // Rebuilt with the same rule as file, so both name the same path.
            File sdFile;
            if (soundType == 1) {
                sdFile = new File(path + "ApexRingtone");
            } else if (soundType == 2) {
                sdFile = new File(path + "ApexNotification");
            } else if (soundType == 3) {
                sdFile = new File(path + "ApexAlarm");
            } else {
                sdFile = new File(path + "Apex");
            }
            // Insert it into the database
            if (sdFile != null) {
                // Describes the file for the media store. The DATA column holds the absolute path,
                // which is also the value that the delete below matches on.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                // The title mirrors the file name of the chosen type, for example soundType = 3
                // gives "ApexAlarm".
                if (soundType == 1) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                } else if (soundType == 2) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                } else if (soundType == 3) {
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                }
                // The MIME type is the fixed string audio/mp3 for every clip.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Taken after the write, so it is the length of the bytes just stored. In the
                // empty-array case above it is 0.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist column holds the app's name string.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are true whatever soundType is, so the row is listed as ringtone,
                // notification, alarm and music at once. Only the default set below differs by
                // type.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // Replace any earlier entry for this file
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // getContentUriForPath, just above, picks the audio table for the volume that
                // holds the path. Deleting the rows whose DATA equals the path keeps one row per
                // file. Saving Alarm twice deletes the first ApexAlarm row and inserts a new one
                // with the new size.
                this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{sdFile.getAbsolutePath()});
                // insert returns the content uri of the new row, and that uri is what the system
                // default is set to.
                Uri newUri = this.getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    // Stops here without touching the system defaults. The file written above
                    // stays on disk, and tp keeps its value.
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                try { // if permission granted to manage system settings
                    // The value of soundType picks the system slot to change, matching the file
                    // chosen earlier. For any other soundType, no default is set.
                    if (soundType == 1) {
                        // The catch below treats any Throwable from these calls as missing
                        // permission to change system settings and shows that message instead of
                        // success.
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    } else if (soundType == 2) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    } else if (soundType == 3) {
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    }

                    // Shown whenever no call above has thrown. That includes a soundType outside 1
                    // to 3, which changes no default.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show(); // if sound is applied successfully
                } catch (Throwable ignore) { // if permission is not granted
                    // Any Throwable leads to this message, not only a permission error. The file
                    // and its new MediaStore row stay in place.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }

            }
            // The type is reset only when the permission check passed and no earlier return ran.
            // The next long press sets it to 0 again in any case.
            tp = 0;
        }
    }

    //*****************************************************************************************************************

    @Override
    protected synchronized void onDestroy() {
        // Runs super first, then the timer, then the pool. Because this method is synchronized, it
        // blocks until a running loader has finished all 62 load calls.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // After release, the ids held in lineNs no longer name loaded sounds.
        soundPool.release();
        // Written while the activity's lock is held, so a loader thread that enters
        // backgroundThreadProcessing afterwards sees null.
        soundPool = null;
    }


}
