/*
 * Static list helpers: fixed-size views over arrays, creating and freezing a ListBuilder, and
 * picking a random element by walking an iterator.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** List and collection helpers. */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** A fixed-size list view of the array. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Empty input returns the shared empty list. Otherwise set() writes through to the
        // caller's array, and add throws.
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    public static <T> ListBuilder<T> newListBuilder() {
        return new ListBuilder<>(10);
    }

    /** Freezes the builder; the returned list is the same object, now read-only. */
    public static <T> ListBuilder<T> build(ListBuilder<T> builder) {
        builder.build();
        return builder;
    }

    /** A uniformly chosen element, or null for an empty collection. */
    public static <T> T randomElement(Collection<T> items, Random random) {
        int size = items.size();
        if (size == 0) {
            return null;
        }
        // Walks index steps from the start, so cost grows with the size. With size 5 and index 3,
        // it skips three elements and returns the fourth.
        int index = random.nextInt(size);
        Iterator<T> it = items.iterator();
        for (int i = 0; i < index; i++) {
            it.next();
        }
        return it.next();
    }
}
