/*
 * Robolectric test of Pair's value semantics, using android.graphics.Rect parts, whose equals
 * compares coordinates. Pairs built separately from equal rectangles must be equal and hash alike,
 * and a null part must compare only to null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairTest {

    @Test
    public void equalityComparesBothPartsAndAllowsNulls() {
        Pair<Rect, Rect> pair = new Pair<>(new Rect(0, 0, 1, 1), new Rect(0, 0, 2, 2));
        assertEquals(pair, new Pair<Rect, Rect>(new Rect(0, 0, 1, 1), new Rect(0, 0, 2, 2)));
        assertEquals(pair.hashCode(), new Pair<Rect, Rect>(new Rect(0, 0, 1, 1), new Rect(0, 0, 2, 2)).hashCode());
        assertNotEquals(pair, new Pair<Rect, Rect>(new Rect(0, 0, 1, 1), null));
        assertNotEquals(pair, null);
        assertNotEquals(pair, new Rect(0, 0, 1, 1));
        assertEquals(new Pair<Rect, Rect>(null, null), new Pair<Rect, Rect>(null, null));
        // Two null parts hash to 0, so a null part adds nothing to the hash.
        assertEquals(0, new Pair<Rect, Rect>(null, null).hashCode());
    }

    @Test
    public void toStringShowsBothParts() {
        // Rect prints as 'Rect(0, 0 - 1, 1)', and the expected text puts both parts in braces
        // after 'Pair', separated by one space.
        assertEquals("Pair{null Rect(0, 0 - 1, 1)}", new Pair<Rect, Rect>(null, new Rect(0, 0, 1, 1)).toString());
    }
}
