/*
 * Generic pair with equality on both members, built only from two Rects through its one
 * constructor and cast to the type parameters.
 */
package app.util;

import android.graphics.Rect;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return ObjectUtils.equal(pair.first, this.first) && ObjectUtils.equal(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int firstHash = first == null ? 0 : first.hashCode();
        int secondHash = second == null ? 0 : second.hashCode();
        // XOR makes (a, b) and (b, a) hash alike, and a pair whose members have the same hash gets
        // 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Pair{");
        builder.append(this.first);
        builder.append(" ");
        builder.append(this.second);
        builder.append("}");
        return builder.toString();
    }

    /**
     * The casts are unchecked, so a mismatch with F or S shows up only where a member is used.
     */
    public Pair(Rect first, Rect second) {
        this.first = (F) first;
        this.second = (S) second;
    }
}
