/*
 * Checks the long-press path on every page. A long press on a button or image opens a dialog, and
 * picking an item writes that control's clip under media/audio in external storage, inserts a
 * media-store row, makes it the default sound of that type and shows a toast. Each test opens the
 * pages one at a time through Pages.open, drives the dialog with longPressAndChoose and destroys
 * the page before opening the next. Three failure cases are also checked: storage permission not
 * granted, a folder that can't be made, and a media store that refuses the insert.
 */
package com.sellenor.starblackout.soundboard4apex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LongPressTest {

    /**
     * The three arrays are parallel: choice 0 is labelled Ringtone, saved as ApexRingtone and set
     * for TYPE_RINGTONE, and choices 1 and 2 follow the same pattern.
     */
    private static final String[] CHOICES = {"Ringtone", "Notification", "Alarm"};
    private static final String[] TITLES = {"ApexRingtone", "ApexNotification", "ApexAlarm"};
    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};

    @Test
    public void everyButtonAndImageSavesTheClipThatItsTapPlays() throws Exception {
        grantStorage();
        // Choice 0 always writes ApexRingtone, so this one file is overwritten and compared again
        // after each control.
        File saved = new File(Environment.getExternalStorageDirectory(), "media/audio/ApexRingtone");
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            List<View> controls = new ArrayList<>(Pages.fields(activity, Button.class));
            controls.addAll(Pages.fields(activity, ImageView.class));
            for (View control : controls) {
                // The tap comes first, to learn which clip this control plays; get(0) throws if
                // the tap played nothing.
                int clip = Pages.tap(activity, control).get(0);
                longPressAndChoose(control, 0);
                try (InputStream raw = activity.getResources().openRawResource(clip)) {
                    // The message names the page and the clip's resource entry, so a failure
                    // points to the control that saved the wrong bytes.
                    assertArrayEquals(page.getSimpleName() + " " + activity.getResources().getResourceEntryName(clip),
                            raw.readAllBytes(), Files.readAllBytes(saved.toPath()));
                }
            }
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void eachChoiceSavesItsFileRegistersItAndBecomesTheDefault() throws Exception {
        grantStorage();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            View button = Pages.fields(activity, Button.class).get(0);
            for (int choice = 0; choice < CHOICES.length; choice++) {
                String at = page.getSimpleName() + " " + CHOICES[choice];
                File saved = new File(Environment.getExternalStorageDirectory(), "media/audio/" + TITLES[choice]);
                // Deleting first means isFile can only pass if this choice wrote the file, and not
                // an earlier page.
                saved.delete();

                assertEquals(at, CHOICES[choice], longPressAndChoose(button, choice));

                assertEquals(at, true, saved.isFile());
                List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
                // The resolver's insert list grows across all pages in this test, so the last
                // entry is the row this choice made.
                ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
                assertEquals(at, TITLES[choice], insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
                assertEquals(at, saved.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
                // The test expects the default to be the insert URI with the running insert count
                // appended: on the second page, the Ringtone choice is the fourth insert, so
                // ".../4" is expected.
                assertEquals(at, Uri.parse(insert.getUri() + "/" + inserts.size()),
                        RingtoneManager.getActualDefaultRingtoneUri(activity, TYPES[choice]));
                assertEquals(at, "Sound set successfully!", ShadowToast.getTextOfLatestToast());
            }
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void withoutStoragePermissionItOnlyAsksForIt() throws Exception {
        // grantStorage is not called in this test, so WRITE_EXTERNAL_STORAGE is missing for every
        // page.
        File folder = new File(Environment.getExternalStorageDirectory(), "media/audio");
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();

            longPressAndChoose(Pages.fields(activity, Button.class).get(0), 0);

            assertEquals(page.getSimpleName(), "To set sound, app needs permission to manage device storage!",
                    ShadowToast.getTextOfLatestToast());
            // With the permission missing, nothing may be written, so even the folder must be
            // absent.
            assertFalse(page.getSimpleName(), folder.exists());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aFileThatCannotBeWrittenIsReportedAndNeitherRegisteredNorMadeTheDefault() throws Exception {
        grantStorage();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        File media = new File(Environment.getExternalStorageDirectory(), "media");
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            // A file where the folder has to go: the folder can't be made and the clip can't be written.
            assertTrue(page.getSimpleName(), media.createNewFile());

            longPressAndChoose(Pages.fields(activity, Button.class).get(0), 0);

            assertEquals(page.getSimpleName(), "Sound could not be set!", ShadowToast.getTextOfLatestToast());
            // The count covers the whole test, so it stays 0 only if every page skipped the
            // insert.
            assertEquals(page.getSimpleName(), 0, resolver.getInsertStatements().size());
            assertNull(page.getSimpleName(), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
            // Removing the blocking file lets createNewFile succeed again for the next page.
            assertTrue(page.getSimpleName(), media.delete());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRowThatTheMediaStoreRefusesIsReportedAndLeavesTheDefaultAsItWas() throws Exception {
        grantStorage();
        // Registers RefusingMediaStore under the media authority, so every insert in this test
        // returns null.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        // A known default is set before each long press; choice 2 (Alarm) must leave it unchanged
        // when the insert fails.
        Uri before = Uri.parse("content://media/internal/audio/media/7");
        for (Class<? extends Activity> page : Pages.ALL) {
            ActivityController<? extends Activity> controller = Pages.open(page);
            Activity activity = controller.get();
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, before);

            longPressAndChoose(Pages.fields(activity, Button.class).get(0), 2);

            assertEquals(page.getSimpleName(), "Sound could not be set!", ShadowToast.getTextOfLatestToast());
            assertEquals(page.getSimpleName(), before, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
            controller.pause().stop().destroy();
        }
    }

    /** The phone's media store when it takes no new row: insert gives null. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null URI is the refusal that the page must report as a failure.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Grants write access to the application as a whole, which covers every page the test opens
     * afterwards.
     */
    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Long-presses a control and picks an item of the dialog that opens; returns that item's label. */
    private static Object longPressAndChoose(View control, int choice) {
        control.performLongClick();
        // Idling the main looper lets the long-click handler show its dialog before the dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the latest dialog is a support AlertDialog; any other type throws
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label is read before the click, which is how tests compare it with CHOICES.
        Object label = dialog.getListView().getAdapter().getItem(choice);
        shadowOf(dialog.getListView()).performItemClick(choice);
        // A second idle lets the save, insert and toast that the pick triggers finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }
}
