/*
 * Shows 61 buttons. Tapping a button plays one bundled clip, and a long press offers to save that
 * clip as the ringtone, notification or alarm sound. onCreate binds the buttons, builds a
 * one-stream SoundPool and starts a thread that loads every clip and stores its id. It also starts
 * a countdown that hides the progress bar once that thread sets timer. A long press opens the clip
 * into st and shows a chooser. The chosen item calls setRingtone, which writes the bytes to a
 * file, registers the file with the media store and sets it as the default. onDestroy stops the
 * countdown and releases the pool.
 */
package com.sellenor.starblackout.soundboard4apex;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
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
 * Activity that owns the pool, the buttons and the shared long-press state. Button n, sound-id
 * field n and raw resource ram_n stay paired by number from 1 to 61. Adding a clip needs a new
 * entry in each of those places, in both the load method and the two listener blocks.
 */
public class rampart_pg extends AppCompatActivity {
    /**
     * Buttons bound in onCreate from R.id.button1 to R.id.button61. Field lineN is found from
     * buttonN, so the layout ids and these names must agree by number.
     */
    private Button line1,line2,line3,line4,line5,line6,line7,line8,line9,line10,line11,line12,line13,line14,line15,line16,line17,
            line18,line19,line20,line21,line22,line23,line24,line25,line26,line27,line28,line29,line30,line31,line32,line33,line34,line35,
            line36,line37,line38,line39,line40,line41,line42,line43,line44,line45,line46,line47,line48,line49,line50,line51,line52,line53,
            line54,line55,line56,line57,line58,line59,line60,line61;
    /**
     * Sound ids that SoundPool.load returns for ram_1 to ram_61, written on the background thread.
     * Until that thread assigns them, each holds 0, the int default, and a tap before then passes
     * 0 to soundPlay.
     */
    private int line1s,line2s,line3s,line4s,line5s,line6s,line7s,line8s,line9s,line10s,line11s,line12s,line13s,line14s,line15s,line16s,line17s,
            line18s,line19s,line20s,line21s,line22s,line23s,line24s,line25s,line26s,line27s,line28s,line29s,line30s,line31s,line32s,line33s,line34s,line35s,
            line36s,line37s,line38s,line39s,line40s,line41s,line42s,line43s,line44s,line45s,line46s,line47s,line48s,line49s,line50s,line51s,line52s,line53s,
            line54s,line55s,line56s,line57s,line58s,line59s,line60s,line61s;
    /**
     * Raw-resource stream opened by the latest long press. The dialog's item listener reads it
     * through setRingtone, and the dismiss listener closes it. It is one field, so a new long
     * press replaces the stream that the next dialog choice will read.
     */
    private InputStream st;
    /**
     * Ringtone type code: 0 after a long press or a finished save, and 1, 2 or 3 once a dialog
     * item is picked. setRingtone gets it as codeToSet.
     */
    private int tp=0;
    /**
     * Single pool for all 61 clips. It is created in onCreate, filled by the background thread,
     * and released and set to null in onDestroy. The null is what the loading thread checks for.
     */
    private SoundPool soundPool;
    /**
     * Spinner shown while the clips load. It is made visible in onCreate and hidden by the
     * countdown's tick once timer is true.
     */
    ProgressBar  progressBar;
    /**
     * Set to true by the loading thread after its last load call returns. The countdown reads it
     * on the main thread every second.
     */
    private boolean timer=false;
    // The countdown that hides the progress bar; onDestroy cancels it.
    private CountDownTimer countDownTimer;

