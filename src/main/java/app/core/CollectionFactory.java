/*
 * Builds a new ArrayList from a Kotlin Sequence or an Iterable by draining its iterator once.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/** Copies the elements of an Iterable or a Kotlin sequence into a new list, in order. */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static List<Object> create(Object source) {
        // Sequence is tested first, and anything else is cast to Iterable. A non-iterable throws
        // ClassCastException, and null throws NullPointerException.
        Iterator<?> iterator = source instanceof Sequence ? ((Sequence<?>) source).iterator() : ((Iterable<?>) source).iterator();
        List<Object> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
