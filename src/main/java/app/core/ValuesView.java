/*
 * Shows the map's values as a read-only collection without copying them. The iterator walks the
 * array shared with the map, and size comes from the constructor rather than from the array's
 * length. contains does not scan the array but asks the reverse view instead.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The values of an ImmutableMap3, read in place from its array of alternating keys and values.
 */
public final class ValuesView extends ImmutableCollection {
    public final ImmutableMap3 map;
    /**
     * Holds key and value pairs side by side; offset says which slot of each pair holds this map's
     * keys, and the values sit in the other slot.
     */
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int size;

    public ValuesView(ImmutableMap3 map, Object[] entries, int offset, int size) {
        this.map = map;
        this.entries = entries;
        this.offset = offset;
        this.size = size;
    }

    /** A value of this map is a key of its reverse view. */
    @Override
    public boolean contains(Object object) {
        // A hash lookup instead of a scan; it gives the right answer only because the reverse view
        // holds every value of this map as a key.
        return this.map.halfMap.get(object) != null;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return this.index < ValuesView.this.size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // offset ^ 1 picks the value slot: with offset 0, index 2 reads entries[5], and
                // with offset 1 it reads entries[4].
                return ValuesView.this.entries[2 * this.index++ + (ValuesView.this.offset ^ 1)];
            }
        };
    }

    @Override
    public int size() {
        return this.size;
    }
}
