// Stand-in for androidx ActivityResultLauncher (Google's Maven only): j(input) launches the input
// for a result; the owner says how.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void j(I input);
}
