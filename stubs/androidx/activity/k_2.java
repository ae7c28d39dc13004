// Stand-in for a helper of androidx (Google's Maven only), under the names the app calls: a path's
// file extension, and a short toast.
package androidx.activity;

import android.content.Context;
import android.widget.Toast;

public final class k_2 {
    public static String s(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static void I(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
