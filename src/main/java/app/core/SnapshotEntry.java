/*
 * A map entry that captures the key and value of the map's current entry when it is built.
 * setValue writes through to the backing map only if the backing structure's modCount still equals
 * the map's expected count, then updates the cached value.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class SnapshotEntry implements Map.Entry, EntryMarker {
    public final SnapshotMap map;
    public final Object key;
    public Object value;

    public SnapshotEntry(SnapshotMap snapshotMap) {
        this.map = snapshotMap;
        // The map's current entry must be non-null; it is read twice, once for the key and once
        // for the value.
        Map.Entry current = snapshotMap.current;
        Intrinsics.checkNotNull(current);
        this.key = current.getKey();
        Map.Entry entry = snapshotMap.current;
        Intrinsics.checkNotNull(entry);
        this.value = entry.getValue();
    }

    @Override
    public Object getKey() { return key; }

    @Override
    public Object getValue() { return value; }

    @Override
    public Object setValue(Object newValue) {
        SnapshotMap m = map;
        int modCount = m.backing.getStructure().modCount;
        if (modCount != m.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object old = value;
        // expectedModCount is not changed here, so the check above compares against the value the
        // map already holds.
        m.backing.put(key, newValue);
        value = newValue;
        return old;
    }
}
