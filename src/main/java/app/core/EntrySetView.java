/*
 * Presents a MapBase as a set of entries. Reads such as contains and size go to map.backing, while
 * removals go through map.delegate cast to MapDelegate. A removal drops the key from the
 * delegate's inner map and clears the removed value as a Collection. removeAll and retainAll first
 * try the general path and, on UnsupportedOperationException, fall back to removing one element at
 * a time or to retaining keys through the delegate's cached key set.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet {

    public final MapBase map;

    public EntrySetView(MapBase map) {
        super();
        this.map = map;
    }

    public final void clear() {
        map.clear();
    }

    public final boolean contains(Object obj) {
        Collection collection = map.backing.entrySet();
        // getClass() makes a null entry set throw before the try block, so that case is not
        // swallowed as "not contained".
        collection.getClass();
        boolean result = false;
        try {
            result = collection.contains(obj);
        } catch (ClassCastException | NullPointerException ignored) {}
        return result;
    }

    public final boolean isEmpty() {
        return map.isEmpty();
    }

    public final Iterator iterator() {
        return new EntryIterator2(map, (byte) 0);
    }

    public final boolean remove(Object obj) {
        // Only entries actually present are removed. Anything else returns false without touching
        // the map.
        if (!contains(obj)) return false;

        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();

        MapDelegate delegate = (MapDelegate) this.map.delegate;
        Map innerMap = delegate.map;
        innerMap.getClass();

        Object removed = null;
        try {
            removed = innerMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
        }

        // The removed value is treated as a Collection and emptied. It is null when the key was
        // absent or the lookup threw.
        Collection collection = (Collection) removed;
        if (collection != null) {
            collection.size();
            collection.clear();
        }

        return true;
    }

    public final boolean removeAll(Collection collection) {
        try {
            // A null argument fails with a NullPointerException before either path runs.
            if (collection == null) throw null;
            return CollectionOps.removeAllFrom(this, (Collection) collection);
        } catch (UnsupportedOperationException e) {
            Iterator iterator = collection.iterator();
            boolean modified = false;
            while (iterator.hasNext()) {
                modified |= remove(iterator.next());
            }
            return modified;
        }
    }

    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) throw null;
            return super.retainAll((Collection) collection);
        } catch (UnsupportedOperationException e) {
            // Hash set capacity for the expected number of keys
            int size = collection.size();
            // Sizes the HashSet so the expected number of keys fits under the default 0.75 load
            // factor. Sizes below 3 get one extra slot, for example 6 keys give ceil(6/0.75) = 8,
            // and sizes of 2^30 and up are capped at Integer.MAX_VALUE.
            if (size < 3) {
                if (size < 0) {
                    String msg = StringUtils.prefixWithInt(size, "expectedSize cannot be negative but was: ");
                    throw new IllegalArgumentException(msg);
                }
                size = size + 1;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }

            HashSet retained = new HashSet(size);

            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                // Only elements that are Map.Entry objects and present in this set add their key.
                if (!contains(obj)) continue;
                if (obj instanceof Map.Entry) {
                    Object key = ((Map.Entry) obj).getKey();
                    retained.add(key);
                }
            }

            MapDelegate delegate = (MapDelegate) map.delegate;
            MapKeySet keySet = delegate.cachedMap;
            // The MapKeySet is created on first use and cached on the delegate for later calls.
            if (keySet == null) {
                Map storage = delegate.map;
                keySet = new MapKeySet(delegate, storage);
                delegate.cachedMap = keySet;
            }

            // Retaining only these keys removes every other key from the map, and their entries
            // with them.
            return keySet.retainAll(retained);
        }
    }

    public final int size() {
        return map.backing.size();
    }
}
