/*
 * Runs a soundboard screen where each numbered button and one image play a short clip when tapped
 * and, when held, offer to install that clip as the device ringtone, notification or alarm sound.
 * onCreate binds the views and creates a one-stream SoundPool. It then starts a background thread
 * that loads the clips into the pool and stores the returned sound IDs in the line fields, and
 * wires listeners that read those fields at tap time. A long press opens the clip's raw resource
 * into the shared stream st and shows a chooser; the chosen item sets tp and hands st to
 * setRingtone, which copies the bytes to external storage, registers them with MediaStore and sets
 * the system default through RingtoneManager. A countdown polls the flag the loader sets last and
 * hides the progress bar, and onDestroy cancels the countdown and releases the pool under the same
 * lock the loader holds.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps all of its state in instance fields shared by the UI thread and one loader thread: the
 * pool and the sound IDs are written by the loader, while st, tp and the views are used from UI
 * callbacks and the dialog it shows.
 */
public class octane_pg extends AppCompatActivity {

    /**
     * Raw resource stream of the most recent long press. A long-press listener opens it, the
     * chooser's item handler passes it to setRingtone, which reads it to the end and closes it,
     * and the chooser's dismiss listener closes it as well, so it only has to stay usable from a
     * long press until its dialog goes away.
     */
    private InputStream st;
    /**
     * Type code of the pending request: 0 while none is chosen, then 1 for ringtone, 2 for
     * notification and 3 for alarm as picked in showDialog. Every long press clears it to 0, and
     * setRingtone clears it again after its storage path runs to the end. setRingtone itself works
     * from its type parameter, not from this field.
     */
    private int tp=0;
    /**
     * Made visible in onCreate and hidden only by the countdown's tick once the loader has
     * finished queuing the clips; no other code changes its visibility.
     */
    ProgressBar progressBar;
    /**
     * Written true by the loader thread as its very last step and never set back to false, so once
     * the countdown has hidden the bar it stays hidden for the life of the activity.
     */
    private boolean timer=false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;
    /**
     * Takes the place of a numbered button for clip 79: a tap plays line79 and a long press offers
     * R.raw.octane_mozambik, the same resource line79 was loaded from.
     */
    ImageView mozambik;
    /**
     * Created in onCreate with room for a single stream, filled by the loader thread, and released
     * and set to null in onDestroy. The loader's null check at its start depends on onDestroy
     * clearing this field.
     */
    private SoundPool soundPool;
    /**
     * Sound IDs returned by soundPool.load, one per clip: lineN is played by the button with the
     * same number, and line79 by the image. Each field stays 0 until the loader reaches its load
     * call, and the pool hands out no sound with ID 0, so a tap that early asks for a sound the
     * pool was never given.
     */
    private int line1, line2, line3, line4, line5, line6, line7, line8, line9, line10, line11, line12, line13, line14,
    line15, line16, line17, line18, line19, line20, line21, line22, line23, line24, line25, line26, line27, line28, line29, line30,
    line31, line32, line33, line34, line35, line36, line37, line38, line39, line40, line41, line42, line43, line44, line45, line46,
    line47, line48, line49, line50, line51, line52, line53, line54, line55, line56, line57, line58, line59, line60, line61, line62,
    line63, line64, line65, line66, line67, line68, line69, line70, line71, line72, line73, line74, line75, line76, line77, line78,
    line79, line81, line82, line83, line84, line85, line86, line87, line88, line89, line90, line91, line92, line93, line94, line95,
    line96, line97, line98, line99, line100;
    /**
     * Buttons bound in onCreate from the layout ids button1 to button100 with matching numbers.
     * lineNi plays lineN on a tap and opens lineN's raw clip on a long press. The sequence has no
     * button for 79, because the image view carries that clip.
     */
    private Button line1i, line2i, line3i, line4i, line5i, line6i, line7i, line8i, line9i, line10i, line11i, line12i, line13i, line14i,
            line15i, line16i, line17i, line18i, line19i, line20i, line21i, line22i, line23i, line24i, line25i, line26i, line27i, line28i,
            line29i, line30i, line31i, line32i, line33i, line34i, line35i, line36i, line37i, line38i, line39i, line40i, line41i, line42i,
            line43i, line44i, line45i, line46i, line47i, line48i, line49i, line50i, line51i, line52i, line53i, line54i, line55i, line56i,
            line57i, line58i, line59i, line60i, line61i, line62i, line63i, line64i, line65i, line66i, line67i, line68i, line69i, line70i,
            line71i, line72i, line73i, line74i, line75i, line76i, line77i, line78i, line81i, line82i, line83i, line84i, line85i, line86i,
            line87i, line88i, line89i, line90i, line91i, line92i, line93i, line94i, line95i, line96i, line97i, line98i, line99i, line100i;


