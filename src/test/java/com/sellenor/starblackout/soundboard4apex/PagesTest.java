/*
 * For every page, checks that the toolbar is set as the support action bar and carries the
 * activity's title, that every Button field is non-null and shown, and that progressBar is GONE
 * once loading is done. A second test runs the loader's Runnable after the page is destroyed and
 * passes if no exception is thrown. Both tests open pages through Pages.open, which joins the
 * "Background" thread and idles the main looper for one second before returning.
 */
package com.sellenor.starblackout.soundboard4apex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void everyPageOpensWithItsToolbarAndButtonsAndHidesTheProgressBarOnceLoaded() throws Exception {
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            AppCompatActivity activity = (AppCompatActivity) controller.get();

            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertNotNull(page.getSimpleName(), activity.getSupportActionBar());
            assertEquals(page.getSimpleName(), activity.getTitle(), toolbar.getTitle());

            List<Button> buttons = Pages.fields(activity, Button.class);
            // A page with no Button fields would pass the loop below without checking anything, so
            // at least one is required.
            assertFalse(page.getSimpleName(), buttons.isEmpty());
            for (Button button : buttons) {
                assertNotNull(page.getSimpleName(), button);
                // isShown is true only if the button and every ancestor are visible and attached
                // to the window.
                assertTrue(page.getSimpleName(), button.isShown());
            }
            // This is read after Pages.open's join and one-second idle, so the loader's result has
            // already reached the page.
            assertEquals(page.getSimpleName(), View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aPageLeftBeforeItsLoaderGetsToRunDoesNotCrash() throws Exception {
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            // The page is destroyed first, so the Runnable below works against an activity that
            // has already finished.
            controller.pause().stop().destroy();

            // The "Background" loader's work, reaching the page only after it was left.
            ReflectionHelpers.<Runnable>getField(controller.get(), "doBackgroundThreadProcessing").run();
        }
    }
}
