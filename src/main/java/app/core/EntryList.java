/*
 * Read-only list view over a flat key, value, key, value array. Entry i pairs slots 2i+offset and
 * 2i+(offset xor 1), so nothing is copied and size counts pairs.
 */
package app.core;

import java.util.AbstractList;
import java.util.AbstractMap;

/**
 * The entries of a map read in place from its array of alternating keys and values; offset 1 swaps
 * keys and values.
 */
public final class EntryList extends AbstractList {
    public final transient Object[] entries;
    public final transient int offset;
    public final transient int size;

    public EntryList(Object[] entries, int offset, int size) {
        this.entries = entries;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range for size " + this.size);
        }
        // For example, with offset 1 and index 2 the key is entries[5] and the value entries[4];
        // offset 0 gives entries[4] and entries[5].
        return new AbstractMap.SimpleImmutableEntry(this.entries[2 * index + this.offset], this.entries[2 * index + (this.offset ^ 1)]);
    }

    @Override
    public int size() {
        return this.size;
    }
}
