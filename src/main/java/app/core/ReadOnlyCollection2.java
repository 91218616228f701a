/*
 * Base class for a read-only collection whose size comes from the one abstract method,
 * elementCount. It builds size, isEmpty, contains, containsAll, toArray and toString on that
 * method and on the iterator, which subclasses must supply. Every mutating method is final and
 * throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyCollection2 implements Collection<Object>, KMappedMarker {
    /**
     * Element count behind both size and isEmpty.
     */
    public abstract int elementCount();

    @Override
    public final boolean add(final Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(final Collection<? extends Object> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Linear scan: continue jumps to the while test, which takes the next element and compares it
     * with Intrinsics.areEqual, so a match ends the loop and returns true, and running out of
     * elements returns false.
     */
    @Override
    public boolean contains(final Object obj) {
        final boolean empty = this.isEmpty();
        if (empty) return false;
        final Collection<Object> self = this;
        final Iterator iterator = self.iterator();
        do {
            if (iterator.hasNext()) continue;
            return false;
        } while (!Intrinsics.areEqual(iterator.next(), obj));
        return true;
    }

    /**
     * An empty argument is always contained; otherwise it stops at the first element not found.
     */
    @Override
    public boolean containsAll(final Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        final Collection<?> collection = elements;
        final boolean empty = collection.isEmpty();
        if (empty) return true;
        final Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (this.contains(iterator.next())) {
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return this.elementCount() == 0;
    }

    @Override
    public final boolean remove(final Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(final Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(final Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.elementCount();
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(((Collection<?>) this));
    }

    @Override
    public final <T> T[] toArray(final T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) CollectionToArray.toArray(((Collection<?>) this), array);
    }

    /**
     * Rendering with case 0 of AdapterCallback prints "(this Collection)" for an element that is
     * this collection, so printing never recurses without end.
     */
    @Override
    public final String toString() {
        return ListUtils2.joinToString(this, ", ", "[", "]", new AdapterCallback(0, this), 24);
    }
}
