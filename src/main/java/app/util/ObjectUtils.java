/*
 * Static equality helper that accepts a null first argument, where a plain a.equals(b) would
 * throw.
 */
package app.util;

public final class ObjectUtils {

    /**
     * Two nulls are equal; otherwise a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
