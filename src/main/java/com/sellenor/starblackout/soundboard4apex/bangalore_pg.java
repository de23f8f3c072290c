/*
 * Shows a page of 99 buttons and one image, each tied to a raw audio resource. A tap plays that
 * sound, and a long press offers to install it as the ringtone, notification or alarm tone.
 * onCreate binds the views, builds a one-stream SoundPool and starts a background thread. That
 * thread queues every resource into the pool, storing each returned sound id in its int field, and
 * a countdown hides the progress bar once the thread sets its done flag. A long press opens the
 * resource as a stream in the shared field st and shows a choice dialog, whose pick calls
 * setRingtone to copy the bytes to external storage, register them in the MediaStore and make the
 * new row the system default for that type.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each sound is wired in three places that must agree: a Button field bound to R.id.buttonN in
 * onCreate, a load into lineNs in the loader, and a tap and long-press pair in
 * addListenerOnButton. The tap pair plays lineNs, and the long-press pair opens the same raw
 * resource the loader used. Number 62 has no Button here; its id field and resource belong to the
 * image view instead. Adding a sound means touching all three places with the same number and
 * resource.
 */
@SuppressWarnings("ConstantConditions")
public class bangalore_pg extends AppCompatActivity {

    /**
     * Bound once in onCreate and read only on the UI thread, by addListenerOnButton. The list has
     * no line62, so any change that walks these fields by number must skip 62; the image view
     * covers that slot.
     */
    private Button line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14, line15,
            line16, line17, line18, line19, line20, line21, line22, line23, line24, line25, line26, line27, line28, line29, line30,
            line31, line32, line33, line34, line35, line36, line37, line38, line39, line40, line41, line42, line43, line44, line45,
            line46, line47, line48, line49, line50, line51, line52, line53, line54, line55, line56, line57, line58, line59, line60,
            line61, line63, line64, line65, line66, line67, line68, line69, line70, line71, line72, line73, line74, line75,
            line76, line77, line78, line79, line80, line81, line82, line83, line84, line85, line86, line87, line88, line89, line90,
            line91, line92, line93, line94, line95, line96, line97, line98, line99, line100;

    /**
     * Sound ids handed back by SoundPool.load. The loader thread writes them and tap handlers read
     * them. Each field holds 0 until the loader reaches its load call, so a tap in that window
     * passes 0 to play, and no sound loaded in the pool answers to it. line62s is declared here
     * for the image even though no line62 Button exists.
     */
    private int line1s, line2s, line3s, line4s, line5s, line6s, line7s, line8s, line9s, line10s, line11s, line12s, line13s, line14s, line15s,
            line16s, line17s, line18s, line19s, line20s, line21s, line22s, line23s, line24s, line25s, line26s, line27s, line28s, line29s, line30s,
            line31s, line32s, line33s, line34s, line35s, line36s, line37s, line38s, line39s, line40s, line41s, line42s, line43s, line44s, line45s,
            line46s, line47s, line48s, line49s, line50s, line51s, line52s, line53s, line54s, line55s, line56s, line57s, line58s, line59s, line60s,
            line61s, line62s, line63s, line64s, line65s, line66s, line67s, line68s, line69s, line70s, line71s, line72s, line73s, line74s, line75s,
            line76s, line77s, line78s, line79s, line80s, line81s, line82s, line83s, line84s, line85s, line86s, line87s, line88s, line89s, line90s,
            line91s, line92s, line93s, line94s, line95s, line96s, line97s, line98s, line99s, line100s;

    /**
     * Shared by the loader thread, which loads into it, and the UI thread, which plays from it. It
     * is created in onCreate before the loader starts, and onDestroy releases it and sets it to
     * null.
     */
    private SoundPool soundPool;
    /**
     * Stream over the raw resource of the sound long-pressed most recently. A long-press handler
     * opens it, setRingtone reads and closes it when a type is picked, and the dialog's dismiss
     * listener closes it in every case. Each new long press replaces the reference with a fresh
     * stream.
     */
    private InputStream st;
    /**
     * Tone type carried from the dialog to setRingtone: 0 while no choice is pending, otherwise 1,
     * 2 or 3 as set by the dialog item handler.
     */
    private int tp = 0;
    /**
     * Done flag, written once by the loader after its last load call and read by every countdown
     * tick. load only queues decoding inside the pool, so true means every load has been
     * requested, not that every sound is ready to play.
     */
    private boolean timer = false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    /**
     * Image on the page that stands in for number 62: a tap plays line62s and a long press offers
     * the ban_mozambik resource as a tone.
     */
    ImageView mozambik;
    /**
     * Made visible in onCreate, and hidden only by a countdown tick that finds the done flag set.
     */
    ProgressBar progressBar;

