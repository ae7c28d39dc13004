package activitycompat;

import android.app.Activity;

public final class PermissionRequest {

    /**
     * Asks the system for the permissions; the answer comes back to the activity with requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