    /**
     * Builds the page. The pool must exist before mainProcessing starts the thread that loads into
     * it, and the buttons must be bound before addListenerOnButton attaches handlers to them. That
     * is why the steps run in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would find
        // nothing.
        setContentView(R.layout.activity_rampart_pg);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The bar starts visible and stays so until the countdown sees timer set.
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Each lookup pairs field lineN with layout id buttonN. A missing id would leave the field
        // null, and the listener setup below would then fail on it.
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
        line61=(Button)findViewById(R.id.button61);

        // Allows one stream on the music stream type, so a second tap starts a new sound in place
        // of the one playing. The last argument is the sample-rate quality setting, here 0.
        soundPool=new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        // Loading runs off the main thread, so onCreate returns while 61 clips are queued into the
        // pool.
        mainProcessing();
        // Listeners are attached at once, before loading finishes. A tap that comes early plays
        // whatever id its field holds at that moment.
        addListenerOnButton();
        // Runs for 30000 ms and ticks every 1000 ms, giving about 30 checks of timer. The first
        // tick after timer turns true hides the bar. For example, if loading ends 2.4 s in, the
        // bar goes at the next tick, around 3 s.
        countDownTimer = new CountDownTimer(30000, 1000) {

            // Runs on the main thread, which is why the view can be hidden here and not on the
            // loading thread. Hiding it again on later ticks changes nothing.
            public void onTick(long millisUntilFinished) {
                if(timer){
                    progressBar.setVisibility(View.GONE);
                }

            }
            // Nothing happens when the 30 s run out. If timer is still false by then, no later
            // check hides the bar.
            public void onFinish() {

            }
        }.start();
    }
    /**
     * Wraps the loading method so a plain Thread can run it.
     */
    private Runnable doBackgroundThreadProcessing = new Runnable() {

        public void run() {
            backgroundThreadProcessing();
        }
    };
    /**
     * Starts the loading thread and returns at once. It keeps no reference to the thread, so the
     * thread cannot be joined or stopped from here.
     */
    private void mainProcessing()
    {
        // A null group puts the thread in the caller's thread group, and "Background" is only its
        // name.
        Thread thread = new Thread(null, doBackgroundThreadProcessing,"Background");
        thread.start();
    }
    /**
     * Locks on the activity, the same lock as onDestroy. The release therefore cannot run while
     * loads are in progress, and loads cannot start after the release.
     */
    private synchronized void backgroundThreadProcessing() {
        // onDestroy waits for this method to end before it releases the pool. A page left
        // before this thread got to run has no pool left to load into.
        if (soundPool == null) return;

        // Each load call queues the raw resource at priority 1 and returns its id at once. The
        // fields are written in order, so line1s is set before line2s, and so on to line61s.
        line1s=soundPool.load(this,R.raw.ram_1,1);
        line2s=soundPool.load(this,R.raw.ram_2,1);
        line3s=soundPool.load(this,R.raw.ram_3,1);
        line4s=soundPool.load(this,R.raw.ram_4,1);
        line5s=soundPool.load(this,R.raw.ram_5,1);
        line6s=soundPool.load(this,R.raw.ram_6,1);
        line7s=soundPool.load(this,R.raw.ram_7,1);
        line8s=soundPool.load(this,R.raw.ram_8,1);
        line9s=soundPool.load(this,R.raw.ram_9,1);
        line10s=soundPool.load(this,R.raw.ram_10,1);
        line11s=soundPool.load(this,R.raw.ram_11,1);
        line12s=soundPool.load(this,R.raw.ram_12,1);
        line13s=soundPool.load(this,R.raw.ram_13,1);
        line14s=soundPool.load(this,R.raw.ram_14,1);
        line15s=soundPool.load(this,R.raw.ram_15,1);
        line16s=soundPool.load(this,R.raw.ram_16,1);
        line17s=soundPool.load(this,R.raw.ram_17,1);
        line18s=soundPool.load(this,R.raw.ram_18,1);
        line19s=soundPool.load(this,R.raw.ram_19,1);
        line20s=soundPool.load(this,R.raw.ram_20,1);
        line21s=soundPool.load(this,R.raw.ram_21,1);
        line22s=soundPool.load(this,R.raw.ram_22,1);
        line23s=soundPool.load(this,R.raw.ram_23,1);
        line24s=soundPool.load(this,R.raw.ram_24,1);
        line25s=soundPool.load(this,R.raw.ram_25,1);
        line26s=soundPool.load(this,R.raw.ram_26,1);
        line27s=soundPool.load(this,R.raw.ram_27,1);
        line28s=soundPool.load(this,R.raw.ram_28,1);
        line29s=soundPool.load(this,R.raw.ram_29,1);
        line30s=soundPool.load(this,R.raw.ram_30,1);
        line31s=soundPool.load(this,R.raw.ram_31,1);
        line32s=soundPool.load(this,R.raw.ram_32,1);
        line33s=soundPool.load(this,R.raw.ram_33,1);
        line34s=soundPool.load(this,R.raw.ram_34,1);
        line35s=soundPool.load(this,R.raw.ram_35,1);
        line36s=soundPool.load(this,R.raw.ram_36,1);
        line37s=soundPool.load(this,R.raw.ram_37,1);
        line38s=soundPool.load(this,R.raw.ram_38,1);
        line39s=soundPool.load(this,R.raw.ram_39,1);
        line40s=soundPool.load(this,R.raw.ram_40,1);
        line41s=soundPool.load(this,R.raw.ram_41,1);
        line42s=soundPool.load(this,R.raw.ram_42,1);
        line43s=soundPool.load(this,R.raw.ram_43,1);
        line44s=soundPool.load(this,R.raw.ram_44,1);
        line45s=soundPool.load(this,R.raw.ram_45,1);
        line46s=soundPool.load(this,R.raw.ram_46,1);
        line47s=soundPool.load(this,R.raw.ram_47,1);
        line48s=soundPool.load(this,R.raw.ram_48,1);
        line49s=soundPool.load(this,R.raw.ram_49,1);
        line50s=soundPool.load(this,R.raw.ram_50,1);
        line51s=soundPool.load(this,R.raw.ram_51,1);
        line52s=soundPool.load(this,R.raw.ram_52,1);
        line53s=soundPool.load(this,R.raw.ram_53,1);
        line54s=soundPool.load(this,R.raw.ram_54,1);
        line55s=soundPool.load(this,R.raw.ram_55,1);
        line56s=soundPool.load(this,R.raw.ram_56,1);
        line57s=soundPool.load(this,R.raw.ram_57,1);
        line58s=soundPool.load(this,R.raw.ram_58,1);
        line59s=soundPool.load(this,R.raw.ram_59,1);
        line60s=soundPool.load(this,R.raw.ram_60,1);
        // The last of the 61 loads. Anything placed after it runs only once every id field holds
        // its value.
        line61s=soundPool.load(this,R.raw.ram_61,1);

        // Set only after all 61 load calls have returned. The countdown therefore hides the bar no
        // sooner than that point.
        timer=true;

    }

