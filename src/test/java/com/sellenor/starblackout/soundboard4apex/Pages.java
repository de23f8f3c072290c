package com.sellenor.starblackout.soundboard4apex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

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
}
