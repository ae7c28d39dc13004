/*
 * Starts the start screen from the launcher intent, taps a button and then the button of the
 * dialog it opens. That closes the dialog, and then one of two things happens. Without the
 * permissions, storage and camera access is requested with code 100. When they are already
 * granted, the app either opens the folder browser or starts a 30-second video capture for a
 * result.
 */
package com.prineren.video.splitter.videosplitter.storycutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.prineren.video.splitter.videosplitter.storycutter.FolderView.FolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    /**
     * The permissions expected in the request, in this order; granting the same list means a
     * granted run holds all three.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    /** Starts the app as the launcher does, taps a start-screen button and then the button of the dialog it opens. */
    private ShadowActivity tapThrough(int buttonId, boolean granted) {
        if (granted) {
            // Granted before the activity starts, so the listeners' permission check passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher entry is MainActivity2, the first screen users
        // see.
        assertEquals(MainActivity2.class.getName(), launch.getComponent().getClassName());
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
        activity.findViewById(buttonId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_button).performClick();
        // Both outcomes close the dialog first.
        assertFalse(dialog.isShowing());
        return shadowOf(activity);
    }

    private void assertAskedForAll(ShadowActivity activity) {
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        // Permission results come back to the activity under code 100.
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The system's permission screen opens instead of the capture or the folder browser.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", activity.getNextStartedActivity().getAction());
    }

    @Test
    public void myVideosWithoutPermissionsAsksForThem() {
        assertAskedForAll(tapThrough(R.id.my_videos, false));
    }

    @Test
    public void myVideosWithPermissionsOpensFolderBrowser() {
        Intent started = tapThrough(R.id.my_videos, true).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void recordWithPermissionsStartsCaptureOfThirtySeconds() {
        ShadowActivity.IntentForResult started = tapThrough(R.id.record_video, true).getNextStartedActivityForResult();
        assertEquals("android.media.action.VIDEO_CAPTURE", started.intent.getAction());
        // The limit is in seconds; reading with a default of 0 also proves the extra was set.
        assertEquals(30, started.intent.getIntExtra("android.intent.extra.durationLimit", 0));
        // Started for a result with the code that videoCaptureLauncher passes.
        assertEquals(MainActivity2.VIDEO_CAPTURE_REQUEST, started.requestCode);
    }

    @Test
    public void recordWithoutPermissionsAsksForThem() {
        assertAskedForAll(tapThrough(R.id.record_video, false));
    }
}
