// Stand-in for androidx ActivityCompat (Google's Maven only): the permission request the app calls.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    /**
     * Asks the system for the permissions; the answer comes back to the activity with requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Forwards directly; androidx also handles devices before API 23 itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
