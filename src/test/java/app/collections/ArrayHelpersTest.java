/*
 * Pins down ArrayHelpers' binary searches, which return an index or the bitwise complement of the
 * insertion point and look only at the first size entries. It also covers the ideal-size rounding,
 * null-tolerant equal, and the order LruCache iterates in after a get.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ArrayHelpersTest {

    @Test
    public void binarySearchFindsAValueOrTheComplementOfItsInsertionPoint() {
        int[] ints = {1, 3, 5, 7, 99};
        assertEquals(2, ArrayHelpers.binarySearchInts(ints, 4, 5));
        // 4 is absent and would go at index 2, between 3 and 5, so the result is ~2, which is -3.
        assertEquals(~2, ArrayHelpers.binarySearchInts(ints, 4, 4));
        assertEquals(~0, ArrayHelpers.binarySearchInts(ints, 4, 0));
        // only the first size entries are searched
        assertEquals(~4, ArrayHelpers.binarySearchInts(ints, 4, 99));

        long[] longs = {10L, 20L, 30L};
        assertEquals(1, ArrayHelpers.binarySearchLongs(longs, 3, 20L));
        assertEquals(~3, ArrayHelpers.binarySearchLongs(longs, 3, 31L));
    }

    @Test(expected = NullPointerException.class)
    public void aMissingArrayIsRefused() {
        ArrayHelpers.binarySearchInts(null, 0, 1);
    }

    @Test
    public void idealSizesRoundUpToTheNextStep() {
        assertEquals(20, ArrayHelpers.idealByteArraySize(20));
        // The expected sizes fit steps of a power of two less 12 bytes: 21 bytes go up to 52, 6
        // ints are 24 bytes, giving 52/4 = 13, and 3 longs give 52/8 = 6; the maximum int comes
        // back unchanged.
        assertEquals(52, ArrayHelpers.idealByteArraySize(21));
        assertEquals(13, ArrayHelpers.idealIntArraySize(6));
        assertEquals(6, ArrayHelpers.idealLongArraySize(3));
        assertEquals(Integer.MAX_VALUE, ArrayHelpers.idealByteArraySize(Integer.MAX_VALUE));
    }

    @Test
    public void equalTakesNulls() {
        assertTrue(ArrayHelpers.equal(null, null));
        assertFalse(ArrayHelpers.equal("a", null));
    }

    @Test
    public void lruCacheRunsFromTheLeastToTheMostRecentlyUsed() {
        // Capacity 4 keeps all three entries; the get moves "a" behind "c", so iteration runs b,
        // c, a.
        LruCache cache = new LruCache(4, 0.75f);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.put("c", 3);
        cache.get("a");
        List<Object> keys = new ArrayList<>();
        for (Object entry : cache.entries()) {
            keys.add(((Map.Entry) entry).getKey());
        }
        assertEquals(Arrays.asList("b", "c", "a"), keys);
    }
}