    /**
     * Order in onCreate matters. The content view must be set before any findViewById. The pool
     * must exist before mainProcessing starts the loader, which returns at once on a null pool.
     * Every Button field must be bound before addListenerOnButton dereferences it. The countdown
     * starts last, so its first tick comes roughly a second after setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangalore_pg);

        // Makes the layout's toolbar the support action bar, so action-bar calls on this page act
        // on that view.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Visible from here on while the sounds are queued; nothing in onCreate hides it again.
        progressBar.setVisibility(View.VISIBLE);
        mozambik = (ImageView) findViewById(R.id.mozambik);

        // Reads line62s at tap time, not when the listener is attached, so it picks up the id once
        // the loader has stored it.
        mozambik.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line62s);
            }
        });

        // Mirrors the button long presses: clears tp, stores a new stream on the same resource
        // that line62s was loaded from, then opens the type dialog.
        mozambik.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                // Each call gives a new stream positioned at the start of the resource, so an
                // earlier dialog's reads do not affect this one.
                st = getBaseContext().getResources().openRawResource(R.raw.ban_mozambik);
                showDialog();
                // Returning false tells the view the long press was not handled.
                return false;
            }
        });

        // Button N is bound to R.id.buttonN for N from 1 to 100 except 62, two per line. The
        // layout must contain each of these 99 ids, since findViewById gives null for an id it
        // cannot find and addListenerOnButton would then fail on that field.
        line1 = (Button) findViewById(R.id.button1); line2 = (Button) findViewById(R.id.button2);
        line3 = (Button) findViewById(R.id.button3); line4 = (Button) findViewById(R.id.button4);
        line5 = (Button) findViewById(R.id.button5); line6 = (Button) findViewById(R.id.button6);
        line7 = (Button) findViewById(R.id.button7); line8 = (Button) findViewById(R.id.button8);
        line9 = (Button) findViewById(R.id.button9); line10 = (Button) findViewById(R.id.button10);
        line11 = (Button) findViewById(R.id.button11); line12 = (Button) findViewById(R.id.button12);
        line13 = (Button) findViewById(R.id.button13); line14 = (Button) findViewById(R.id.button14);
        line15 = (Button) findViewById(R.id.button15); line16 = (Button) findViewById(R.id.button16);
        line17 = (Button) findViewById(R.id.button17); line18 = (Button) findViewById(R.id.button18);
        line19 = (Button) findViewById(R.id.button19); line20 = (Button) findViewById(R.id.button20);
        line21 = (Button) findViewById(R.id.button21); line22 = (Button) findViewById(R.id.button22);
        line23 = (Button) findViewById(R.id.button23); line24 = (Button) findViewById(R.id.button24);
        line25 = (Button) findViewById(R.id.button25); line26 = (Button) findViewById(R.id.button26);
        line27 = (Button) findViewById(R.id.button27); line28 = (Button) findViewById(R.id.button28);
        line29 = (Button) findViewById(R.id.button29); line30 = (Button) findViewById(R.id.button30);
        line31 = (Button) findViewById(R.id.button31); line32 = (Button) findViewById(R.id.button32);
        line33 = (Button) findViewById(R.id.button33); line34 = (Button) findViewById(R.id.button34);
        line35 = (Button) findViewById(R.id.button35); line36 = (Button) findViewById(R.id.button36);
        line37 = (Button) findViewById(R.id.button37); line38 = (Button) findViewById(R.id.button38);
        line39 = (Button) findViewById(R.id.button39); line40 = (Button) findViewById(R.id.button40);
        line41 = (Button) findViewById(R.id.button41); line42 = (Button) findViewById(R.id.button42);
        line43 = (Button) findViewById(R.id.button43); line44 = (Button) findViewById(R.id.button44);
        line45 = (Button) findViewById(R.id.button45); line46 = (Button) findViewById(R.id.button46);
        line47 = (Button) findViewById(R.id.button47); line48 = (Button) findViewById(R.id.button48);
        line49 = (Button) findViewById(R.id.button49); line50 = (Button) findViewById(R.id.button50);
        line51 = (Button) findViewById(R.id.button51); line52 = (Button) findViewById(R.id.button52);
        line53 = (Button) findViewById(R.id.button53); line54 = (Button) findViewById(R.id.button54);
        line55 = (Button) findViewById(R.id.button55); line56 = (Button) findViewById(R.id.button56);
        line57 = (Button) findViewById(R.id.button57); line58 = (Button) findViewById(R.id.button58);
        line59 = (Button) findViewById(R.id.button59); line60 = (Button) findViewById(R.id.button60);
        // button62 is not bound; the image above takes its part.
        line61 = (Button) findViewById(R.id.button61);
        line63 = (Button) findViewById(R.id.button63); line64 = (Button) findViewById(R.id.button64);
        line65 = (Button) findViewById(R.id.button65); line66 = (Button) findViewById(R.id.button66);
        line67 = (Button) findViewById(R.id.button67); line68 = (Button) findViewById(R.id.button68);
        line69 = (Button) findViewById(R.id.button69); line70 = (Button) findViewById(R.id.button70);
        line71 = (Button) findViewById(R.id.button71); line72 = (Button) findViewById(R.id.button72);
        line73 = (Button) findViewById(R.id.button73); line74 = (Button) findViewById(R.id.button74);
        line75 = (Button) findViewById(R.id.button75); line76 = (Button) findViewById(R.id.button76);
        line77 = (Button) findViewById(R.id.button77); line78 = (Button) findViewById(R.id.button78);
        line79 = (Button) findViewById(R.id.button79); line80 = (Button) findViewById(R.id.button80);
        line81 = (Button) findViewById(R.id.button81); line82 = (Button) findViewById(R.id.button82);
        line83 = (Button) findViewById(R.id.button83); line84 = (Button) findViewById(R.id.button84);
        line85 = (Button) findViewById(R.id.button85); line86 = (Button) findViewById(R.id.button86);
        line87 = (Button) findViewById(R.id.button87); line88 = (Button) findViewById(R.id.button88);
        line89 = (Button) findViewById(R.id.button89); line90 = (Button) findViewById(R.id.button90);
        line91 = (Button) findViewById(R.id.button91); line92 = (Button) findViewById(R.id.button92);
        line93 = (Button) findViewById(R.id.button93); line94 = (Button) findViewById(R.id.button94);
        line95 = (Button) findViewById(R.id.button95); line96 = (Button) findViewById(R.id.button96);
        line97 = (Button) findViewById(R.id.button97); line98 = (Button) findViewById(R.id.button98);
        line99 = (Button) findViewById(R.id.button99); line100 = (Button) findViewById(R.id.button100);

        // At most one stream is active, so a new play takes the place of the one still sounding
        // instead of layering over it. Sounds go out on the music stream, so the media volume
        // controls them. The last argument, source quality, is 0.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // The loader runs while the listeners are attached. Taps that arrive before a given id is
        // stored still reach play, but with 0, and stay silent.
        mainProcessing();
        addListenerOnButton();

        // Counts down 30 000 ms, ticking every 1 000 ms, on the UI thread that built it, so onTick
        // may touch the progress bar directly. Each tick checks the done flag, so the bar goes
        // within about a second of the loader finishing. onFinish is empty, so only ticks within
        // the 30 s window hide the bar.
        countDownTimer = new CountDownTimer(30000, 1000){
            public void onTick(long millisUntilFinished) {
                // Once the flag is set, later ticks hide the bar again; repeating GONE has no
                // further effect.
                if (timer) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            public void onFinish() {
            }
        }.start();

    }

    /**
     * Starts a thread with no explicit group, named "Background", that runs the loader once. Each
     * onCreate starts its own thread, which loads into that activity's pool.
     */
    private void mainProcessing()
    {
        new Thread(null, doBackgroundThreadProcessing, "Background").start();
    }

