/*
 * All four public names forward to sizeOrDefault, so the same items give the same capacity hint
 * under any of them.
 */
package app.core;

import java.util.Collection;

/** Initial capacity for a list built from items: their count when known, else 10. */
public final class ListCapacity {
    private ListCapacity() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        // Only a Collection reports a size without iterating. An empty list gives 0, while any
        // other Iterable, even an empty one, gives 10.
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int capacityFor(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int capacityOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int copyOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int sizeOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }
}