    /**
     * Order matters here. The layout must be set before any findViewById, every button field must
     * be bound before addListenerOnButton dereferences it, and soundPool must exist before
     * mainProcessing starts the loader. If the loader were started first, it would find the pool
     * null and return without loading anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_octane_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Shown from the first frame so the screen signals work in progress while the loader runs
        // on its own thread.
        progressBar.setVisibility(View.VISIBLE);

        mozambik = (ImageView) findViewById(R.id.mozambik);
        mozambik.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v){
                // line79 is the first clip the loader queues, so the image's sound is requested
                // from the pool ahead of every button's.
                soundPlay(line79);
            }
        });
        mozambik.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v){
                // Drops any type left over from an earlier request before the chooser picks a new
                // one.
                tp=0;
                // Opens a fresh stream on the same raw clip that line79 was loaded from. The
                // pool's decoded copy can't be read back out, so saving a ringtone needs its own
                // stream. That stream stays open until setRingtone reads it or the chooser is
                // dismissed.
                st = getBaseContext().getResources().openRawResource(R.raw.octane_mozambik);
                showDialog();
                // Returning false leaves the long press unconsumed, so lifting the finger can
                // still fire the click listener and play the clip as well.
                return false;}
        });

        // Each layout id buttonN goes to field lineNi, so a button's number in the layout, its
        // field and the sound ID it plays all share one N. These lookups only find the views
        // because setContentView has already inflated the layout; before it, findViewById returns
        // null.
        line1i = (Button) findViewById(R.id.button1);
        line2i = (Button) findViewById(R.id.button2);
        line3i = (Button) findViewById(R.id.button3);
        line4i = (Button) findViewById(R.id.button4);
        line5i = (Button) findViewById(R.id.button5);
        line6i = (Button) findViewById(R.id.button6);
        line7i = (Button) findViewById(R.id.button7);
        line8i = (Button) findViewById(R.id.button8);
        line9i = (Button) findViewById(R.id.button9);
        line10i = (Button) findViewById(R.id.button10);
        line11i = (Button) findViewById(R.id.button11);
        line12i = (Button) findViewById(R.id.button12);
        line13i = (Button) findViewById(R.id.button13);
        line14i = (Button) findViewById(R.id.button14);
        line15i = (Button) findViewById(R.id.button15);
        line16i = (Button) findViewById(R.id.button16);
        line17i = (Button) findViewById(R.id.button17);
        line18i = (Button) findViewById(R.id.button18);
        line19i = (Button) findViewById(R.id.button19);
        line20i = (Button) findViewById(R.id.button20);
        line21i = (Button) findViewById(R.id.button21);
        line22i = (Button) findViewById(R.id.button22);
        line23i = (Button) findViewById(R.id.button23);
        line24i = (Button) findViewById(R.id.button24);
        line25i = (Button) findViewById(R.id.button25);
        line26i = (Button) findViewById(R.id.button26);
        line27i = (Button) findViewById(R.id.button27);
        line28i = (Button) findViewById(R.id.button28);
        line29i = (Button) findViewById(R.id.button29);
        line30i = (Button) findViewById(R.id.button30);
        line31i = (Button) findViewById(R.id.button31);
        line32i = (Button) findViewById(R.id.button32);
        line33i = (Button) findViewById(R.id.button33);
        line34i = (Button) findViewById(R.id.button34);
        line35i = (Button) findViewById(R.id.button35);
        line36i = (Button) findViewById(R.id.button36);
        line37i = (Button) findViewById(R.id.button37);
        line38i = (Button) findViewById(R.id.button38);
        line39i = (Button) findViewById(R.id.button39);
        line40i = (Button) findViewById(R.id.button40);
        line41i = (Button) findViewById(R.id.button41);
        line42i = (Button) findViewById(R.id.button42);
        line43i = (Button) findViewById(R.id.button43);
        line44i = (Button) findViewById(R.id.button44);
        line45i = (Button) findViewById(R.id.button45);
        line46i = (Button) findViewById(R.id.button46);
        line47i = (Button) findViewById(R.id.button47);
        line48i = (Button) findViewById(R.id.button48);
        line49i = (Button) findViewById(R.id.button49);
        line50i = (Button) findViewById(R.id.button50);
        line51i = (Button) findViewById(R.id.button51);
        line52i = (Button) findViewById(R.id.button52);
        line53i = (Button) findViewById(R.id.button53);
        line54i = (Button) findViewById(R.id.button54);
        line55i = (Button) findViewById(R.id.button55);
        line56i = (Button) findViewById(R.id.button56);
        line57i = (Button) findViewById(R.id.button57);
        line58i = (Button) findViewById(R.id.button58);
        line59i = (Button) findViewById(R.id.button59);
        line60i = (Button) findViewById(R.id.button60);
        line61i = (Button) findViewById(R.id.button61);
        line62i = (Button) findViewById(R.id.button62);
        line63i = (Button) findViewById(R.id.button63);
        line64i = (Button) findViewById(R.id.button64);
        line65i = (Button) findViewById(R.id.button65);
        line66i = (Button) findViewById(R.id.button66);
        line67i = (Button) findViewById(R.id.button67);
        line68i = (Button) findViewById(R.id.button68);
        line69i = (Button) findViewById(R.id.button69);
        line70i = (Button) findViewById(R.id.button70);
        line71i = (Button) findViewById(R.id.button71);
        line72i = (Button) findViewById(R.id.button72);
        line73i = (Button) findViewById(R.id.button73);
        line74i = (Button) findViewById(R.id.button74);
        line75i = (Button) findViewById(R.id.button75);
        line76i = (Button) findViewById(R.id.button76);
        line77i = (Button) findViewById(R.id.button77);
        line78i = (Button) findViewById(R.id.button78);
        // The numbering picks up again at 81, since clip 79 belongs to the image view.
        line81i = (Button) findViewById(R.id.button81);
        line82i = (Button) findViewById(R.id.button82);
        line83i = (Button) findViewById(R.id.button83);
        line84i = (Button) findViewById(R.id.button84);
        line85i = (Button) findViewById(R.id.button85);
        line86i = (Button) findViewById(R.id.button86);
        line87i = (Button) findViewById(R.id.button87);
        line88i = (Button) findViewById(R.id.button88);
        line89i = (Button) findViewById(R.id.button89);
        line90i = (Button) findViewById(R.id.button90);
        line91i = (Button) findViewById(R.id.button91);
        line92i = (Button) findViewById(R.id.button92);
        line93i = (Button) findViewById(R.id.button93);
        line94i = (Button) findViewById(R.id.button94);
        line95i = (Button) findViewById(R.id.button95);
        line96i = (Button) findViewById(R.id.button96);
        line97i = (Button) findViewById(R.id.button97);
        line98i = (Button) findViewById(R.id.button98);
        line99i = (Button) findViewById(R.id.button99);
        line100i = (Button) findViewById(R.id.button100);

        // One stream at most: a tap while another clip is still sounding makes the pool stop one
        // of the two, so clips never overlap. STREAM_MUSIC ties playback to the media volume, and
        // the last argument is the sample-rate converter quality.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

        // Returns at once. The load calls run on the new thread while onCreate goes on to wire the
        // listeners and start the countdown.
        mainProcessing();
        addListenerOnButton();

        // Hides the progress bar once all sounds have been queued for loading
        countDownTimer = new CountDownTimer(30000, 1000) {

            // Runs on the UI thread about once a second for 30 s and polls the flag; setting GONE
            // again on later ticks changes nothing. If queuing takes 2.5 s, the tick near the 3 s
            // mark is the first to see timer true and hide the bar.
            public void onTick(long millisUntilFinished) {
                if(timer){progressBar.setVisibility(View.GONE);}
            }

            // When the 30 s are up, the polling stops and no other code hides the bar after that.
            public void onFinish() {
            }
        }.start();


    }

    /**
     * Starts one thread, named "Background", in the caller's thread group, which runs the loader.
     * Nothing joins the thread. It coordinates with the UI thread only through the monitor it
     * shares with onDestroy and through the timer flag.
     */
    private void mainProcessing() {
        Thread thread = new Thread(null, doBackgroundThreadProcessing,
                "Background");
        thread.start();
    }

