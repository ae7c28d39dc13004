// Stand-in for androidx ActivityResultLauncher (Google's Maven only): launch(input) starts the
// input for a result; the owner says how.
package androidx.activity.result;

/**
 * Declares only launch; androidx also has unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
