/*
 * Checks what a tap plays on every page, using Pages.tap, which reports clips from SoundPool
 * playbacks and from playing MediaPlayer fields. Each button must play exactly one clip, and no
 * two buttons on a page may share one. Each image must play one clip whose resource name ends in
 * "_mozambik", with ten images across all pages. Two buttons that use a MediaPlayer must start it
 * on the expected clip when media info is stubbed, and must stay silent when the clip can't be
 * prepared.
 */
package com.sellenor.starblackout.soundboard4apex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TapTest {

    @Test
    public void everyButtonPlaysOneClipOfItsOwn() throws Exception {
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            List<Button> buttons = Pages.fields(activity, Button.class);
            Set<Integer> clips = new HashSet<>();
            for (Button button : buttons) {
                List<Integer> played = Pages.tap(activity, button);
                assertEquals(page.getSimpleName() + " " + button.getText(), 1, played.size());
                clips.add(played.get(0));
            }
            // The set size matches the button count only if all clips differ: three buttons
            // playing A, B and A give a set of two and fail.
            assertEquals(page.getSimpleName(), buttons.size(), clips.size());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theImagePlaysItsPagesMozambikClip() throws Exception {
        int images = 0;
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            for (ImageView image : Pages.fields(activity, ImageView.class)) {
                List<Integer> played = Pages.tap(activity, image);
                assertEquals(page.getSimpleName(), 1, played.size());
                assertTrue(page.getSimpleName(),
                        activity.getResources().getResourceEntryName(played.get(0)).endsWith("_mozambik"));
                images++;
            }
            controller.pause().stop().destroy();
        }
        // Pages without an ImageView field add nothing, so the total across all fourteen pages
        // must come to exactly ten.
        assertEquals(10, images);
    }

    @Test
    public void causticButton41AndMirageButton4StartTheirMediaPlayer() throws Exception {
        assertMediaPlayerStarts(caustic_pg.class, R.id.button41, R.raw.caustik_k_21);
        assertMediaPlayerStarts(mirage_pg.class, R.id.button4, R.raw.mirage_i_4);
    }

    private static void assertMediaPlayerStarts(Class<? extends Activity> page, int button, int clip) throws Exception {
        ActivityController<? extends Activity> controller = Pages.open(page);
        Activity activity = controller.get();
        // The first MediaPlayer field in declaration order is taken as the one this button drives.
        MediaPlayer player = Pages.fields(activity, MediaPlayer.class).get(0);

        activity.findViewById(button).performClick();

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(clip, shadowOf(player).getSourceResId());
        controller.pause().stop().destroy();
    }

    @Test
    public void causticButton41AndMirageButton4StaySilentWhenTheirClipCannotBePrepared() throws Exception {
        assertSilentWithoutDecoder(caustic_pg.class, R.id.button41);
        assertSilentWithoutDecoder(mirage_pg.class, R.id.button4);
    }

    private static void assertSilentWithoutDecoder(Class<? extends Activity> page, int button) throws Exception {
        // openWithoutDecoder does not install the stubbed media info that open sets, so the
        // player's clip can't be prepared.
        ActivityController<? extends Activity> controller = Pages.openWithoutDecoder(page);
        Activity activity = controller.get();

        // An empty list means the tap played nothing, through the SoundPool or through any
        // MediaPlayer field.
        assertEquals(Collections.emptyList(), Pages.tap(activity, activity.findViewById(button)));
        controller.pause().stop().destroy();
    }
}
