/*
 * Set view over a MapStorage that acts as the entry set in mode 0 and as the key set in any other
 * mode. Each operation first asks the storage for a backing Map and, if there is one, delegates to
 * its entrySet or keySet; otherwise it works on the storage's own key, value and metadata arrays.
 * Removing through the view and clear both change the underlying storage, not a copy.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSet {
    public final int mode;
    public final MapStorage map;

    public MapEntrySet(MapStorage mapStorage, int i) {
        super();
        this.mode = i;
        this.map = mapStorage;
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        // Both views clear the whole storage, since emptying either view empties the map.
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0: {
                MapStorage storage = this.map;
                Map backingMap = storage.backingMap();
                if (backingMap != null) {
                    return backingMap.entrySet().contains(obj);
                }
                // Without a backing map, an entry matches only when its key is found and the value
                // stored at that index equals its value, so the same key with another value is not
                // contained.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                int indexOfKey = storage.indexOfKey(entry.getKey());
                return indexOfKey != -1 && ValueComparator.equal(storage.valuesArray()[indexOfKey], entry.getValue());
            }
            default:
                // As a key view, membership is simply key presence in the storage.
                return this.map.containsKey(obj);
        }
    }

    @Override // java.lang.Iterable, java.util.AbstractCollection
    public final Iterator iterator() {
        switch (this.mode) {
            case 0: {
                MapStorage storage = this.map;
                Map backingMap = storage.backingMap();
                if (backingMap != null) {
                    return backingMap.entrySet().iterator();
                } else {
                    // The int picks what the array iterator yields: 1 for this entry view, 0 for
                    // the key view below.
                    return new MapIterator(storage, 1);
                }
            }
            default: {
                MapStorage storage2 = this.map;
                Map backingMap2 = storage2.backingMap();
                if (backingMap2 != null) {
                    return backingMap2.keySet().iterator();
                } else {
                    return new MapIterator(storage2, 0);
                }
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0: {
                MapStorage storage = this.map;
                Map backingMap = storage.backingMap();
                if (backingMap != null) {
                    return backingMap.entrySet().remove(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // The array lookup runs only when isAllocated is false; otherwise no entry is
                // removed and false is returned.
                if (!storage.isAllocated()) {
                    int hashSeed = storage.hashSeed();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Object table = storage.table;
                    Objects.requireNonNull(table);
                    // findIndex matches both key and value, so an entry whose value differs leaves
                    // the map untouched.
                    int findIndex = EntryLookup.findIndex(key, value, hashSeed, table, storage.keysArray(), storage.metadataArray(), storage.valuesArray());
                    if (findIndex != -1) {
                        storage.removeAt(findIndex, hashSeed);
                        // Size and modCount are updated here after removeAt; modCount steps by 32,
                        // which leaves its low five bits as they were.
                        storage.size--;
                        storage.modCount += 32;
                        return true;
                    }
                }
                return false;
            }
            default: {
                MapStorage storage2 = this.map;
                Map backingMap2 = storage2.backingMap();
                if (backingMap2 != null) {
                    return backingMap2.keySet().remove(obj);
                }
                // Any result other than the NOT_FOUND sentinel counts as a removed key.
                return storage2.removeKey(obj) != MapStorage.NOT_FOUND;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                // Each mapping gives one entry and one key, so both views report the storage size.
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
