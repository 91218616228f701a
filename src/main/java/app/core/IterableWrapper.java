/*
 * Holds the sequence in an AtomicReference and hands it out on the first iterator call only.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets a sequence be consumed as an {@link Iterable}, but only once: a second {@link #iterator()} call throws.
 */
public final class IterableWrapper implements Iterable<Object> {
    private final AtomicReference<ItemSequence> source;

    public IterableWrapper(ItemSequence source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator<Object> iterator() {
        // getAndSet is atomic, so if two threads call at once only one gets the sequence; the
        // other sees null and throws.
        ItemSequence sequence = source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
