/*
 * Turns a ListIterator positioned at the end, as ReversedList creates it, into a forward Iterator
 * over the reversed order. remove is not overridden, so Iterator's default applies and throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;
import java.util.ListIterator;

/** Walks a list from its end: next() is the delegate's previous(). */
public final class ReversedListIterator implements Iterator<Object> {
    public final ListIterator delegate;

    public ReversedListIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
