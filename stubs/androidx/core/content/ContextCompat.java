// Stand-in for androidx ContextCompat (Google's Maven only): the permission check the app calls.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    /**
     * Returns 0 (PackageManager.PERMISSION_GRANTED) when this process holds the permission.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
