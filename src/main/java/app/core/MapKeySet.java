/*
 * Key-set view over a map whose values are collections. Lookups, size, equality and hashing all
 * delegate to the map or its own key set. Iteration wraps the map's entry-set iterator in a
 * MappedIterator created with mode 4. Removing a key takes its collection out of the map and
 * empties it.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapKeySet extends AbstractSet {
    public final MapDelegate owner;
    public final Map map;

    public MapKeySet(MapDelegate mapDelegate, Map mapStorage) {
        super();
        this.owner = mapDelegate;
        Objects.requireNonNull(mapStorage);
        this.map = mapStorage;
    }

    @Override
    public final void clear() {
        // Keys are removed one at a time through the iterator, so each removal goes through
        // MappedIterator.remove.
        Iterator it = iterator();
        while (true) {
            MappedIterator mappedIterator = (MappedIterator) it;
            if (!mappedIterator.hasNext()) {
                return;
            }
            mappedIterator.next();
            mappedIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this, this.map.entrySet().iterator(), 4);
    }

    @Override
    public final boolean remove(Object obj) {
        // The removed value is the key's collection; null means the key was absent.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        // The detached collection is emptied as well as being dropped from the map.
        collection.clear();
        Objects.requireNonNull(this.owner);
        // true only if the collection held elements. A key mapped to an empty collection is still
        // removed, but the method returns false.
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
