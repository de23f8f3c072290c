package com.sellenor.starblackout.soundboard4apex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The 14 pages, opened as the app opens them, and the controls that each one binds. */
final class Pages {

    static final List<Class<? extends Activity>> ALL = Arrays.asList(
            bangalore_pg.class, bloodhound_pg.class, caustic_pg.class, crypto_pg.class,
            gibraltar_pg.class, lifeline_pg.class, loba_pg.class, mirage_pg.class, octane_pg.class,
            pathfinder_pg.class, rampart_pg.class, revenant_pg.class, wattson_pg.class, wraith_pg.class);

    private Pages() {
    }

    /**
     * Starts a page, waits for its "Background" loader thread to queue every clip and lets the
     * page's countdown tick once. The media info stands in for the phone's decoder, which
     * MediaPlayer.create needs for the pages' MediaPlayer clips.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> page) throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        return openWithoutDecoder(page);
    }

    /** Starts a page as {@link #open} does, on a phone that can't decode its MediaPlayer clips. */
    static <T extends Activity> ActivityController<T> openWithoutDecoder(Class<T> page) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(page).setup();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Background")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** The page's fields of the given view type (its buttons, its image), in declaration order. */
    static <V> List<V> fields(Activity activity, Class<V> type) throws IllegalAccessException {
        List<V> values = new ArrayList<>();
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                values.add(type.cast(field.get(activity)));
            }
        }
        return values;
    }

    /**
     * Taps a control and returns the raw clips that the tap played: through the page's SoundPool,
     * or through one of its MediaPlayers, which is paused again so that a later tap is told apart.
     */
    static List<Integer> tap(Activity activity, View control) throws IllegalAccessException {
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        shadowOf(pool).clearPlayed();
        control.performClick();
        List<Integer> played = new ArrayList<>();
        for (Field raw : R.raw.class.getFields()) {
            int clip = raw.getInt(null);
            for (int i = shadowOf(pool).getResourcePlaybacks(clip).size(); i > 0; i--) {
                played.add(clip);
            }
        }
        for (MediaPlayer player : fields(activity, MediaPlayer.class)) {
            if (player != null && player.isPlaying()) {
                played.add(shadowOf(player).getSourceResId());
                player.pause();
            }
        }
        return played;
    }
}
