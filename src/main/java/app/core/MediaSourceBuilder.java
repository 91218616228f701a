/*
 * All copies go through copyOf, which returns a non-partial instance unchanged and otherwise
 * copies the collection to an array, rejecting any null element with a NullPointerException.
 * construct maps size 0 to the shared EmptyImmutableArray.EMPTY, so every empty result is one
 * object. of, fromItem, singletonList and build each make a one-element list and throw on null.
 * Serialization writes a plain ArrayList copy through writeReplace.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/** An immutable, null-free list with the factories the media code uses (one item, copies, item lists). */
public abstract class MediaSourceBuilder extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final DefaultOptions2 DEFAULT_OPTIONS = null;
    public static final Placeholder HOLDER = null;
    public static final ItemFactory FACTORY = null;
    public static final ReadOnlyIterator EMPTY_ITERATOR = null;
    public static final MediaSourceFactory DEFAULT_FACTORY = null;

    public static EmptyImmutableArray of(Object element) {
        return new EmptyImmutableArray(1, new Object[]{Objects.requireNonNull(element)});
    }

    public static EmptyImmutableArray construct(int size, Object[] elements) {
        return size == 0 ? EmptyImmutableArray.EMPTY : new EmptyImmutableArray(size, elements);
    }

    public static MediaSourceBuilder copyOf(Collection<?> items) {
        // A partial instance is copied rather than shared; the base class never reports itself as
        // partial.
        if (items instanceof MediaSourceBuilder && !((MediaSourceBuilder) items).isPartial()) {
            return (MediaSourceBuilder) items;
        }
        Object[] elements = items.toArray();
        for (Object element : elements) {
            Objects.requireNonNull(element);
        }
        return construct(elements.length, elements);
    }

    public static MediaSourceBuilder fromSequences(Collection<?> sequences) {
        return copyOf(sequences);
    }

    public static EmptyImmutableArray fromItem(MediaItem item) {
        return of(item);
    }

    public static EmptyImmutableArray singletonList(MediaItem item) {
        return of(item);
    }

    public static EmptyImmutableArray build(MediaItem item) {
        return of(item);
    }

    /**
     * Writes every element starting at dest[offset] and returns the index just after the last one.
     * For example, offset 2 with 3 elements fills 2 to 4 and returns 5. A dest that is too short
     * throws ArrayIndexOutOfBoundsException.
     */
    public int copyInto(int offset, Object[] dest) {
        for (int i = 0; i < size(); i++) {
            dest[offset++] = get(i);
        }
        return offset;
    }

    public Object[] internalArray() {
        return null;
    }

    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getSize() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartial() {
        return false;
    }

    public Object writeReplace() {
        return new ArrayList<>(this);
    }
}
