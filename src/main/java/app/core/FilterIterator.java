/*
 * Filters another iterator lazily. hasNext pulls source items until one passes and parks it, and
 * next hands the parked item over.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the items of another iterator that the predicate accepts. */
public final class FilterIterator implements Iterator<Object> {
    private final Iterator<?> source;
    private final Action2<Object, Boolean> predicate;
    private Object next;
    private boolean ready;

    public FilterIterator(Iterator<?> source, Action2<Object, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // ready makes repeated hasNext calls idempotent, so a parked item is never replaced by
        // pulling further.
        while (!ready && source.hasNext()) {
            Object candidate = source.next();
            // Boolean.TRUE.equals treats a null answer from the predicate as a rejection.
            if (Boolean.TRUE.equals(predicate.invoke(candidate))) {
                next = candidate;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clearing ready lets the next hasNext search again, and nulling next drops the reference
        // to the handed-over item.
        ready = false;
        Object result = next;
        next = null;
        return result;
    }
}