    /**
     * Built by a field initializer when the activity object is constructed, so it already exists
     * when onCreate calls mainProcessing. As an anonymous inner class it refers to this activity
     * until run returns.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable()
    {
        public void run()
        {
            backgroundThreadProcessing();
        }
    };

    /**
     * Queues all 100 resources in a fixed order, the image's first, storing each returned id in
     * its field, then raises the done flag. It locks the activity for the whole loop, the same
     * lock onDestroy takes. Every load call returns its id right away while decoding continues
     * inside the pool, so the loop ends well before every sound is playable.
     */
    private synchronized void backgroundThreadProcessing()
    {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        // The image's resource is queued first. Every load here passes the same priority, 1.
        line62s = soundPool.load(this, R.raw.ban_mozambik,1);
        // From here, line1s to line20s take ban_i_1 to ban_i_20 in order, so line N loads ban_i_N;
        // for example, line7s loads ban_i_7.
        line1s = soundPool.load(this, R.raw.ban_i_1,1);
        line2s = soundPool.load(this, R.raw.ban_i_2,1);
        line3s = soundPool.load(this, R.raw.ban_i_3,1);
        line4s = soundPool.load(this, R.raw.ban_i_4,1);
        line5s = soundPool.load(this, R.raw.ban_i_5,1);
        line6s = soundPool.load(this, R.raw.ban_i_6,1);
        line7s = soundPool.load(this, R.raw.ban_i_7,1);
        line8s = soundPool.load(this, R.raw.ban_i_8,1);
        line9s = soundPool.load(this, R.raw.ban_i_9,1);
        line10s = soundPool.load(this, R.raw.ban_i_10,1);
        line11s = soundPool.load(this, R.raw.ban_i_11,1);
        line12s = soundPool.load(this, R.raw.ban_i_12,1);
        line13s = soundPool.load(this, R.raw.ban_i_13,1);
        line14s = soundPool.load(this, R.raw.ban_i_14,1);
        line15s = soundPool.load(this, R.raw.ban_i_15,1);
        line16s = soundPool.load(this, R.raw.ban_i_16,1);
        line17s = soundPool.load(this, R.raw.ban_i_17,1);
        line18s = soundPool.load(this, R.raw.ban_i_18,1);
        line19s = soundPool.load(this, R.raw.ban_i_19,1);
        line20s = soundPool.load(this, R.raw.ban_i_20,1);
        // The ban_k_ series starts at 21: line N loads ban_k_(N - 20) up to line61s, which loads
        // ban_k_41. For example, line40s loads ban_k_20.
        line21s = soundPool.load(this, R.raw.ban_k_1,1);
        line22s = soundPool.load(this, R.raw.ban_k_2,1);
        line23s = soundPool.load(this, R.raw.ban_k_3,1);
        line24s = soundPool.load(this, R.raw.ban_k_4,1);
        line25s = soundPool.load(this, R.raw.ban_k_5,1);
        line26s = soundPool.load(this, R.raw.ban_k_6,1);
        line27s = soundPool.load(this, R.raw.ban_k_7,1);
        line28s = soundPool.load(this, R.raw.ban_k_8,1);
        line29s = soundPool.load(this, R.raw.ban_k_9,1);
        line30s = soundPool.load(this, R.raw.ban_k_10,1);
        line31s = soundPool.load(this, R.raw.ban_k_11,1);
        line32s = soundPool.load(this, R.raw.ban_k_12,1);
        line33s = soundPool.load(this, R.raw.ban_k_13,1);
        line34s = soundPool.load(this, R.raw.ban_k_14,1);
        line35s = soundPool.load(this, R.raw.ban_k_15,1);
        line36s = soundPool.load(this, R.raw.ban_k_16,1);
        line37s = soundPool.load(this, R.raw.ban_k_17,1);
        line38s = soundPool.load(this, R.raw.ban_k_18,1);
        line39s = soundPool.load(this, R.raw.ban_k_19,1);
        line40s = soundPool.load(this, R.raw.ban_k_20,1);
        line41s = soundPool.load(this, R.raw.ban_k_21,1);
        line42s = soundPool.load(this, R.raw.ban_k_22,1);
        line43s = soundPool.load(this, R.raw.ban_k_23,1);
        line44s = soundPool.load(this, R.raw.ban_k_24,1);
        line45s = soundPool.load(this, R.raw.ban_k_25,1);
        line46s = soundPool.load(this, R.raw.ban_k_26,1);
        line47s = soundPool.load(this, R.raw.ban_k_27,1);
        line48s = soundPool.load(this, R.raw.ban_k_28,1);
        line49s = soundPool.load(this, R.raw.ban_k_29,1);
        line50s = soundPool.load(this, R.raw.ban_k_30,1);
        line51s = soundPool.load(this, R.raw.ban_k_31,1);
        line52s = soundPool.load(this, R.raw.ban_k_32,1);
        line53s = soundPool.load(this, R.raw.ban_k_33,1);
        line54s = soundPool.load(this, R.raw.ban_k_34,1);
        line55s = soundPool.load(this, R.raw.ban_k_35,1);
        line56s = soundPool.load(this, R.raw.ban_k_36,1);
        line57s = soundPool.load(this, R.raw.ban_k_37,1);
        line58s = soundPool.load(this, R.raw.ban_k_38,1);
        line59s = soundPool.load(this, R.raw.ban_k_39,1);
        line60s = soundPool.load(this, R.raw.ban_k_40,1);
        line61s = soundPool.load(this, R.raw.ban_k_41,1);
        // Numbering jumps from 61 to 63 because 62 was loaded for the image above. From 63 to 79,
        // line N loads ban_o_(N - 61); for example, line70s loads ban_o_9.
        line63s = soundPool.load(this, R.raw.ban_o_2,1);
        line64s = soundPool.load(this, R.raw.ban_o_3,1);
        line65s = soundPool.load(this, R.raw.ban_o_4,1);
        line66s = soundPool.load(this, R.raw.ban_o_5,1);
        line67s = soundPool.load(this, R.raw.ban_o_6,1);
        line68s = soundPool.load(this, R.raw.ban_o_7,1);
        line69s = soundPool.load(this, R.raw.ban_o_8,1);
        line70s = soundPool.load(this, R.raw.ban_o_9,1);
        line71s = soundPool.load(this, R.raw.ban_o_10,1);
        line72s = soundPool.load(this, R.raw.ban_o_11,1);
        line73s = soundPool.load(this, R.raw.ban_o_12,1);
        line74s = soundPool.load(this, R.raw.ban_o_13,1);
        line75s = soundPool.load(this, R.raw.ban_o_14,1);
        line76s = soundPool.load(this, R.raw.ban_o_15,1);
        line77s = soundPool.load(this, R.raw.ban_o_16,1);
        line78s = soundPool.load(this, R.raw.ban_o_17,1);
        line79s = soundPool.load(this, R.raw.ban_o_18,1);
        // ban_o_1 goes to 80, after ban_o_18, not to 63. The long press on button 80 opens ban_o_1
        // as well, so the sound played and the sound installed still match.
        line80s = soundPool.load(this, R.raw.ban_o_1,1);
        // The ban_s_ series fills 81 to 100: line N loads ban_s_(N - 80). For example, line90s
        // loads ban_s_10 and line100s loads ban_s_20.
        line81s = soundPool.load(this, R.raw.ban_s_1,1);
        line82s = soundPool.load(this, R.raw.ban_s_2,1);
        line83s = soundPool.load(this, R.raw.ban_s_3,1);
        line84s = soundPool.load(this, R.raw.ban_s_4,1);
        line85s = soundPool.load(this, R.raw.ban_s_5,1);
        line86s = soundPool.load(this, R.raw.ban_s_6,1);
        line87s = soundPool.load(this, R.raw.ban_s_7,1);
        line88s = soundPool.load(this, R.raw.ban_s_8,1);
        line89s = soundPool.load(this, R.raw.ban_s_9,1);
        line90s = soundPool.load(this, R.raw.ban_s_10,1);
        line91s = soundPool.load(this, R.raw.ban_s_11,1);
        line92s = soundPool.load(this, R.raw.ban_s_12,1);
        line93s = soundPool.load(this, R.raw.ban_s_13,1);
        line94s = soundPool.load(this, R.raw.ban_s_14,1);
        line95s = soundPool.load(this, R.raw.ban_s_15,1);
        line96s = soundPool.load(this, R.raw.ban_s_16,1);
        line97s = soundPool.load(this, R.raw.ban_s_17,1);
        line98s = soundPool.load(this, R.raw.ban_s_18,1);
        line99s = soundPool.load(this, R.raw.ban_s_19,1);
        line100s = soundPool.load(this, R.raw.ban_s_20,1);
        // Set only after every load call has returned, and nothing in this class clears it, so the
        // bar is hidden at most once in the activity's life.
        timer = true;
    }

