/*
 * Walks the backing map's entry iterator and hands out each key with its live value collection as
 * an immutable pair. It remembers the last collection so that remove can both drop the map entry
 * and clear that collection.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of a MapBase as (key, value collection) pairs; remove drops the key and
 * empties its collection.
 */
public final class EntryIterator2 implements Iterator {
    public final MapBase map;
    public final byte kind;
    public final Iterator entries;
    public Collection collection;

    public EntryIterator2(MapBase map, byte kind) {
        this.map = map;
        this.kind = kind;
        this.entries = map.backing.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) this.entries.next();
        this.collection = (Collection) entry.getValue();
        // The pair is immutable, but the collection inside is the map's own, so changes made
        // through it reach the map.
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), this.collection);
    }

    @Override
    public void remove() {
        if (this.collection == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.entries.remove();
        // The collection is emptied after it leaves the map, so anyone still holding it sees it
        // empty.
        this.collection.clear();
        // Reset so that a second remove without a next in between throws, as the Iterator contract
        // requires.
        this.collection = null;
    }
}
