/*
 * Walks slots 0 to size-1 of a MapStorage and fails fast when modCount changes behind it.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a compact hash map's dense entry arrays: mode 0 gives the keys, mode 1 the entries.
 * remove() deletes the last returned key; the map moves its last entry into the hole, so that slot
 * is visited again.
 */
public final class MapIterator implements Iterator {
    public final MapStorage storage;
    public final int mode;
    private int index;
    private int last = -1;
    private int expectedModCount;

    public MapIterator(MapStorage storage, int mode) {
        this.storage = storage;
        this.mode = mode;
        this.expectedModCount = storage.modCount;
    }

    @Override
    public boolean hasNext() {
        return index < storage.size;
    }

    @Override
    public Object next() {
        // Checked before the bounds, so a map changed elsewhere reports
        // ConcurrentModificationException rather than NoSuchElementException.
        if (storage.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        Object key = storage.keysArray()[last];
        // Entries are immutable snapshots, so setValue on them throws
        // UnsupportedOperationException.
        return mode == 0 ? key : new AbstractMap.SimpleImmutableEntry(key, storage.valuesArray()[last]);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        if (storage.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        storage.removeKey(storage.keysArray()[last]);
        // Example: with size 5 and last 2, removing fills slot 2 with the entry from slot 4 and
        // size drops to 4. Setting index to 2 makes next return that moved entry.
        index = last;
        last = -1;
        // Taking the new modCount keeps this iterator's own removal from counting as a concurrent
        // change. Setting last to -1 makes a second remove throw.
        expectedModCount = storage.modCount;
    }
}
