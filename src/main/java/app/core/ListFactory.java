/*
 * mutableListOf gives a growable ArrayList copy of the array. copyOf wraps a fresh copy read-only,
 * so later writes to the array reach neither list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Makes lists: newList an empty one of the implementer's kind; the static helpers build lists from arrays. */
public interface ListFactory {
    Object newList();

    @SafeVarargs
    static <T> List<T> mutableListOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static <T> List<T> copyOf(T[] items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }
}
