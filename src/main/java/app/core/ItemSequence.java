/*
 * An Iterable with a raw iterator, plus a static helper that copies any Iterable into a fixed,
 * unmodifiable list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A lazily iterated run of items; also used for a fixed snapshot of a queue.
 */
public interface ItemSequence extends Iterable<Object> {
    @Override
    Iterator iterator();

    /** A snapshot of {@code items}: later changes to the source are not seen. */
    static ItemSequence copyOf(Iterable<?> items) {
        // Copies eagerly, so the source is iterated in full here; an empty source gives an empty
        // sequence that can be iterated repeatedly.
        List<Object> copy = new ArrayList<>();
        for (Object item : items) {
            copy.add(item);
        }
        List<Object> snapshot = Collections.unmodifiableList(copy);
        return snapshot::iterator;
    }
}
