/*
 * Maps index i to delegate index size-1-i without copying, so later changes to the delegate show
 * through. Example: with size 3, get(0) reads delegate.get(2).
 */
package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** A read-only view of a list in reverse order. */
public final class ReversedList extends AbstractList<Object> {
    public final List<?> delegate;

    public ReversedList(List<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator<Object> iterator() {
        // The list iterator starts past the last element, so the wrapper can walk backward from
        // there.
        return new ReversedListIterator(delegate.listIterator(delegate.size()));
    }
}
