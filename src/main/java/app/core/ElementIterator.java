/*
 * Iterates an ObjectList's backing array by index and fails fast. A nextIndex of -1 or less means
 * the list is exhausted, and lastIndex is -1 until next has returned an element that can be
 * removed.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator {
    public final ObjectList collection;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public ElementIterator(ObjectList objectList) {
        this.collection = objectList;
        this.expectedModCount = objectList.modCount;
        // An empty list starts exhausted.
        this.nextIndex = objectList.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        ObjectList objectList = this.collection;
        if (objectList.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (hasNext()) {
            this.lastIndex = this.nextIndex;
            Object element = objectList.backingArray()[this.lastIndex];
            int i = this.nextIndex + 1;
            // Moves past the end to -1 once the index reaches the list's size.
            this.nextIndex = i < objectList.size ? i : -1;
            return element;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        ObjectList objectList = this.collection;
        if (objectList.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // Removal is allowed once per call to next.
        AppContextHolder2.check("no calls to next() since the last call to remove()", this.lastIndex >= 0);
        // This keeps the iterator valid only if the list's remove raises modCount by exactly 32;
        // any other change makes the next call throw.
        this.expectedModCount += 32;
        objectList.remove(objectList.backingArray()[this.lastIndex]);
        // Stepping back makes the following next read the slot just vacated. After removing the
        // last element, -1 becomes -2 and hasNext stays false.
        this.nextIndex--;
        this.lastIndex = -1;
    }
}
