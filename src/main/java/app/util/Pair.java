package app.util;

import android.graphics.Rect;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return ObjectUtils.equal(pair.first, this.first) && ObjectUtils.equal(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // Null parts hash as 0, so equal pairs always hash equally. A pair with two equal non-null
        // parts hashes to 0.
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = androidx.activity.result.a_2.i("Pair{");
        builder.append(this.first);
        builder.append(" ");
        builder.append(this.second);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Only Rect values can be stored. The casts to F and S are unchecked.
     */
    public Pair(Rect rect, Rect rect2) {
        this.first = (F) rect;
        this.second = (S) rect2;
    }
}
