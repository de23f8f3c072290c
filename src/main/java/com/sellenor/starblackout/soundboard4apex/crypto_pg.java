/*
 * Shows a page of 62 buttons that each play a short sound on tap, and lets a long press copy that
 * sound to a file and make it the device's default ringtone, notification or alarm sound. onCreate
 * binds the buttons and starts a background thread that loads every raw sound into one SoundPool,
 * storing each returned id in its line*s field. It then registers the tap and long-press listeners
 * and starts a countdown that hides the progress bar once the loader raises its flag. A long press
 * opens the raw sound as a stream in the shared soundStream field and shows a chooser. The choice
 * sets soundType and hands both to setRingtone, which writes the bytes to external storage,
 * registers the file in the media store and sets it as the default.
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
 * Activity that owns the sound pool, the 62 buttons, their sound ids and the state of one pending
 * long press. Taps, dialog callbacks and the countdown run on the main thread, while loading runs
 * on a separate thread.
 */
public class crypto_pg extends AppCompatActivity {

    /**
     * Created in onCreate with room for one playing stream, and filled with sounds by the loader
     * thread. Taps play from it, and onDestroy releases it and sets it to null, which is the
     * signal the loader checks before it starts.
     */
    private SoundPool soundPool;
    /**
     * Raised by the loader after its last load call and read by each countdown tick. It is never
     * lowered again, so the bar is hidden at the first tick that sees it and stays hidden.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    /**
     * Made visible in onCreate and hidden only from the countdown's tick, never from the loader
     * thread itself.
     */
    ProgressBar progressBar;

    /**
     * Sound ids returned by SoundPool.load, one per button: lineNs holds the id of crypto_qw_N and
     * is played by button N's tap. Each field keeps the Java default of 0 until the loader assigns
     * it, so a tap that comes before its load call has returned passes 0 to play.
     */
    private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s, line11s, line12s,
            line13s, line14s, line15s, line16s, line17s, line18s, line19s, line20s, line21s, line22s,
            line23s, line24s, line25s, line26s, line27s, line28s, line29s, line30s, line31s, line32s,
            line33s, line34s, line35s, line36s, line37s, line38s, line39s, line40s, line41s, line42s,
            line43s, line44s, line45s, line46s, line47s, line48s, line49s, line50s, line51s, line52s,
            line53s, line54s, line55s, line56s, line57s, line58s, line59s, line60s, line61s, line62s;
    /**
     * Target of the pending long press. Each long press resets it to 0, and the dialog then sets
     * RingtoneManager.TYPE_RINGTONE (1), TYPE_NOTIFICATION (2) or the value 3 for alarm.
     * setRingtone sets it back to 0 only on the path that reaches the default-setting step.
     */
    private int soundType = 0 ;
    /**
     * Stream of the raw sound last long-pressed. The long-press listener opens it, setRingtone
     * reads it and closes it, and the dialog's dismiss listener closes it again when the chooser
     * goes away.
     */
    private InputStream soundStream;

    /**
     * Button N is looked up from R.id.buttonN in onCreate, and is wired to lineNs and crypto_qw_N
     * in addListenerOnButton.
     */
    private Button line1, line2, line3, line4, line5, line6, line7, line8, line9, line10,
            line11,line12,line13,line14,line15,line16,line17,line18,line19,line20,
            line21,line22,line23,line24,line25,line26,line27,line28,line29,line30,
            line31,line32,line33,line34,line35,line36,line37,line38,line39,line40,
            line41,line42,line43,line44,line45,line46,line47,line48,line49,line50,
            line51,line52,line53,line54,line55,line56,line57,line58,line59,line60,
            line61,line62;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before the layout is set and before any view is looked up.
        super.onCreate(savedInstanceState);
        // The layout must supply toolbar, progressBar and button1 to button62. A missing id makes
        // findViewById return null, and the cast of null passes, so the failure appears later as a
        // NullPointerException when a listener is set on that button.
        setContentView(R.layout.activity_crypto_pg);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the layout's toolbar act as the action bar for this page.
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Visible while sounds load. Only the countdown below hides it, and only after the loader
        // has raised timer.
        progressBar.setVisibility(View.VISIBLE);

