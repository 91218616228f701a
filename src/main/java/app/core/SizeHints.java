/*
 * Returns a Collection's exact size, and 10 for any other Iterable, whose length can't be known
 * without iterating it.
 */
package app.core;

import java.util.Collection;

/** Initial capacities for collections built from another one. */
public final class SizeHints {
    private SizeHints() {
    }

    /** The size of a collection, or 10 for other iterables. */
    public static int sizeOf(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
