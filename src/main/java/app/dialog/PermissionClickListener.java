/*
 * Handles a dialog button that asks for storage and camera access before the activity goes on. On
 * Android 6.0 and later it checks the write, read and camera permissions. It calls
 * onPermissionsGranted when none are missing, and otherwise asks the system for just the missing
 * ones. Older versions call onPermissionsGranted directly. The dialog is dismissed afterwards on
 * every path.
 */
package app.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prineren.video.splitter.videosplitter.storycutter.MainActivity2;

import java.util.ArrayList;

public final class PermissionClickListener implements View.OnClickListener {
    public final MainActivity2 activity;
    public final Dialog dialog;

    public PermissionClickListener(MainActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Runtime permission checks exist only from API 23; before that, manifest permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStatus = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStatus = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            int cameraStatus = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            // Collect the permissions that are not granted yet
            ArrayList<String> missingPermissions = new ArrayList<>();
            // Any status other than PERMISSION_GRANTED counts as missing and is requested again.
            if (writeStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (cameraStatus != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.CAMERA");
            }
            // An empty list becomes null, so the test below treats null and a zero-length array
            // alike as nothing to ask for.
            String[] permissions = !missingPermissions.isEmpty() ? missingPermissions.toArray(new String[missingPermissions.size()]) : null;
            if (permissions == null || permissions.length <= 0) {
                this.activity.onPermissionsGranted();
            } else {
                // Request code 100 marks this request in the activity's permission-result
                // callback; onPermissionsGranted is not called on this path.
                ActivityCompat.requestPermissions(activity, permissions, 100);
            }
        } else {
            activity.onPermissionsGranted();
        }
        this.dialog.dismiss();
    }
}