        // The numbers pair one to one: button1 goes to line1, up to button62 going to line62. Each
        // number is used again for lineNs and crypto_qw_N, so all three must stay in step when a
        // button is added or removed.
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
        // All 62 buttons must be bound before addListenerOnButton runs below, because it calls
        // methods on every one of them.
        line62 = (Button) findViewById(R.id.button62);

        // Arguments: at most 1 sound playing at a time, audio on STREAM_MUSIC so the level follows
        // the media volume, and 0 as the sample-rate quality. The pool must exist before
        // mainProcessing starts the loader and before any tap can reach soundPlay.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);


        // Loading starts before the listeners are set, but it runs on its own thread. The page
        // therefore becomes usable at once, and taps can arrive before their ids are assigned.
        mainProcessing();
        addListenerOnButton();
        // 30000 ms with a tick every 1000 ms gives about 30 chances to hide the bar. onFinish does
        // nothing, so if loading is still going after the last tick the bar stays on screen.
        countDownTimer = new CountDownTimer(30000, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                // Example: if the loader finishes 4.5 s after start, the tick at about 5 s is the
                // first to see true and hides the bar. Later ticks set GONE again with no visible
                // change.
                if(timer)
                    progressBar.setVisibility(View.GONE);
            }
            public void onFinish()
            {
            }
        }.start();
    }
    /**
     * Starts one thread named "Background", with no thread group given, that runs
     * doBackgroundThreadProcessing. It returns at once, so onCreate continues on the main thread
     * while the sounds load.
     */
    private void mainProcessing() {
        Thread thread = new Thread(null, doBackgroundThreadProcessing,
                "Background");

        thread.start();
    }

    /**
     * Adapts the loader to the Runnable that Thread needs. Because backgroundThreadProcessing is a
     * synchronized instance method, the thread locks the activity itself, the same monitor
     * onDestroy takes.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        @Override
        public void run() {
            backgroundThreadProcessing();
        }
    };

    /**
     * Registers the 62 raw sounds with the pool in order, crypto_qw_1 to crypto_qw_62, and stores
     * each returned id. SoundPool reports that a sound is ready through a load-complete listener,
     * and none is set here. Raising timer at the end therefore marks that every id is known, not
     * that every sound has been decoded.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // The last argument is the load priority, and every sound uses 1. The returned id, not the
        // resource id, is what soundPlay must be given.
        line1s = soundPool.load(this, R.raw.crypto_qw_1, 1);
        line2s = soundPool.load(this, R.raw.crypto_qw_2, 1);
        line3s = soundPool.load(this, R.raw.crypto_qw_3, 1);
        line4s = soundPool.load(this, R.raw.crypto_qw_4, 1);
        line5s = soundPool.load(this, R.raw.crypto_qw_5, 1);
        line6s = soundPool.load(this, R.raw.crypto_qw_6, 1);
        line7s = soundPool.load(this, R.raw.crypto_qw_7, 1);
        line8s = soundPool.load(this, R.raw.crypto_qw_8, 1);
        line9s = soundPool.load(this, R.raw.crypto_qw_9, 1);
        line10s = soundPool.load(this, R.raw.crypto_qw_10, 1);
        line11s = soundPool.load(this, R.raw.crypto_qw_11, 1);
        line12s = soundPool.load(this, R.raw.crypto_qw_12, 1);
        line13s = soundPool.load(this, R.raw.crypto_qw_13, 1);
        line14s = soundPool.load(this, R.raw.crypto_qw_14, 1);
        line15s = soundPool.load(this, R.raw.crypto_qw_15, 1);
        line16s = soundPool.load(this, R.raw.crypto_qw_16, 1);
        line17s = soundPool.load(this, R.raw.crypto_qw_17, 1);
        line18s = soundPool.load(this, R.raw.crypto_qw_18, 1);
        line19s = soundPool.load(this, R.raw.crypto_qw_19, 1);
        line20s = soundPool.load(this, R.raw.crypto_qw_20, 1);
        line21s = soundPool.load(this, R.raw.crypto_qw_21, 1);
        line22s = soundPool.load(this, R.raw.crypto_qw_22, 1);
        line23s = soundPool.load(this, R.raw.crypto_qw_23, 1);
        line24s = soundPool.load(this, R.raw.crypto_qw_24, 1);
        line25s = soundPool.load(this, R.raw.crypto_qw_25, 1);
        line26s = soundPool.load(this, R.raw.crypto_qw_26, 1);
        line27s = soundPool.load(this, R.raw.crypto_qw_27, 1);
        line28s = soundPool.load(this, R.raw.crypto_qw_28, 1);
        line29s = soundPool.load(this, R.raw.crypto_qw_29, 1);
        line30s = soundPool.load(this, R.raw.crypto_qw_30, 1);
        line31s = soundPool.load(this, R.raw.crypto_qw_31, 1);
        line32s = soundPool.load(this, R.raw.crypto_qw_32, 1);
        line33s = soundPool.load(this, R.raw.crypto_qw_33, 1);
        line34s = soundPool.load(this, R.raw.crypto_qw_34, 1);
        line35s = soundPool.load(this, R.raw.crypto_qw_35, 1);
        line36s = soundPool.load(this, R.raw.crypto_qw_36, 1);
        line37s = soundPool.load(this, R.raw.crypto_qw_37, 1);
        line38s = soundPool.load(this, R.raw.crypto_qw_38, 1);
        line39s = soundPool.load(this, R.raw.crypto_qw_39, 1);
        line40s = soundPool.load(this, R.raw.crypto_qw_40, 1);
        line41s = soundPool.load(this, R.raw.crypto_qw_41, 1);
        line42s = soundPool.load(this, R.raw.crypto_qw_42, 1);
        line43s = soundPool.load(this, R.raw.crypto_qw_43, 1);
        line44s = soundPool.load(this, R.raw.crypto_qw_44, 1);
        line45s = soundPool.load(this, R.raw.crypto_qw_45, 1);
        line46s = soundPool.load(this, R.raw.crypto_qw_46, 1);
        line47s = soundPool.load(this, R.raw.crypto_qw_47, 1);
        line48s = soundPool.load(this, R.raw.crypto_qw_48, 1);
        line49s = soundPool.load(this, R.raw.crypto_qw_49, 1);
        line50s = soundPool.load(this, R.raw.crypto_qw_50, 1);
        line51s = soundPool.load(this, R.raw.crypto_qw_51, 1);
        line52s = soundPool.load(this, R.raw.crypto_qw_52, 1);
        line53s = soundPool.load(this, R.raw.crypto_qw_53, 1);
        line54s = soundPool.load(this, R.raw.crypto_qw_54, 1);
        line55s = soundPool.load(this, R.raw.crypto_qw_55, 1);
        line56s = soundPool.load(this, R.raw.crypto_qw_56, 1);
        line57s = soundPool.load(this, R.raw.crypto_qw_57, 1);
        line58s = soundPool.load(this, R.raw.crypto_qw_58, 1);
        line59s = soundPool.load(this, R.raw.crypto_qw_59, 1);
        line60s = soundPool.load(this, R.raw.crypto_qw_60, 1);
        line61s = soundPool.load(this, R.raw.crypto_qw_61, 1);
        // crypto_qw_62 is the last of the 62. Adding a sound takes a new field, a button id in the
        // layout, a load call here and both listeners below.
        line62s = soundPool.load(this, R.raw.crypto_qw_62, 1);

        // Set only after all 62 ids are stored, so a tick that sees true knows every lineNs field
        // holds its id.
        timer = true;
    }

    /**
     * Plays a loaded sound once: volume 1 on left and right, stream priority 0, loop 0 so it
     * sounds a single time, and rate 1f for normal speed. Because the pool allows one stream, a
     * new tap stops the sound already playing. If the id is 0, or its sound is not decoded yet,
     * play returns 0 and nothing is heard. The return value is not checked.
     */
    public void soundPlay(int soundId){
        soundPool.play(soundId, 1, 1, 0, 0, 1f);
    }

    /**
     * Gives each of the 62 buttons two listeners: a tap plays lineNs, and a long press prepares
     * crypto_qw_N for the ringtone chooser. The tap listeners read the lineNs fields when the
     * click happens, not when they are created, so ids that the loader assigns after this method
     * runs are still picked up.
     */
    public void addListenerOnButton() {

        line1.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                // line1s is read at click time; until the loader reaches it, it is 0.
                soundPlay(line1s);
            }
        });

        line2.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line2s);
            }
        });

        line3.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line3s);
            }
        });

        line4.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line4s);
            }
        });

        line5.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line5s);
            }
        });

        line6.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line6s);
            }
        });

        line7.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line7s);
            }
        });

        line8.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line8s);
            }
        });

        line9.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line9s);
            }
        });

        line10.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line10s);
            }
        });

        // Same pattern for button 11: its tap plays whatever id line11s holds at that moment.
        line11.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line11s);
            }
        });

        line12.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line12s);
            }
        });

        line13.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line13s);
            }
        });

        line14.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line14s);
            }
        });

        line15.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line15s);
            }
        });

        line16.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line16s);
            }
        });

        line17.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line17s);
            }
        });

        line18.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line18s);
            }
        });

        line19.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line19s);
            }
        });

        line20.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line20s);
            }
        });

        line21.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line21s);
            }
        });

        line22.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line22s);
            }
        });

        line23.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line23s);
            }
        });

        line24.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line24s);
            }
        });

        line25.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line25s);
            }
        });

        line26.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line26s);
            }
        });

        line27.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line27s);
            }
        });

        line28.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line28s);
            }
        });

        line29.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line29s);
            }
        });

        line30.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line30s);
            }
        });

        line31.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line31s);
            }
        });

        line32.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line32s);
            }
        });

        line33.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line33s);
            }
        });

        line34.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line34s);
            }
        });

        line35.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line35s);
            }
        });

        line36.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line36s);
            }
        });

        line37.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line37s);
            }
        });

        line38.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line38s);
            }
        });

        line39.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line39s);
            }
        });

        line40.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line40s);
            }
        });

        line41.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line41s);
            }
        });

        line42.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line42s);
            }
        });

        line43.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line43s);
            }
        });

        line44.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line44s);
            }
        });

        line45.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line45s);
            }
        });

        line46.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line46s);
            }
        });

        line47.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line47s);
            }
        });

        line48.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line48s);
            }
        });

        line49.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line49s);
            }
        });

        line50.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line50s);
            }
        });

        line51.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line51s);
            }
        });

        line52.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line52s);
            }
        });

        line53.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line53s);
            }
        });

        line54.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line54s);
            }
        });

        line55.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line55s);
            }
        });

        line56.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line56s);
            }
        });

        line57.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line57s);
            }
        });

        line58.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line58s);
            }
        });

        line59.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line59s);
            }
        });

        line60.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line60s);
            }
        });

        line61.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line61s);
            }
        });

        // Last tap mapping: button62 plays line62s, the id loaded from crypto_qw_62.
        line62.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View arg0){
                soundPlay(line62s);
            }
        });

        // Each long press resets soundType so that a choice left from an earlier press is not
        // reused. It then opens crypto_qw_N as a fresh InputStream and shows the chooser. That
        // stream stays open until setRingtone or the dialog's dismiss listener closes it.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                // The raw id here must match the one loaded into line1s, so the sound saved as a
                // ringtone is the one the same button plays.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_1);
                showDialog();
                // Returning false leaves the long press unconsumed. The view then handles it as
                // not done, so lifting the finger can also fire the tap listener and play the
                // sound.
                return false;
            }
        });

        line2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_2);
                showDialog();
                return false;
            }
        });

        line3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_3);
                showDialog();
                return false;
            }
        });

        line4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_4);
                showDialog();
                return false;
            }
        });

        line5.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_5);
                showDialog();
                return false;
            }
        });

        line6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_6);
                showDialog();
                return false;
            }
        });

        line7.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_7);
                showDialog();
                return false;
            }
        });

        line8.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_8);
                showDialog();
                return false;
            }
        });

        line9.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_9);
                showDialog();
                return false;
            }
        });

        line10.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_10);
                showDialog();
                return false;
            }
        });

        line11.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_11);
                showDialog();
                return false;
            }
        });

        line12.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_12);
                showDialog();
                return false;
            }
        });

        line13.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_13);
                showDialog();
                return false;
            }
        });

        line14.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_14);
                showDialog();
                return false;
            }
        });

        line15.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_15);
                showDialog();
                return false;
            }
        });

        line16.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_16);
                showDialog();
                return false;
            }
        });

        line17.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_17);
                showDialog();
                return false;
            }
        });

        line18.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_18);
                showDialog();
                return false;
            }
        });

        line19.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_19);
                showDialog();
                return false;
            }
        });

        line20.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_20);
                showDialog();
                return false;
            }
        });

        line21.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_21);
                showDialog();
                return false;
            }
        });

        line22.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_22);
                showDialog();
                return false;
            }
        });

        line23.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_23);
                showDialog();
                return false;
            }
        });

        line24.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_24);
                showDialog();
                return false;
            }
        });

        line25.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_25);
                showDialog();
                return false;
            }
        });

        line26.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_26);
                showDialog();
                return false;
            }
        });

        line27.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_27);
                showDialog();
                return false;
            }
        });

        line28.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_28);
                showDialog();
                return false;
            }
        });

        line29.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_29);
                showDialog();
                return false;
            }
        });

        // Button 30 pairs with line30s for taps and with crypto_qw_30 here. Both numbers must
        // match, or the saved sound differs from the one played.
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_30);
                showDialog();
                return false;
            }
        });

        line31.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_31);
                showDialog();
                return false;
            }
        });

        line32.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_32);
                showDialog();
                return false;
            }
        });

        line33.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_33);
                showDialog();
                return false;
            }
        });

        line34.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_34);
                showDialog();
                return false;
            }
        });

        line35.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_35);
                showDialog();
                return false;
            }
        });

        line36.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_36);
                showDialog();
                return false;
            }
        });

        line37.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_37);
                showDialog();
                return false;
            }
        });

        line38.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_38);
                showDialog();
                return false;
            }
        });

        line39.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_39);
                showDialog();
                return false;
            }
        });

        line40.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_40);
                showDialog();
                return false;
            }
        });

        line41.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_41);
                showDialog();
                return false;
            }
        });

        line42.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_42);
                showDialog();
                return false;
            }
        });

        line43.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_43);
                showDialog();
                return false;
            }
        });

        line44.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_44);
                showDialog();
                return false;
            }
        });

        line45.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_45);
                showDialog();
                return false;
            }
        });

        line46.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_46);
                showDialog();
                return false;
            }
        });

        line47.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_47);
                showDialog();
                return false;
            }
        });

        line48.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_48);
                showDialog();
                return false;
            }
        });

        line49.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_49);
                showDialog();
                return false;
            }
        });

        line50.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_50);
                showDialog();
                return false;
            }
        });

        line51.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_51);
                showDialog();
                return false;
            }
        });

        line52.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_52);
                showDialog();
                return false;
            }
        });

        line53.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_53);
                showDialog();
                return false;
            }
        });

        line54.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_54);
                showDialog();
                return false;
            }
        });

        line55.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_55);
                showDialog();
                return false;
            }
        });

        line56.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_56);
                showDialog();
                return false;
            }
        });

        line57.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_57);
                showDialog();
                return false;
            }
        });

        line58.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_58);
                showDialog();
                return false;
            }
        });

        line59.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_59);
                showDialog();
                return false;
            }
        });

        line60.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_60);
                showDialog();
                return false;
            }
        });

        line61.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_61);
                showDialog();
                return false;
            }
        });

        line62.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                soundType = 0 ;
                // Last long-press mapping. It follows the same rule, pairing button62 with
                // crypto_qw_62, as the loader and tap listener do.
                soundStream = getBaseContext().getResources().openRawResource(R.raw.crypto_qw_62);
                showDialog();
                return false;
            }
        });


    }

    /**
     * Builds a three-item list dialog using the AlertDialogCustom style, with items 0, 1 and 2
     * mapped to ringtone, notification and alarm. A list dialog closes after an item is tapped,
     * running the item handler first and the dismiss listener after. setRingtone therefore reads
     * soundStream before the dismiss listener closes it. Pressing back or tapping outside closes
     * the dialog with no choice, and then only the dismiss listener runs.
     */
    protected void showDialog() {
        AlertDialog.Builder ringDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        ringDialog.setTitle("Set this sound as:");
        ringDialog.setItems(new String[]{"Ringtone", "Notification", "Alarm"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped item in the array above, so reordering the
                // array changes which type each index selects.
                switch (which) {
                    case 0:
                        // TYPE_RINGTONE is 1. setRingtone compares against it to pick the file
                        // name, the media title and the default slot.
                        soundType = RingtoneManager.TYPE_RINGTONE;
                        setRingtone(soundType, soundStream);
                        break;
                    case 1:
                        // TYPE_NOTIFICATION is 2, so it stays distinct from the ringtone value and
                        // from the 3 used for alarm.
                        soundType = RingtoneManager.TYPE_NOTIFICATION;
                        setRingtone(soundType, soundStream);
                        break;
                    case 2:
                        // 3 marks the alarm choice; it is mapped to RingtoneManager.TYPE_ALARM when applied
                        soundType = 3;
                        // The field soundType and the field soundStream are passed in as
                        // arguments, so setRingtone works on the values as they are at the moment
                        // of the choice.
                        setRingtone(soundType, soundStream);
                        break;
                }
            }
        });
        // Closes the stream of the long press, whether or not a type was chosen.
        ringDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                try {
                    // Any IOException from closing is ignored, since the dialog is already gone
                    // and no later step uses this stream.
                    soundStream.close();
                } catch (IOException e) {
                }
            }
        });
        // create builds the dialog from the builder, and show puts it on screen. Its callbacks
        // then arrive on the main thread.
        ringDialog.create().show();
    }

    /**
     * Copies the chosen sound to a file under external storage, registers that file in the media
     * store and sets it as the default for soundType. The parameter soundType hides the field of
     * the same name, and only the final reset uses this.soundType. A missing permission, or a
     * failed read, write or insert, shows a toast and skips that reset. In those cases the field
     * keeps 1, 2 or 3 until the next long press sets it to 0.
     */
    protected void setRingtone (int soundType, InputStream soundStream) {

        // WRITE_EXTERNAL_STORAGE is only checked here, not requested. Without it the user sees a
        // toast, and no file or setting is changed.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        } else {
            // Starts as null, and is assigned only inside the try below. Every later step runs
            // only after the read has succeeded.
            byte[] buffer = null;

            try {
                // The buffer is sized by what available() reports and filled by a single read
                // call. For a resource whose stream reports 48 000 bytes, the buffer holds 48 000
                // bytes, and those bytes are written to the file as they are.
                buffer = new byte[soundStream.available()];
                soundStream.read(buffer);
                // The stream is closed as soon as its bytes are copied. The dismiss listener
                // closes it again once the dialog is gone.
                soundStream.close();
            } catch (IOException e) {
                // A failed read returns before any file is written, so existing defaults are left
                // as they were.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The files go in media/audio/ under the external storage root. The trailing slash
            // lets a file name be appended directly. With a root of /storage/emulated/0, the
            // target is /storage/emulated/0/media/audio/ followed by the chosen name.
            String outPath = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            // This default name is used only if soundType is none of 1, 2 or 3. Each type has its
            // own fixed name, so choosing the same type again overwrites the earlier file, while
            // different types keep separate files.
            String outFileName = "Apex";

            if (soundType == RingtoneManager.TYPE_RINGTONE)
                outFileName = "ApexRingtone";
            else if (soundType == RingtoneManager.TYPE_NOTIFICATION)
                outFileName = "ApexNotification";
            else if (soundType == 3)
                outFileName = "ApexAlarm";

            // mkdirs creates the missing parents too, so a device without media/ gets both levels.
            // Its result is not checked; a failure shows up as an IOException when the file is
            // opened.
            if (!new File(outPath).exists())
                new File(outPath).mkdirs();

            // FileOutputStream with a path replaces any existing file rather than appending to it.
            // The try-with-resources closes the file whether the write succeeds or throws.
            try (FileOutputStream outStream = new FileOutputStream(outPath + outFileName)) {
                outStream.write(buffer);
                outStream.flush();
            } catch (IOException e) {
                // A failed write returns before the media store is touched. The old row for this
                // path, if any, is left in place.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // This is the same path the bytes were just written to. The media store row and the
            // default setting refer to this file.
            String toneUri = outPath + outFileName;

            Uri uri = null;
            File sdFile = new File(toneUri);
            // String concatenation never yields null, so this block always runs, and uri is either
            // set or the method returns inside it.
            if (toneUri != null) {
                ContentValues values = new ContentValues();
                // DATA holds the absolute path of the file. The same path is the key for the
                // delete below.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());
                // The title follows the same three-way choice as the file name. For any other
                // value, no title is put in the values.
                if (soundType == RingtoneManager.TYPE_RINGTONE)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (soundType == RingtoneManager.TYPE_NOTIFICATION)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                else if (soundType == 3)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");
                // Every sound is registered with the same MIME type, whatever raw resource it came
                // from.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // SIZE reads the length of the file on disk, so the write above must have finished
                // and closed before this line runs.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist shown for the file is the app's name string resource.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All four flags are set whichever type was chosen, so the file is listed as
                // ringtone, notification, alarm and music at once.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath returns the external audio table for paths under the
                // external storage directory. outPath is built from that directory, so the row
                // goes to external storage.
                Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Deleting any row with the same DATA path first keeps repeated choices of one
                // type from leaving several rows for one file. The path is quoted inside the
                // selection string, and no selection arguments are passed.
                getContentResolver().delete(audioUri, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);
                // insert returns the content uri of the new row. That uri, not the file path, is
                // what becomes the default sound.
                uri = getContentResolver().insert(audioUri, values);
                // A row that the media store refuses has no uri to make the default.
                if (uri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // setActualDefaultRingtoneUri writes to system settings and throws if the app has not
            // been granted that right. Catching Throwable turns that failure, or any other failure
            // here, into the settings-permission toast.
            try {
                // Only here is the value 3 translated to RingtoneManager.TYPE_ALARM; the other two
                // types pass their own value unchanged.
                if (soundType == RingtoneManager.TYPE_RINGTONE)
                    RingtoneManager.setActualDefaultRingtoneUri(this,
                            RingtoneManager.TYPE_RINGTONE, uri);
                else if (soundType == RingtoneManager.TYPE_NOTIFICATION)
                    RingtoneManager.setActualDefaultRingtoneUri(this,
                            RingtoneManager.TYPE_NOTIFICATION, uri);
                else if (soundType == 3)
                    RingtoneManager.setActualDefaultRingtoneUri(this,
                            RingtoneManager.TYPE_ALARM, uri);
                // Shown only when the chosen setter returned without throwing.
                Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
            }

            // Reached after either the success toast or the settings toast, so the next long press
            // starts from 0 either way.
            this.soundType = 0;
        }
    }

    /**
     * super.onDestroy runs first. The countdown and the pool are then torn down under the same
     * monitor the loader holds.
     */
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees every sound loaded into the pool, so every lineNs id stops referring to a sound
        // from here on.
        soundPool.release();
        // The loader's guard checks for this null when it starts, so a loader that runs after this
        // point loads nothing.
        soundPool = null;
    }

}
