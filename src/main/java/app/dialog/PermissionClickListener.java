package app.dialog;

import android.app.Dialog;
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
        // Below API 23 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            MainActivity2 activity = this.activity;
            int writeStatus = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readStatus = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
            int cameraStatus = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            // Collect the permissions that are not granted yet
            ArrayList arrayList = new ArrayList();
            // Any status other than 0 (granted) counts as missing and is requested again.
            if (writeStatus != 0) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (readStatus != 0) {
                arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (cameraStatus != 0) {
                arrayList.add("android.permission.CAMERA");
            }
            // An empty list becomes null, so the null test below covers the case where everything
            // is already granted.
            String[] strArr = !arrayList.isEmpty() ? (String[]) arrayList.toArray(new String[arrayList.size()]) : null;
            if (strArr == null || strArr.length <= 0) {
                this.activity.onPermissionsGranted();
            } else {
                MainActivity2 activity2 = this.activity;
                // Only the missing permissions are requested, with request code 100.
                ActivityCompat.requestPermissions(activity2, strArr, 100);
            }
        } else {
            MainActivity2 activity3 = this.activity;
            activity3.onPermissionsGranted();
        }
        // The dialog closes on every path, including right after a request is shown.
        this.dialog.dismiss();
    }
}
