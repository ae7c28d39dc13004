// Stand-in for a helper of androidx (Google's Maven only), under the name the app calls: a
// StringBuilder that starts with the given text.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder i(String text) {
        return new StringBuilder(text);
    }
}
