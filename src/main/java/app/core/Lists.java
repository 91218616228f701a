/*
 * Static factories that differ in what callers can change afterwards: nothing, only the elements,
 * or everything.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List factories: one item, fixed and mutable lists of given items. */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> single(T item) {
        // Immutable one-item list; set, add and remove throw UnsupportedOperationException.
        return Collections.singletonList(item);
    }

    public static <T> List<T> fromArray(T[] items) {
        // A fixed-size view backed by items: set writes through to the array, and add or remove
        // throw.
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... items) {
        // Copies into a new ArrayList, so it can grow and is independent of the varargs array.
        return new ArrayList<>(Arrays.asList(items));
    }
}
