/*
 * Wraps an iterator over a map's entries. next hands out keys while remembering the entry, which
 * remove needs.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the keys of a MapKeySet over its map's entries; remove drops the key and empties its
 * value collection.
 */
public final class MappedIterator implements Iterator {
    public final MapKeySet keySet;
    public final Iterator entries;
    public final int kind;
    public Map.Entry entry;

    public MappedIterator(MapKeySet keySet, Iterator entries, int kind) {
        this.keySet = keySet;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        this.entry = (Map.Entry) this.entries.next();
        return this.entry.getKey();
    }

    @Override
    public void remove() {
        if (this.entry == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // Read before entries.remove so the value collection is still in hand. It is cleared
        // afterwards, so anyone holding it sees it empty.
        Collection collection = (Collection) this.entry.getValue();
        this.entries.remove();
        collection.clear();
        // Reset so that a second remove without a call to next throws IllegalStateException.
        this.entry = null;
    }
}
