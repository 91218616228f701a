/*
 * Stateless static helpers over java.util maps. mapOf sizes its LinkedHashMap with mapCapacity,
 * and all the copy methods produce insertion-ordered LinkedHashMaps.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** Map helpers of code compiled from Kotlin: builders, copies, lookups and the capacity for an expected size. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map singletonMap(Object key, Object value) {
        return Collections.singletonMap(key, value);
    }

    /** The map as a map value of a nested map (the flags only mark how it was built). */
    public static Map wrapMap(Map map, int flags) {
        // Returns the same instance; flags is not read.
        return map;
    }

    public static Map makeUnmodifiable(Map map) {
        // A read-only view: unlike immutableCopy, later changes to the underlying map still show
        // through it.
        return Collections.unmodifiableMap(map);
    }

    /** Rethrows the failure a Kotlin result holds; any other value passes. */
    public static void requireNullObject(Object result) {
        ResultChecks.requireNullObject(result);
    }

    /** Hash map capacity that holds expectedSize entries without resizing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes are returned unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Below 3, one extra slot is enough; for example, 2 gives 3.
            return expectedSize + 1;
        }
        // Example: 12 expected entries give 12 / 0.75 + 1 = 17, which keeps 12 under the 0.75 load
        // factor. From 2^30 up, the division would leave int range, so the maximum int is
        // returned.
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** An ordered map of the pairs' first and second values. */
    public static Map mapOf(CharPair[] pairs) {
        LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
        for (CharPair pair : pairs) {
            // A repeated first value keeps its original position but takes the later pair's second
            // value.
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** The value of a key that must be present. */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        // containsKey is consulted only when get returns null. This tells a key mapped to null,
        // which is returned, from an absent key, which throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    public static <K, V> LinkedHashMap<K, V> mutableCopy(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> Map<K, V> immutableCopy(Map<? extends K, ? extends V> map) {
        // Copying first makes the result independent of later changes to the source.
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    public static LinkedHashMap copyOf(Map map) {
        return new LinkedHashMap(map);
    }

    public static LinkedHashMap copy(Map map) {
        return new LinkedHashMap(map);
    }
}