    /**
     * Built when the activity object is constructed, before onCreate runs, and only delegates, so
     * backgroundThreadProcessing executes on the loader thread rather than the UI thread.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
        }
    };

    /**
     * Queues each clip with the pool and stores the ID that load returns in the matching field.
     * load returns once the request is queued and the pool decodes later, so an ID can be in its
     * field before the clip is ready to play. Holding this activity's monitor for the whole method
     * keeps onDestroy from releasing the pool between two load calls.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;
        line79 = soundPool.load(this, R.raw.octane_mozambik, 1);

        // The i clips 1 to 20 fill line1 to line20 with matching numbers, so button7 plays
        // octane_i_7. The last argument of each load is the load priority and is the same for all
        // clips.
        line1 = soundPool.load(this, R.raw.octane_i_1, 1);
        line2 = soundPool.load(this, R.raw.octane_i_2, 1);
        line3 = soundPool.load(this, R.raw.octane_i_3, 1);
        line4 = soundPool.load(this, R.raw.octane_i_4, 1);
        line5 = soundPool.load(this, R.raw.octane_i_5, 1);
        line6 = soundPool.load(this, R.raw.octane_i_6, 1);
        line7 = soundPool.load(this, R.raw.octane_i_7, 1);
        line8 = soundPool.load(this, R.raw.octane_i_8, 1);
        line9 = soundPool.load(this, R.raw.octane_i_9, 1);
        line10 = soundPool.load(this, R.raw.octane_i_10, 1);
        line11 = soundPool.load(this, R.raw.octane_i_11, 1);
        line12 = soundPool.load(this, R.raw.octane_i_12, 1);
        line13 = soundPool.load(this, R.raw.octane_i_13, 1);
        line14 = soundPool.load(this, R.raw.octane_i_14, 1);
        line15 = soundPool.load(this, R.raw.octane_i_15, 1);
        line16 = soundPool.load(this, R.raw.octane_i_16, 1);
        line17 = soundPool.load(this, R.raw.octane_i_17, 1);
        line18 = soundPool.load(this, R.raw.octane_i_18, 1);
        line19 = soundPool.load(this, R.raw.octane_i_19, 1);
        line20 = soundPool.load(this, R.raw.octane_i_20, 1);

        // The k clips fill line21 to line60 with an offset of 20: lineN holds octane_k_(N-20), so
        // button45 plays octane_k_25 and button60 plays octane_k_40.
        line21 = soundPool.load(this, R.raw.octane_k_1, 1);
        line22 = soundPool.load(this, R.raw.octane_k_2, 1);
        line23 = soundPool.load(this, R.raw.octane_k_3, 1);
        line24 = soundPool.load(this, R.raw.octane_k_4, 1);
        line25 = soundPool.load(this, R.raw.octane_k_5, 1);
        line26 = soundPool.load(this, R.raw.octane_k_6, 1);
        line27 = soundPool.load(this, R.raw.octane_k_7, 1);
        line28 = soundPool.load(this, R.raw.octane_k_8, 1);
        line29 = soundPool.load(this, R.raw.octane_k_9, 1);
        line30 = soundPool.load(this, R.raw.octane_k_10, 1);
        line31 = soundPool.load(this, R.raw.octane_k_11, 1);
        line32 = soundPool.load(this, R.raw.octane_k_12, 1);
        line33 = soundPool.load(this, R.raw.octane_k_13, 1);
        line34 = soundPool.load(this, R.raw.octane_k_14, 1);
        line35 = soundPool.load(this, R.raw.octane_k_15, 1);
        line36 = soundPool.load(this, R.raw.octane_k_16, 1);
        line37 = soundPool.load(this, R.raw.octane_k_17, 1);
        line38 = soundPool.load(this, R.raw.octane_k_18, 1);
        line39 = soundPool.load(this, R.raw.octane_k_19, 1);
        line40 = soundPool.load(this, R.raw.octane_k_20, 1);
        line41 = soundPool.load(this, R.raw.octane_k_21, 1);
        line42 = soundPool.load(this, R.raw.octane_k_22, 1);
        line43 = soundPool.load(this, R.raw.octane_k_23, 1);
        line44 = soundPool.load(this, R.raw.octane_k_24, 1);
        line45 = soundPool.load(this, R.raw.octane_k_25, 1);
        line46 = soundPool.load(this, R.raw.octane_k_26, 1);
        line47 = soundPool.load(this, R.raw.octane_k_27, 1);
        line48 = soundPool.load(this, R.raw.octane_k_28, 1);
        line49 = soundPool.load(this, R.raw.octane_k_29, 1);
        line50 = soundPool.load(this, R.raw.octane_k_30, 1);
        line51 = soundPool.load(this, R.raw.octane_k_31, 1);
        line52 = soundPool.load(this, R.raw.octane_k_32, 1);
        line53 = soundPool.load(this, R.raw.octane_k_33, 1);
        line54 = soundPool.load(this, R.raw.octane_k_34, 1);
        line55 = soundPool.load(this, R.raw.octane_k_35, 1);
        line56 = soundPool.load(this, R.raw.octane_k_36, 1);
        line57 = soundPool.load(this, R.raw.octane_k_37, 1);
        line58 = soundPool.load(this, R.raw.octane_k_38, 1);
        line59 = soundPool.load(this, R.raw.octane_k_39, 1);
        line60 = soundPool.load(this, R.raw.octane_k_40, 1);

        // The o clips break the pattern: line61 takes octane_o_18, and line62 to line78 take
        // octane_o_1 to octane_o_17. From 62 on, lineN holds octane_o_(N-61), so button70 plays
        // octane_o_9. The long-press listeners follow this same order.
        line61 = soundPool.load(this, R.raw.octane_o_18, 1);
        line62 = soundPool.load(this, R.raw.octane_o_1, 1);
        line63 = soundPool.load(this, R.raw.octane_o_2, 1);
        line64 = soundPool.load(this, R.raw.octane_o_3, 1);
        line65 = soundPool.load(this, R.raw.octane_o_4, 1);
        line66 = soundPool.load(this, R.raw.octane_o_5, 1);
        line67 = soundPool.load(this, R.raw.octane_o_6, 1);
        line68 = soundPool.load(this, R.raw.octane_o_7, 1);
        line69 = soundPool.load(this, R.raw.octane_o_8, 1);
        line70 = soundPool.load(this, R.raw.octane_o_9, 1);
        line71 = soundPool.load(this, R.raw.octane_o_10, 1);
        line72 = soundPool.load(this, R.raw.octane_o_11, 1);
        line73 = soundPool.load(this, R.raw.octane_o_12, 1);
        line74 = soundPool.load(this, R.raw.octane_o_13, 1);
        line75 = soundPool.load(this, R.raw.octane_o_14, 1);
        line76 = soundPool.load(this, R.raw.octane_o_15, 1);
        line77 = soundPool.load(this, R.raw.octane_o_16, 1);
        line78 = soundPool.load(this, R.raw.octane_o_17, 1);

        // The s clips fill line81 to line100 with an offset of 80: lineN holds octane_s_(N-80), so
        // button95 plays octane_s_15 and button100 plays octane_s_20.
        line81 = soundPool.load(this, R.raw.octane_s_1, 1);
        line82 = soundPool.load(this, R.raw.octane_s_2, 1);
        line83 = soundPool.load(this, R.raw.octane_s_3, 1);
        line84 = soundPool.load(this, R.raw.octane_s_4, 1);
        line85 = soundPool.load(this, R.raw.octane_s_5, 1);
        line86 = soundPool.load(this, R.raw.octane_s_6, 1);
        line87 = soundPool.load(this, R.raw.octane_s_7, 1);
        line88 = soundPool.load(this, R.raw.octane_s_8, 1);
        line89 = soundPool.load(this, R.raw.octane_s_9, 1);
        line90 = soundPool.load(this, R.raw.octane_s_10, 1);
        line91 = soundPool.load(this, R.raw.octane_s_11, 1);
        line92 = soundPool.load(this, R.raw.octane_s_12, 1);
        line93 = soundPool.load(this, R.raw.octane_s_13, 1);
        line94 = soundPool.load(this, R.raw.octane_s_14, 1);
        line95 = soundPool.load(this, R.raw.octane_s_15, 1);
        line96 = soundPool.load(this, R.raw.octane_s_16, 1);
        line97 = soundPool.load(this, R.raw.octane_s_17, 1);
        line98 = soundPool.load(this, R.raw.octane_s_18, 1);
        line99 = soundPool.load(this, R.raw.octane_s_19, 1);
        line100 = soundPool.load(this, R.raw.octane_s_20, 1);
        // Set only after the last load call has returned, so the countdown hides the progress bar
        // only once every clip has been queued with the pool.
        timer=true;
    }

    /**
     * Plays one loaded clip at full left and right volume, with priority 0, no loop and normal
     * rate. Because the pool holds a single stream, the new clip and any clip still sounding
     * compete for it, and one of them is stopped.
     */
    public void soundPlay(int soundId){
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Gives every bound button two listeners: a click listener that plays its sound ID, and a
     * long-click listener that opens its raw clip and shows the chooser. All button fields must be
     * bound first, since every call here dereferences one. Both halves use the same numbering, so
     * button N's tap and long press refer to the same clip.
     */
    public void addListenerOnButton() {

        // Each listener reads its line field when the click happens, not when it is registered.
        // Wiring before the loader finishes is therefore fine: a tap made after the loader has
        // stored line1 plays that ID.
        line1i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line1);
            }
        });
        line2i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line2);
            }
        });
        line3i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line3);
            }
        });
        line4i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line4);
            }
        });
        line5i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line5);
            }
        });
        line6i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line6);
            }
        });
        line7i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line7);
            }
        });
        line8i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line8);
            }
        });
        line9i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line9);
            }
        });
        line10i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line10);
            }
        });
        line11i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line11);
            }
        });
        line12i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line12);
            }
        });
        line13i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line13);
            }
        });
        line14i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line14);
            }
        });
        line15i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line15);
            }
        });
        line16i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line16);
            }
        });
        line17i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line17);
            }
        });
        line18i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line18);
            }
        });
        line19i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line19);
            }
        });
        line20i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line20);
            }
        });
        // From button21 on, taps play the k clips; button21 plays the ID the loader got for
        // octane_k_1.
        line21i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line21);
            }
        });
        line22i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line22);
            }
        });
        line23i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line23);
            }
        });
        line24i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line24);
            }
        });
        line25i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line25);
            }
        });
        line26i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line26);
            }
        });
        line27i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line27);
            }
        });
        line28i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line28);
            }
        });
        line29i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line29);
            }
        });
        line30i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line30);
            }
        });
        line31i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line31);
            }
        });
        line32i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line32);
            }
        });
        line33i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line33);
            }
        });
        line34i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line34);
            }
        });
        line35i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line35);
            }
        });
        line36i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line36);
            }
        });
        line37i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line37);
            }
        });
        line38i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line38);
            }
        });
        line39i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line39);
            }
        });
        line40i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line40);
            }
        });
        line41i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line41);
            }
        });
        line42i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line42);
            }
        });
        line43i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line43);
            }
        });
        line44i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line44);
            }
        });
        line45i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line45);
            }
        });
        line46i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line46);
            }
        });
        line47i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line47);
            }
        });
        line48i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line48);
            }
        });
        line49i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line49);
            }
        });
        line50i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line50);
            }
        });
        line51i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line51);
            }
        });
        line52i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line52);
            }
        });
        line53i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line53);
            }
        });
        line54i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line54);
            }
        });
        line55i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line55);
            }
        });
        line56i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line56);
            }
        });
        line57i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line57);
            }
        });
        line58i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line58);
            }
        });
        line59i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line59);
            }
        });
        line60i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line60);
            }
        });
        // Button61 plays the ID stored from octane_o_18, not octane_o_1, because that is the order
        // in which the loader takes the o clips.
        line61i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line61);
            }
        });
        line62i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line62);
            }
        });
        line63i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line63);
            }
        });
        line64i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line64);
            }
        });
        line65i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line65);
            }
        });
        line66i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line66);
            }
        });
        line67i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line67);
            }
        });
        line68i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line68);
            }
        });
        line69i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line69);
            }
        });
        line70i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line70);
            }
        });
        line71i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line71);
            }
        });
        line72i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line72);
            }
        });
        line73i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line73);
            }
        });
        line74i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line74);
            }
        });
        line75i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line75);
            }
        });
        line76i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line76);
            }
        });
        line77i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line77);
            }
        });
        line78i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line78);
            }
        });
        // The s clips start at button81, and button100 plays the ID loaded from octane_s_20.
        line81i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line81);
            }
        });
        line82i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line82);
            }
        });
        line83i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line83);
            }
        });
        line84i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line84);
            }
        });
        line85i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line85);
            }
        });
        line86i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line86);
            }
        });
        line87i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line87);
            }
        });
        line88i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line88);
            }
        });
        line89i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line89);
            }
        });
        line90i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line90);
            }
        });
        line91i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line91);
            }
        });
        line92i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line92);
            }
        });
        line93i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line93);
            }
        });
        line94i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line94);
            }
        });
        line95i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line95);
            }
        });
        line96i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line96);
            }
        });
        line97i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line97);
            }
        });
        line98i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line98);
            }
        });
        line99i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line99);
            }
        });
        line100i.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPlay(line100);
            }
        });


        // Long click offers to set the sound as ringtone, notification or alarm
        line1i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                // Every long press repeats the same three steps: clear tp, open this button's raw
                // clip into st, and show the chooser. The resource opened here must be the one the
                // loader put in this button's line field; otherwise the clip a tap plays and the
                // clip a long press saves would differ.
                tp=0;
                // openRawResource hands back a new stream on each call, so each long press starts
                // reading its clip from the first byte.
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_1);
                showDialog();
                return false;
            }
        });
        line2i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_2);
                showDialog();
                return false;
            }
        });
        line3i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_3);
                showDialog();
                return false;
            }
        });
        line4i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_4);
                showDialog();
                return false;
            }
        });
        line5i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_5);
                showDialog();
                return false;
            }
        });
        line6i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_6);
                showDialog();
                return false;
            }
        });
        line7i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_7);
                showDialog();
                return false;
            }
        });
        line8i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_8);
                showDialog();
                return false;
            }
        });
        line9i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_9);
                showDialog();
                return false;
            }
        });
        line10i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_10);
                showDialog();
                return false;
            }
        });
        line11i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_11);
                showDialog();
                return false;
            }
        });
        line12i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_12);
                showDialog();
                return false;
            }
        });
        line13i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_13);
                showDialog();
                return false;
            }
        });
        line14i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_14);
                showDialog();
                return false;
            }
        });
        line15i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_15);
                showDialog();
                return false;
            }
        });
        line16i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_16);
                showDialog();
                return false;
            }
        });
        line17i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_17);
                showDialog();
                return false;
            }
        });
        line18i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_18);
                showDialog();
                return false;
            }
        });
        line19i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_19);
                showDialog();
                return false;
            }
        });
        line20i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_i_20);
                showDialog();
                return false;
            }
        });
        // Long presses on button21 to button60 open the k clips with the same offset of 20 the
        // loader uses, so button30 opens octane_k_10.
        line21i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_1);
                showDialog();
                return false;
            }
        });
        line22i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_2);
                showDialog();
                return false;
            }
        });
        line23i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_3);
                showDialog();
                return false;
            }
        });
        line24i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_4);
                showDialog();
                return false;
            }
        });
        line25i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_5);
                showDialog();
                return false;
            }
        });
        line26i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_6);
                showDialog();
                return false;
            }
        });
        line27i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_7);
                showDialog();
                return false;
            }
        });
        line28i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_8);
                showDialog();
                return false;
            }
        });
        line29i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_9);
                showDialog();
                return false;
            }
        });
        line30i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_10);
                showDialog();
                return false;
            }
        });
        line31i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_11);
                showDialog();
                return false;
            }
        });
        line32i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_12);
                showDialog();
                return false;
            }
        });
        line33i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_13);
                showDialog();
                return false;
            }
        });
        line34i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_14);
                showDialog();
                return false;
            }
        });
        line35i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_15);
                showDialog();
                return false;
            }
        });
        line36i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_16);
                showDialog();
                return false;
            }
        });
        line37i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_17);
                showDialog();
                return false;
            }
        });
        line38i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_18);
                showDialog();
                return false;
            }
        });
        line39i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_19);
                showDialog();
                return false;
            }
        });
        line40i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_20);
                showDialog();
                return false;
            }
        });
        line41i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_21);
                showDialog();
                return false;
            }
        });
        line42i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_22);
                showDialog();
                return false;
            }
        });
        line43i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_23);
                showDialog();
                return false;
            }
        });
        line44i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_24);
                showDialog();
                return false;
            }
        });
        line45i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_25);
                showDialog();
                return false;
            }
        });
        line46i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_26);
                showDialog();
                return false;
            }
        });
        line47i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_27);
                showDialog();
                return false;
            }
        });
        line48i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_28);
                showDialog();
                return false;
            }
        });
        line49i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_29);
                showDialog();
                return false;
            }
        });
        line50i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_30);
                showDialog();
                return false;
            }
        });
        line51i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_31);
                showDialog();
                return false;
            }
        });
        line52i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_32);
                showDialog();
                return false;
            }
        });
        line53i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_33);
                showDialog();
                return false;
            }
        });
        line54i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_34);
                showDialog();
                return false;
            }
        });
        line55i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_35);
                showDialog();
                return false;
            }
        });
        line56i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_36);
                showDialog();
                return false;
            }
        });
        line57i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_37);
                showDialog();
                return false;
            }
        });
        line58i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_38);
                showDialog();
                return false;
            }
        });
        line59i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_39);
                showDialog();
                return false;
            }
        });
        line60i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_k_40);
                showDialog();
                return false;
            }
        });
        // Button61 opens octane_o_18 and button62 opens octane_o_1, mirroring the loader so a held
        // button saves the same clip its tap plays.
        line61i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_18);
                showDialog();
                return false;
            }
        });
        line62i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_1);
                showDialog();
                return false;
            }
        });
        line63i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_2);
                showDialog();
                return false;
            }
        });
        line64i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_3);
                showDialog();
                return false;
            }
        });
        line65i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_4);
                showDialog();
                return false;
            }
        });
        line66i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_5);
                showDialog();
                return false;
            }
        });
        line67i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_6);
                showDialog();
                return false;
            }
        });
        line68i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_7);
                showDialog();
                return false;
            }
        });
        line69i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_8);
                showDialog();
                return false;
            }
        });
        line70i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_9);
                showDialog();
                return false;
            }
        });
        line71i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_10);
                showDialog();
                return false;
            }
        });
        line72i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_11);
                showDialog();
                return false;
            }
        });
        line73i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_12);
                showDialog();
                return false;
            }
        });
        line74i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_13);
                showDialog();
                return false;
            }
        });
        line75i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_14);
                showDialog();
                return false;
            }
        });
        line76i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_15);
                showDialog();
                return false;
            }
        });
        line77i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_16);
                showDialog();
                return false;
            }
        });
        line78i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_o_17);
                showDialog();
                return false;
            }
        });
        // Button81 to button100 open octane_s_1 to octane_s_20, again offset by 80 as in the
        // loader.
        line81i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_1);
                showDialog();
                return false;
            }
        });
        line82i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_2);
                showDialog();
                return false;
            }
        });
        line83i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_3);
                showDialog();
                return false;
            }
        });
        line84i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_4);
                showDialog();
                return false;
            }
        });
        line85i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_5);
                showDialog();
                return false;
            }
        });
        line86i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_6);
                showDialog();
                return false;
            }
        });
        line87i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_7);
                showDialog();
                return false;
            }
        });
        line88i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_8);
                showDialog();
                return false;
            }
        });
        line89i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_9);
                showDialog();
                return false;
            }
        });
        line90i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_10);
                showDialog();
                return false;
            }
        });
        line91i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_11);
                showDialog();
                return false;
            }
        });
        line92i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_12);
                showDialog();
                return false;
            }
        });
        line93i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_13);
                showDialog();
                return false;
            }
        });
        line94i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_14);
                showDialog();
                return false;
            }
        });
        line95i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_15);
                showDialog();
                return false;
            }
        });
        line96i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_16);
                showDialog();
                return false;
            }
        });
        line97i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_17);
                showDialog();
                return false;
            }
        });
        line98i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_18);
                showDialog();
                return false;
            }
        });
        line99i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_19);
                showDialog();
                return false;
            }
        });
        line100i.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v){
                tp=0;
                st = getBaseContext().getResources().openRawResource(R.raw.octane_s_20);
                showDialog();
                return false;
            }
        });





    }

    /**
     * Asks which slot the clip in st should fill. Dismissing the dialog without a choice closes st
     * unread.
     */
    protected void showDialog() {
        // The positions 0, 1 and 2 in this array are what the switch below turns into type codes
        // 1, 2 and 3, so reordering the array changes which default a choice sets.
        final String[] items = new String[] { "Ringtone", "Notification", "Alarm" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Set this sound as:");
        // Tapping an item also dismisses the dialog, so the dismiss listener below runs after
        // setRingtone has already read and closed st.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Example: choosing Notification gives which = 1, so tp becomes 2, and setRingtone
                // writes the file ApexNotification and sets the TYPE_NOTIFICATION default.
                switch (which) {
                    // tp is set first and then passed as setRingtone's type argument. The field is
                    // cleared again only at the end of setRingtone's storage path.
                    case 0:tp=1;setRingtone(tp, st);
                        break;

                    case 1:tp=2;setRingtone(tp, st);
                        break;
                    case 2:tp=3;setRingtone(tp, st);
                        break;
                }}});
        // Closes the stream of the long press, whether or not a type was chosen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                try {
                    // Any IOException from close is ignored, since there is nothing left to do
                    // with the stream either way.
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // The dialog is shown without blocking, so showDialog returns at once and the choice
        // arrives later on the UI thread through the listeners set above.
        AlertDialog alert = builder.create();
        alert.show();}

    /**
     * Copies the clip bytes from soundStream to a file on external storage, registers the file with
     * MediaStore and makes it the default sound for type 1, 2 or 3. WRITE_EXTERNAL_STORAGE must
     * already be granted; this method only reports when it is not and does not request it.
     */
    protected void setRingtone(int type,InputStream soundStream){
        // The check runs before the stream is touched. When permission is refused, the method
        // shows the toast and skips the whole else branch without reading or closing st, leaving
        // the close to the dialog's dismiss listener. tp also keeps the chosen type until the next
        // long press clears it.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            Toast toast=Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage device storage!", Toast.LENGTH_LONG);

            toast.getGravity();
            toast.show();
        }

        else


        {
        // Holds null until the read succeeds. Every use below comes after the try has filled it,
        // since the catch returns.
        byte[] buffer= null;
        // Reads the whole clip into memory in one call, with the buffer sized by available(), then
        // closes the stream. After this point soundStream is spent.
        try {buffer = new byte[soundStream.available()];
            soundStream.read(buffer);
            soundStream.close();}
        catch (IOException e) {
            // A failed read happens before anything is written, so returning here leaves no file
            // and no media row behind.
            Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
            return;
        }

            // The file name depends only on the type, so each type has one fixed file: setting a
            // second ringtone overwrites ApexRingtone in place. Any type other than 1 to 3 is
            // written as Apex.
            String chosentitle = "";
            // Files go in a media/audio folder at the root of the primary external storage, for
            // example <root>/media/audio/ApexAlarm, and carry no file extension.
            String path=Environment.getExternalStorageDirectory().getPath()+"/media/audio/";
            if(type==1){chosentitle="ApexRingtone";}
            else if(type==2){chosentitle="ApexNotification";}
            else if(type==3){chosentitle="ApexAlarm";}
            else{chosentitle="Apex";}

            // mkdirs also creates any missing parent folders. If the folder still can't be made,
            // the FileOutputStream below throws and its catch reports the failure.
            if(!new File(path).exists()){new File(path).mkdirs();}


            // try-with-resources closes fos whether the write succeeds or throws. An existing file
            // of the same name is truncated and replaced.
            try (FileOutputStream fos = new FileOutputStream(path+chosentitle)) {
                fos.write(buffer);
                fos.flush();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }

            // From here on, path names the file itself rather than its folder.
            path=path+chosentitle;
            File saverFile = new File(path);

            if (path != null)
            {

                // Describes the new file for the media store. The DATA column holds the absolute
                // file path, which is the key the delete below matches on.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, saverFile.getAbsolutePath());
                // Only types 1 to 3 get a title. The flags further down mark the row as usable for
                // every kind of sound, whatever type was chosen.
                if(type==1){values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");}
                else if(type==2){values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");}
                else if(type==3){values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");}
                // The MIME type is fixed to audio/mp3 for every clip, whatever its bytes are.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // Read after the write stream has closed, so the size is the byte count just
                // written.
                values.put(MediaStore.MediaColumns.SIZE, saverFile.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // getContentUriForPath picks the external or internal audio table from the path.
                // For this path on external storage, it is the external table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath( saverFile.getAbsolutePath() );
                // Deleting any row with the same file path first keeps a single row per file, so
                // setting the same type again does not pile up several entries that all point at
                // one file.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { saverFile.getAbsolutePath() });
                Uri newUri = getContentResolver().insert( uri, values );
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // setActualDefaultRingtoneUri writes the system setting for the chosen kind,
                    // which needs the permission to modify system settings. Only the matching
                    // branch runs, so a Notification choice leaves the ringtone and alarm defaults
                    // alone.
                    if(type==1){RingtoneManager.setActualDefaultRingtoneUri( this, RingtoneManager.TYPE_RINGTONE, newUri);}
                    else if(type==2){RingtoneManager.setActualDefaultRingtoneUri( this, RingtoneManager.TYPE_NOTIFICATION, newUri);}
                    else if(type==3){RingtoneManager.setActualDefaultRingtoneUri( this, RingtoneManager.TYPE_ALARM, newUri);}
                    // Reached only when the setter returned without throwing.
                    Toast.makeText(getApplicationContext(), "Sound set successfully!", Toast.LENGTH_SHORT).show();
                }
                catch (Throwable t)
                {
                    // Any Throwable from the setter lands here, including a SecurityException when
                    // settings access has not been granted. The written file and its media row
                    // stay in place.
                    Toast.makeText(getApplicationContext(), "To set sound, app needs permission to manage system settings!", Toast.LENGTH_LONG).show();
                }
            }
            // Clears the pending type once the request has gone past the media store insert, so
            // the next chooser starts from 0. The early returns above skip this reset.
            tp=0;}}

    /**
     * Synchronized on this activity, the same monitor the loader holds, so release can't run while
     * a load call is in progress. If the loader has not started yet, it later finds the pool null
     * and skips loading.
     */
    @Override
    protected synchronized void onDestroy(){
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();

        // Frees the pool and every clip loaded into it. After this, the IDs still held in the line
        // fields refer to nothing.
        soundPool.release();
        // Setting the field to null is the condition the loader's early-return check tests for.
        soundPool = null;
    }

}
