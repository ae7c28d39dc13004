/*
 * Starts camera video recording from a dialog button once storage and camera access are in place.
 * On Android 6.0 and later it checks the write, read and camera permissions. If all are granted,
 * it launches a capture intent through the activity's videoCaptureLauncher. Otherwise it only
 * requests the missing ones, so recording does not start on that click. Older versions skip the
 * check and launch directly, and the dialog is dismissed in every case.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prineren.video.splitter.videosplitter.storycutter.MainActivity2;

import java.util.ArrayList;

public final class VideoCaptureClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final Dialog dialog;

    public VideoCaptureClickListener(MainActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStatus = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStatus = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            int cameraStatus = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            // Collect the permissions that are not granted yet
            ArrayList<String> missingPermissions = new ArrayList<>();
            if (writeStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (cameraStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.CAMERA");
            }
            // Null stands for an empty list; both null and length zero lead to the launch branch.
            String[] permissions = !missingPermissions.isEmpty() ? missingPermissions.toArray(new String[missingPermissions.size()]) : null;
            if (permissions == null || permissions.length <= 0) {
                try {
                    // Record a video of at most 30 seconds
                    Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                    intent.putExtra("android.intent.extra.durationLimit", 30);
                    // The recorded result comes back through the callback registered with
                    // videoCaptureLauncher, not through this listener.
                    this.activity.videoCaptureLauncher.launch(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Uses the same request code 100 as PermissionClickListener, so the code alone
                // does not tell the two requests apart.
                ActivityCompat.requestPermissions(activity, permissions, 100);
            }
        } else {
            // Below API 23 permissions are granted at install, so capture starts without checks.
            try {
                Intent intent2 = new Intent("android.media.action.VIDEO_CAPTURE");
                intent2.putExtra("android.intent.extra.durationLimit", 30);
                activity.videoCaptureLauncher.launch(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        this.dialog.dismiss();
    }
}