    /**
     * Plays the given id at full left and right volume, priority 0, with no loop (0) and normal
     * rate (1f). With a one-stream pool, each new call takes over the single stream.
     */
    public void soundPlay(int soundId){soundPool.play(soundId,1f,1f,0,0,1f);}
    /**
     * Gives each of the 61 buttons two handlers. A tap plays the clip with the matching number. A
     * long press opens the matching raw file and shows the type chooser. Both blocks rely on the
     * same button-to-clip numbering as the load method.
     */
    public void addListenerOnButton()
    {
        // The listener reads line1s only when tapped, not when it is attached. It therefore picks
        // up the id the loading thread writes later.
        line1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same pattern repeats below for buttons 2 to 61, each passing its own id
                // field.
                soundPlay(line1s);
            }
        });
        line2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line2s);
            }
        });
        line3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line3s);
            }
        });
        line4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line4s);
            }
        });
        line5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line5s);
            }
        });
        line6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line6s);
            }
        });
        line7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line7s);
            }
        });
        line8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line8s);
            }
        });
        line9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line9s);
            }
        });
        line10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line10s);
            }
        });
        line11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line11s);
            }
        });
        line12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line12s);
            }
        });
        line13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line13s);
            }
        });
        line14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line14s);
            }
        });
        line15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line15s);
            }
        });
        line16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line16s);
            }
        });
        line17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line17s);
            }
        });
        line18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line18s);
            }
        });
        line19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line19s);
            }
        });
        line20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line20s);
            }
        });
        line21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line21s);
            }
        });
        line22.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line22s);
            }
        });
        line23.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line23s);
            }
        });
        line24.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line24s);
            }
        });
        line25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line25s);
            }
        });
        line26.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line26s);
            }
        });
        line27.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line27s);
            }
        });
        line28.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line28s);
            }
        });
        line29.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line29s);
            }
        });
        line30.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line30s);
            }
        });
        line31.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line31s);
            }
        });
        line32.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line32s);
            }
        });
        line33.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line33s);
            }
        });
        line34.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line34s);
            }
        });
        line35.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line35s);
            }
        });
        line36.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line36s);
            }
        });
        line37.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line37s);
            }
        });
        line38.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line38s);
            }
        });
        line39.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line39s);
            }
        });
        line40.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line40s);
            }
        });
        line41.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line41s);
            }
        });
        line42.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line42s);
            }
        });
        line43.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line43s);
            }
        });
        line44.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line44s);
            }
        });
        line45.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line45s);
            }
        });
        line46.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line46s);
            }
        });
        line47.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line47s);
            }
        });
        line48.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line48s);
            }
        });
        line49.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line49s);
            }
        });
        line50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line50s);
            }
        });
        line51.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line51s);
            }
        });
        line52.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line52s);
            }
        });
        line53.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line53s);
            }
        });
        line54.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line54s);
            }
        });
        line55.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line55s);
            }
        });
        line56.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line56s);
            }
        });
        line57.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line57s);
            }
        });
        line58.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line58s);
            }
        });
        line59.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line59s);
            }
        });
        line60.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line60s);
            }
        });
        // The last tap handler. Button 61 plays the id loaded from ram_61.
        line61.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundPlay(line61s);
            }
        });

        // Long-press handlers, one per button, each opening the raw file with its own number.
        line1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                // Resets the type code before a new choice, so a value left from an earlier dialog
                // does not carry over.
                tp=0;
                // Opens a fresh stream on each long press and stores it in st. The dialog choice
                // reads it, and the dismiss listener closes it. A stream left open by an earlier
                // press is replaced here without being closed.
                st=getBaseContext().getResources().openRawResource(R.raw.ram_1);
                // Shows the chooser for the stream just opened. The save runs later, from the item
                // listener.
                showDialog();
                // Returning false leaves the long press unconsumed, so the view's own handling of
                // the gesture goes on.
                return false;  }  });
        line2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_2);
                showDialog();
                return false;  }  });
        line3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_3);
                showDialog();
                return false;  }  });
        line4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_4);
                showDialog();
                return false;  }  });
        line5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_5);
                showDialog();
                return false;  }  });
        line6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_6);
                showDialog();
                return false;  }  });
        line7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_7);
                showDialog();
                return false;  }  });
        line8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_8);
                showDialog();
                return false;  }  });
        line9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_9);
                showDialog();
                return false;  }  });
        line10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_10);
                showDialog();
                return false;  }  });
        line11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_11);
                showDialog();
                return false;  }  });
        line12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_12);
                showDialog();
                return false;  }  });
        line13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_13);
                showDialog();
                return false;  }  });
        line14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_14);
                showDialog();
                return false;  }  });
        line15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_15);
                showDialog();
                return false;  }  });
        line16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_16);
                showDialog();
                return false;  }  });
        line17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_17);
                showDialog();
                return false;  }  });
        line18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_18);
                showDialog();
                return false;  }  });
        line19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_19);
                showDialog();
                return false;  }  });
        line20.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_20);
                showDialog();
                return false;  }  });
        line21.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_21);
                showDialog();
                return false;  }  });
        line22.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_22);
                showDialog();
                return false;  }  });
        line23.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_23);
                showDialog();
                return false;  }  });
        line24.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_24);
                showDialog();
                return false;  }  });
        line25.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_25);
                showDialog();
                return false;  }  });
        line26.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_26);
                showDialog();
                return false;  }  });
        line27.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_27);
                showDialog();
                return false;  }  });
        line28.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_28);
                showDialog();
                return false;  }  });
        line29.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_29);
                showDialog();
                return false;  }  });
        line30.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_30);
                showDialog();
                return false;  }  });
        line31.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_31);
                showDialog();
                return false;  }  });
        line32.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_32);
                showDialog();
                return false;  }  });
        line33.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_33);
                showDialog();
                return false;  }  });
        line34.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_34);
                showDialog();
                return false;  }  });
        line35.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_35);
                showDialog();
                return false;  }  });
        line36.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_36);
                showDialog();
                return false;  }  });
        line37.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_37);
                showDialog();
                return false;  }  });
        line38.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_38);
                showDialog();
                return false;  }  });
        line39.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_39);
                showDialog();
                return false;  }  });
        line40.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_40);
                showDialog();
                return false;  }  });
        line41.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_41);
                showDialog();
                return false;  }  });
        line42.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_42);
                showDialog();
                return false;  }  });
        line43.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_43);
                showDialog();
                return false;  }  });
        line44.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_44);
                showDialog();
                return false;  }  });
        line45.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_45);
                showDialog();
                return false;  }  });
        line46.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_46);
                showDialog();
                return false;  }  });
        line47.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_47);
                showDialog();
                return false;  }  });
        line48.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_48);
                showDialog();
                return false;  }  });
        line49.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_49);
                showDialog();
                return false;  }  });
        line50.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_50);
                showDialog();
                return false;  }  });
        line51.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_51);
                showDialog();
                return false;  }  });
        line52.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_52);
                showDialog();
                return false;  }  });
        line53.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_53);
                showDialog();
                return false;  }  });
        line54.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_54);
                showDialog();
                return false;  }  });
        line55.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_55);
                showDialog();
                return false;  }  });
        line56.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_56);
                showDialog();
                return false;  }  });
        line57.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_57);
                showDialog();
                return false;  }  });
        line58.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_58);
                showDialog();
                return false;  }  });
        line59.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_59);
                showDialog();
                return false;  }  });
        line60.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_60);
                showDialog();
                return false;  }  });
        // The last long-press handler, opening ram_61.
        line61.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                tp=0;
                st=getBaseContext().getResources().openRawResource(R.raw.ram_61);
                showDialog();
                return false;  }  });

    }

    /**
     * Builds a three-item chooser over the stream now in st. Item 0 maps to code 1 (ringtone),
     * item 1 to code 2 (notification) and item 2 to code 3 (alarm). Any way the dialog closes
     * leads to the stream being closed.
     */
    protected void showDialog() {
        // Uses the app's custom dialog style, so the chooser follows that theme and not the
        // default one.
        AlertDialog.Builder myBuild = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        myBuild.setTitle("Set this sound as:");
        // The item order here fixes the which values 0, 1 and 2 that the switch below maps to type
        // codes.
        myBuild.setItems(new CharSequence[]
                        {"Ringtone", "Notification", "Alarm"},
                new DialogInterface.OnClickListener() {
                    // Runs on the main thread when an item is tapped. The list's item listener
                    // runs before the dialog is dismissed, so st is still open while setRingtone
                    // reads it.
                    public void onClick(DialogInterface dialog, int which) {
                        // Any which value outside 0 to 2 matches no case, so no save happens and
                        // tp stays 0.
                        switch (which) {
                            case 0:
                                // Ringtone: code 1 leads setRingtone to the file name ApexRingtone
                                // and to TYPE_RINGTONE.
                                tp=1;
                                setRingtone(tp,st);
                                break;

                            case 1:
                                // Notification: code 2 leads to the file name ApexNotification and
                                // to TYPE_NOTIFICATION.
                                tp=2;
                                setRingtone(tp,st);
                                break;

                            case 2:
                                // Alarm: code 3 leads to the file name ApexAlarm and to
                                // TYPE_ALARM.
                                tp=3;
                                setRingtone(tp,st);
                                break;


                        }
                    }
                });
        // Closes the stream of the long press, whether or not a type was chosen.
        myBuild.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs when the dialog closes for any reason: an item chosen, a back press or a tap
            // outside. It covers the case where no save read the stream.
            public void onDismiss(DialogInterface dialog) {
                try {
                    // setRingtone may already have closed this same stream after reading it. A
                    // failure to close is ignored.
                    st.close();
                } catch (IOException e) {
                }
            }
        });
        // The dialog is built from the builder only after both listeners are set, so both take
        // effect.
        AlertDialog alert = myBuild.create();
        alert.show();
    }

    /**
     * Saves the bytes of is as a file and makes it the default sound for codeToSet. It stops with
     * a toast if storage permission is missing, the read fails, the write fails or the media-store
     * insert gives no uri. If setting the default throws, it shows a settings-permission toast.
     */
    protected void setRingtone(int codeToSet,InputStream is){
        // Checks the storage-write permission at run time, since the file is written under
        // external storage below.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Without the permission it only explains by toast and returns having read nothing. The
        // stream is left for the dismiss listener to close.
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            Context context = getApplicationContext();
            CharSequence text = "To set sound, app needs permission to manage device storage!";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            // getGravity only reads the toast's position, so the toast shows with its default
            // placement.
            toast.getGravity();
            toast.show();
        }
        else {
            // The buffer is null until the read succeeds. The catch returns, so the write below
            // never sees null.
            byte[] buffer = null;

            try {
                // The buffer size is what available() reports for the stream. For example, a
                // report of 48000 gives a 48000-byte buffer.
                buffer = new byte[is.available()];
                // A single read fills the buffer as far as that call gets. The count it returns is
                // not used, and the whole buffer is written out below.
                is.read(buffer);
                // Closes the stream here as well as in the dismiss listener, so the file step
                // below does not depend on it.
                is.close();
            } catch (IOException e) {
                // A read or close failure ends the save with this toast. No file is written and tp
                // is not cleared.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }


            // The base directory is the external storage root.
            String destPath = Environment.getExternalStorageDirectory().getPath();
            // For example, a root of /storage/emulated/0 gives /storage/emulated/0/media/audio/
            // with a trailing slash, so the file name below can be appended directly.
            destPath = destPath+"/media/audio/";
            String fileName;

            // Picks a fixed name per type, so each save of the same type overwrites the same file.
            // Code 1 gives ApexRingtone, 2 ApexNotification and 3 ApexAlarm. Any other value gives
            // Apex, though the dialog passes only 1, 2 or 3. The names have no extension.
            if (codeToSet == 1)
                fileName = "ApexRingtone";
            else if (codeToSet == 2)
                fileName = "ApexNotification";
            else if (codeToSet == 3)
                fileName = "ApexAlarm";
            else
                fileName = "Apex";

            // Creates the audio directory and any missing parents when absent, so the output
            // stream below has a place to write. The result of mkdirs is not checked.
            File file2 = new File(destPath);
            if (!file2.exists())
                file2.mkdirs();

            // try-with-resources closes the file stream on success and on failure. Opening with a
            // path replaces any earlier file of the same name.
            try (FileOutputStream fos = new FileOutputStream(destPath + fileName)) {

                //Write the byte[] buffer to the FileOutputStream
                fos.write(buffer);

                // Flushes before the automatic close, so the length read below counts every byte
                // written.
                fos.flush();

            } catch (IOException e) {
                // A failed open or write ends the save here. The media store is not touched and tp
                // keeps its value.
                Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                return;
            }


            // Rebuilds the same path the file was written to. The DATA column and the delete below
            // both use its absolute form.
            String filePath = destPath + fileName;
            File sdFile = new File(filePath);

            //set RINGTONE
            if (filePath != null) {

                // Builds the media-store row that describes the new file.
                ContentValues values = new ContentValues();
                // The DATA column holds the file path. The delete below matches old rows on
                // exactly this value.
                values.put(MediaStore.MediaColumns.DATA, sdFile.getAbsolutePath());



                // The title follows the type code. For a code outside 1 to 3 no title is put, and
                // the row goes in without one.
                if (codeToSet == 1)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexRingtone");
                else if (codeToSet == 2)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexNotification");
                    else if (codeToSet == 3)
                    values.put(MediaStore.MediaColumns.TITLE, "ApexAlarm");

                // Every save is labelled audio/mp3, whatever the raw file holds.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // The size comes from the file just written. For example, a 48000-byte buffer
                // gives 48000 after the flush and close.
                values.put(MediaStore.MediaColumns.SIZE, sdFile.length());
                // The artist is set to the app's name from the string resources.
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // The ringtone, notification, alarm and music flags are all set whatever the
                // chosen type, so the file can show up in each of those system pickers.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                // Chooses the internal or external audio table from the file's path prefix. A path
                // under external storage maps to the external table.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdFile.getAbsolutePath());


                // Removes any row that already points at this path before inserting. Saving the
                // same type twice therefore leaves one row, not two.
                getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{sdFile.getAbsolutePath()});


                // The returned uri is what the system default will point to. The check below stops
                // on a null result.
                Uri newUri = getContentResolver().insert(uri, values);
                // A row that the media store refuses has no uri to make the default.
                if (newUri == null) {
                    Toast.makeText(getApplicationContext(), "Sound could not be set!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Setting a system default needs the permission to change system settings. Without
                // it the call throws, and the catch turns that into a toast.
                try {
                    // Only codes 1 to 3 set a default. The success toast below still shows
                    // whichever branch ran.
                    if (codeToSet == 1)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
                    else if (codeToSet == 2)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
                         else if (codeToSet == 3)
                        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
                    // Reached only when the default was set without throwing.
                    Context context = getApplicationContext();
                    CharSequence text = "Sound set successfully!";
                    int duration = Toast.LENGTH_SHORT;

                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                } catch (Throwable t) {
                    // Any Throwable from the default-setting call ends here with the
                    // settings-permission message. The file and its media-store row stay in place.
                    Context context = getApplicationContext();
                    CharSequence text = "To set sound, app needs permission to manage system settings!";
                    int duration = Toast.LENGTH_LONG;

                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();

                }
            }
            // Clears the stored type after an attempt that saved the file and registered it.
            tp=0;

        }

    }

    /**
     * Runs on the main thread and holds the activity lock. If the loader is mid-run, this waits
     * for it to finish, so release never cuts into a load.
     */
    @Override
    protected synchronized void onDestroy() {
        // The superclass call comes first, and the page's own cleanup follows.
        super.onDestroy();
        // The countdown would otherwise tick on, holding the page, for up to 30 s.
        countDownTimer.cancel();
        // Frees the pool and every clip loaded into it. Any later play call would need a new pool.
        soundPool.release();
        // Cleared after release so that a loader thread that has not yet started sees null and
        // returns without loading.
        soundPool = null;
    }
}