    /**
     * Plays the sound once at full volume on both channels, priority 0, loop count 0 (no repeat)
     * and rate 1.0 (normal speed). The stream id that play returns is dropped, so a sound cannot
     * be stopped from here once it starts. soundPool is null after onDestroy, so this must not run
     * after that.
     */
    public void soundPlay(int soundId){
        soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Gives every one of the 99 buttons two listeners: a tap listener that plays its lineNs and a
     * long-press listener that opens its raw resource and shows the dialog. Tap listeners read
     * their id field when tapped, so they pick up ids the loader assigns later. Long-press
     * listeners open a new stream on every press, independent of the pool.
     */
    public void addListenerOnButton() {

        // Button 1 plays line1s; every tap block that follows has the same shape, button N to
        // lineNs.
        line1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line1s);
            }});

        line2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line2s);
            }});

        line3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line3s);
            }});

        line4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line4s);
            }});

        line5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line5s);
            }});

        line6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line6s);
            }});

        line7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line7s);
            }});

        line8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line8s);
            }});

        line9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line9s);
            }});

        line10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line10s);
            }});

        line11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line11s);
            }});

        line12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line12s);
            }});

        line13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line13s);
            }});

        line14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line14s);
            }});

        line15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line15s);
            }});

        line16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line16s);
            }});

        line17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line17s);
            }});

        line18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line18s);
            }});

        line19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line19s);
            }});

        line20.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line20s);
            }});

        // First of the buttons whose ids come from the ban_k_ series: line21s holds ban_k_1.
        line21.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line21s);
            }});

        line22.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line22s);
            }});

        line23.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line23s);
            }});

        line24.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line24s);
            }});

        line25.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line25s);
            }});

        line26.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line26s);
            }});

        line27.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line27s);
            }});

        line28.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line28s);
            }});

        line29.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line29s);
            }});

        line30.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line30s);
            }});

        line31.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line31s);
            }});

        line32.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line32s);
            }});

        line33.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line33s);
            }});

        line34.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line34s);
            }});

        line35.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line35s);
            }});

        line36.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line36s);
            }});

        line37.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line37s);
            }});

        line38.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line38s);
            }});

        line39.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line39s);
            }});

        line40.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line40s);
            }});

        line41.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line41s);
            }});

        line42.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line42s);
            }});

        line43.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line43s);
            }});

        line44.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line44s);
            }});

        line45.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line45s);
            }});

        line46.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line46s);
            }});

        line47.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line47s);
            }});

        line48.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line48s);
            }});

        line49.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line49s);
            }});

        line50.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line50s);
            }});

        line51.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line51s);
            }});

        line52.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line52s);
            }});

        line53.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line53s);
            }});

        line54.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line54s);
            }});

        line55.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line55s);
            }});

        line56.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line56s);
            }});

        line57.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line57s);
            }});

        line58.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line58s);
            }});

        line59.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line59s);
            }});

        line60.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line60s);
            }});

        // Last button before the gap at 62; the next block is for button 63.
        line61.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line61s);
            }});

        // Button 63 plays line63s, which holds ban_o_2.
        line63.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line63s);
            }});

        line64.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line64s);
            }});

        line65.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line65s);
            }});

        line66.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line66s);
            }});

        line67.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line67s);
            }});

        line68.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line68s);
            }});

        line69.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line69s);
            }});

        line70.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line70s);
            }});

        line71.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line71s);
            }});

        line72.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line72s);
            }});

        line73.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line73s);
            }});

        line74.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line74s);
            }});

        line75.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line75s);
            }});

        line76.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line76s);
            }});

        line77.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line77s);
            }});

        line78.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line78s);
            }});

        line79.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line79s);
            }});

        // Button 80 plays line80s, which holds ban_o_1.
        line80.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line80s);
            }});

        // First of the ban_s_ buttons: line81s holds ban_s_1.
        line81.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line81s);
            }});

        line82.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line82s);
            }});

        line83.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line83s);
            }});

        line84.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line84s);
            }});

        line85.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line85s);
            }});

        line86.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line86s);
            }});

        line87.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line87s);
            }});

        line88.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line88s);
            }});

        line89.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line89s);
            }});

        line90.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line90s);
            }});

        line91.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line91s);
            }});

        line92.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line92s);
            }});

        line93.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line93s);
            }});

        line94.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line94s);
            }});

        line95.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line95s);
            }});

        line96.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line96s);
            }});

        line97.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line97s);
            }});

        line98.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line98s);
            }});

        line99.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line99s);
            }});

        // Last tap listener: button 100 plays line100s, which holds ban_s_20.
        line100.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line100s);
            }});

        // Long presses follow, one per button. The resource opened for button N must be the same
        // one loaded into lineNs, so that the sound heard on a tap is the one installed. Each
        // returns false, so the view does not treat the long press as handled.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // tp is cleared before a new choice; the dialog sets it again before setRingtone
                // reads it.
                tp = 0;
                // st must be set before showDialog, because the dialog's handlers read st rather
                // than taking the stream as an argument.
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_1);
                showDialog();
                return false;
            }
        });

        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_2);
                showDialog();
                return false;
            }
        });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_3);
                showDialog();
                return false;
            }
        });
        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_4);
                showDialog();
                return false;
            }
        });
        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_5);
                showDialog();
                return false;
            }
        });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_6);
                showDialog();
                return false;
            }
        });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_7);
                showDialog();
                return false;
            }
        });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_8);
                showDialog();
                return false;
            }
        });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_9);
                showDialog();
                return false;
            }
        });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_10);
                showDialog();
                return false;
            }
        });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_11);
                showDialog();
                return false;
            }
        });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_12);
                showDialog();
                return false;
            }
        });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_13);
                showDialog();
                return false;
            }
        });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_14);
                showDialog();
                return false;
            }
        });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_15);
                showDialog();
                return false;
            }
        });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_16);
                showDialog();
                return false;
            }
        });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_17);
                showDialog();
                return false;
            }
        });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_18);
                showDialog();
                return false;
            }
        });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_19);
                showDialog();
                return false;
            }
        });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_i_20);
                showDialog();
                return false;
            }
        });
        // Button 21 opens ban_k_1, the resource loaded into line21s.
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_1);
                showDialog();
                return false;
            }
        });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_2);
                showDialog();
                return false;
            }
        });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_3);
                showDialog();
                return false;
            }
        });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_4);
                showDialog();
                return false;
            }
        });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_5);
                showDialog();
                return false;
            }
        });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_6);
                showDialog();
                return false;
            }
        });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_7);
                showDialog();
                return false;
            }
        });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_8);
                showDialog();
                return false;
            }
        });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_9);
                showDialog();
                return false;
            }
        });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_10);
                showDialog();
                return false;
            }
        });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_11);
                showDialog();
                return false;
            }
        });
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_12);
                showDialog();
                return false;
            }
        });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_13);
                showDialog();
                return false;
            }
        });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_14);
                showDialog();
                return false;
            }
        });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_15);
                showDialog();
                return false;
            }
        });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_16);
                showDialog();
                return false;
            }
        });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_17);
                showDialog();
                return false;
            }
        });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_18);
                showDialog();
                return false;
            }
        });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_19);
                showDialog();
                return false;
            }
        });
        // Button 40 opens ban_k_20, matching line40s.
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_20);
                showDialog();
                return false;
            }
        });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_21);
                showDialog();
                return false;
            }
        });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_22);
                showDialog();
                return false;
            }
        });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_23);
                showDialog();
                return false;
            }
        });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_24);
                showDialog();
                return false;
            }
        });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_25);
                showDialog();
                return false;
            }
        });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_26);
                showDialog();
                return false;
            }
        });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_27);
                showDialog();
                return false;
            }
        });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_28);
                showDialog();
                return false;
            }
        });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_29);
                showDialog();
                return false;
            }
        });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_30);
                showDialog();
                return false;
            }
        });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_31);
                showDialog();
                return false;
            }
        });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_32);
                showDialog();
                return false;
            }
        });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_33);
                showDialog();
                return false;
            }
        });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_34);
                showDialog();
                return false;
            }
        });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_35);
                showDialog();
                return false;
            }
        });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_36);
                showDialog();
                return false;
            }
        });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_37);
                showDialog();
                return false;
            }
        });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_38);
                showDialog();
                return false;
            }
        });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_39);
                showDialog();
                return false;
            }
        });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_40);
                showDialog();
                return false;
            }
        });
        // Button 61 opens ban_k_41, the last of the ban_k_ series; the next long press is for
        // button 63.
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_k_41);
                showDialog();
                return false;
            }
        });
        // Button 63 opens ban_o_2, matching line63s.
        line63.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_2);
                showDialog();
                return false;
            }
        });
        line64.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_3);
                showDialog();
                return false;
            }
        });
        line65.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_4);
                showDialog();
                return false;
            }
        });
        line66.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_5);
                showDialog();
                return false;
            }
        });
        line67.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_6);
                showDialog();
                return false;
            }
        });
        line68.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_7);
                showDialog();
                return false;
            }
        });
        line69.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_8);
                showDialog();
                return false;
            }
        });
        line70.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_9);
                showDialog();
                return false;
            }
        });
        line71.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_10);
                showDialog();
                return false;
            }
        });
        line72.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_11);
                showDialog();
                return false;
            }
        });
        line73.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_12);
                showDialog();
                return false;
            }
        });
        line74.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_13);
                showDialog();
                return false;
            }
        });
        line75.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_14);
                showDialog();
                return false;
            }
        });
        line76.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_15);
                showDialog();
                return false;
            }
        });
        line77.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_16);
                showDialog();
                return false;
            }
        });
        line78.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_17);
                showDialog();
                return false;
            }
        });
        line79.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_18);
                showDialog();
                return false;
            }
        });
        // Button 80 opens ban_o_1, matching line80s rather than following the numbering of 63 to
        // 79.
        line80.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_o_1);
                showDialog();
                return false;
            }
        });
        // Button 81 opens ban_s_1; from here button N opens ban_s_(N - 80).
        line81.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_1);
                showDialog();
                return false;
            }
        });
        line82.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_2);
                showDialog();
                return false;
            }
        });
        line83.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_3);
                showDialog();
                return false;
            }
        });
        line84.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_4);
                showDialog();
                return false;
            }
        });
        line85.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_5);
                showDialog();
                return false;
            }
        });
        line86.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_6);
                showDialog();
                return false;
            }
        });
        line87.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_7);
                showDialog();
                return false;
            }
        });
        line88.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_8);
                showDialog();
                return false;
            }
        });
        line89.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_9);
                showDialog();
                return false;
            }
        });
        line90.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_10);
                showDialog();
                return false;
            }
        });
        line91.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_11);
                showDialog();
                return false;
            }
        });
        line92.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_12);
                showDialog();
                return false;
            }
        });
        line93.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_13);
                showDialog();
                return false;
            }
        });
        line94.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_14);
                showDialog();
                return false;
            }
        });
        line95.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_15);
                showDialog();
                return false;
            }
        });
        line96.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_16);
                showDialog();
                return false;
            }
        });
        line97.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_17);
                showDialog();
                return false;
            }
        });
        line98.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_18);
                showDialog();
                return false;
            }
        });
        line99.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_19);
                showDialog();
                return false;
            }
        });
        // Last long press: button 100 opens ban_s_20.
        line100.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tp = 0;
                st = getBaseContext().getResources().openRawResource(R.raw.ban_s_20);
                showDialog();
                return false;
            }
        });
    }

    /**
     * Builds and shows the tone-type dialog over the stream in st. Picking an item runs
     * setRingtone on the UI thread while st is still open; the list dialog is dismissed after the
     * item handler returns, and only then does the dismiss listener close st. Closing the dialog
     * without a pick skips setRingtone and just closes the stream.
     */
    protected void showDialog() {
        // Built against this activity with the app's AlertDialogCustom style.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // Item order fixes the index the click handler receives: 0 for ringtone, 1 for
        // notification, 2 for alarm. Reordering these means reordering the switch cases too.
        String[] choice = {
                "Ringtone",
                "Notification",
                "Alarm"
        };

        builder.setItems(choice, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The index maps to a type by adding 1. For example, tapping Notification gives
                // index 1 and tp = 2. An index outside 0 to 2 matches no case and nothing is set.
                switch(which){
                    case 0 : tp = 1;
                        setRingtone(tp, st);
                        break;
                    case 1 : tp = 2;
                        setRingtone(tp, st);
                        break;
                    case 2 : tp = 3;
                        setRingtone(tp, st);
                        break;
                }
            }});

        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // A failed close leaves nothing to undo, so the exception is dropped.
                try {
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // show returns at once; the work then happens in the listeners above.
        builder.create().show();
    }

    // type: 1 = ringtone, 2 = notification, 3 = alarm
    @SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
    protected void setRingtone(int type, InputStream is) {

        // Runs in three stages: copy the stream into memory, write it to one fixed file per type
        // on external storage, then replace the file's MediaStore row and make the new row the
        // default for the type. Each stage returns early with a toast on failure. Without the
        // storage permission nothing is written and the stream is left for the dismiss listener to
        // close. The toast here only informs; the permission is not requested.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);
            toast.getGravity();
            toast.show();
        }
        else {

            // On the IOException path below the method returns, so the write further on is only
            // reached with the filled array.
            byte[] buffer = null;
            try {
                // The array is sized from available() on the raw resource stream and filled with
                // one read call. On success the stream is closed here; on an IOException it stays
                // open until the dialog's dismiss listener closes it.
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The folder is media/audio under the root of the primary external storage; the
            // trailing slash lets the file name be appended directly.
            String exDir = Environment.getExternalStorageDirectory().getPath() + "/media/audio/";
            // One fixed name per type, so setting a new ringtone overwrites the previous ringtone
            // file but leaves the notification and alarm files alone. The fallback name applies
            // only to a type outside 1 to 3, which this class never passes.
            String exFile = "Apex";
            if (type == 1) exFile = "ApexRingtone";
            else if (type == 2) exFile = "ApexNotification";
            else if (type == 3) exFile = "ApexAlarm";

            // mkdirs also creates missing parent folders. Its result is not checked; a folder that
            // could not be made shows up as an IOException when the file is opened below.
            if (!new File(exDir).exists()) {
                new File(exDir).mkdirs();
            }

            // FileOutputStream without append truncates any earlier file, so the file holds
            // exactly the new bytes. Try-with-resources closes it on success and on failure.
            try (FileOutputStream fos = new FileOutputStream(exDir + exFile)) {
                fos.write(buffer);
                fos.flush();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // The absolute path of this file is the key for both the delete of old rows and the
            // DATA column of the new row.
            String path = exDir + exFile;
            File sdFile = new File(path);

            if (path != null) {
                ContentValues values = new ContentValues();

                // DATA ties the row to the file on disk, and the delete below matches on the same
                // path string.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());

                // The title matches the file name chosen for the type; for any other type no title
                // is put.
                if (type == 1) values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (type == 2) values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                else if (type == 3) values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");

                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Read after the write has finished, so it equals the buffer length when the write
                // succeeded.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist column takes the app_name string resource.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // All three tone flags, plus the music flag, are set for every type. The row is
                // offered in the ringtone, notification and alarm lists alike; the type only
                // decides which default changes below.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath picks the external or the internal audio table by whether
                // the path lies under the external storage root. This path is built from that
                // root, so the external table is used.
                Uri uriRing = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());
                // Removes any earlier row for this path before the insert, so repeated sets of one
                // type leave a single row for the file instead of piling up duplicates. The path
                // is placed in double quotes in the selection, with no selection arguments.
                getContentResolver().delete(uriRing, MediaStore.MediaColumns.DATA + "=\"" + sdFile.getAbsolutePath() + "\"", null);

                // The URI returned here is what becomes the system default below, so that default
                // points at this new row. If the insert fails, no default is changed.
                Uri newUri = getContentResolver().insert(uriRing, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    // The written file stays on disk, and tp keeps its value until the next long
                    // press clears it.
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }

                // setActualDefaultRingtoneUri writes to the system settings, which needs the app's
                // write-settings grant. Any throwable from these calls, whatever its cause, is
                // reported with the settings-permission message, and the success toast is skipped.
                try{
                    if (type == 1) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    else if (type == 2)  RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    else if (type == 3) RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);

                    // Reached only when the default call for the type returned without throwing.
                    Toast toast = Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT);
                    toast.show();
                } catch(Throwable t) {
                    Toast toast = Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
            // Reset only when the method gets this far; each early return leaves tp as the dialog
            // set it.
            tp = 0;
        }
    }


    /**
     * Takes the activity lock like the loader, so if a load loop is still running, the UI thread
     * blocks here until it ends. super.onDestroy runs before the timer and pool are torn down.
     */
    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees every sound loaded in this pool. The id fields keep their numbers, but after
        // release those numbers no longer name any sound.
        soundPool.release();
        this.soundPool = null;
    }

}
