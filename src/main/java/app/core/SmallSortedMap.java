/*
 * Implements a sorted map that keeps its lowest 16 keys in an array searched by binary search and
 * spills larger keys into a TreeMap. Inserting into a full array pushes its last entry into the
 * overflow, and removing refills the array's end from the smallest overflow key. put and remove
 * therefore keep overflow keys above array keys, with the overflow filled only while the array is
 * full. Keys must be Comparable, and once immutable is set the mutators throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int ZERO;
    /**
     * MapEntry objects in ascending key order in slots 0..entryCount-1; it is null until the first
     * put and then has 16 slots.
     */
    public Object[] entries;
    public int entryCount;
    public boolean immutable;
    /**
     * The shared empty map until the first spill, when ensureOverflowMap swaps in a TreeMap.
     */
    public Map overflow = Collections.emptyMap();
    public Map overflowDescending = Collections.emptyMap();
    public volatile EntrySetView2 entrySetView;

    static {
        ZERO = 0;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public void clear() {
        checkMutable();
        // Drops the array itself, so the next put allocates a fresh one.
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    /**
     * Keys are cast to Comparable, so a key of another type throws ClassCastException.
     */
    @Override // java.util.AbstractMap, java.util.Map
    public boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        if (binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable)) {
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView2(this, 1);
        }
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        }
        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // With equal array counts both sorted arrays are compared slot by slot; otherwise it falls
        // back to comparing entry sets.
        int otherEntryCount = this.entryCount;
        if (otherEntryCount != other.entryCount) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < otherEntryCount; i++) {
            if (!getEntry(i).equals(other.getEntry(i))) {
                return false;
            }
        }
        if (otherEntryCount != size) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return ((MapEntry) this.entries[index]).value;
        }
        return this.overflow.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public int hashCode() {
        // Sums the entry hashes; the overflow's hashCode is also a sum of its entries' hashes, so
        // the total covers every entry.
        int otherEntryCount = this.entryCount;
        int h = 0;
        for (int i = 0; i < otherEntryCount; i++) {
            h += this.entries[i].hashCode();
        }
        if (this.overflow.size() > 0) {
            h += this.overflow.hashCode();
        }
        return h;
    }

    public final int getOrderedSize() {
        return this.entryCount;
    }

    public final Set getOverflowEntries() {
        Set entrySetOrEmpty;
        if (this.overflow.isEmpty()) {
            entrySetOrEmpty = Collections.emptySet();
        } else {
            entrySetOrEmpty = this.overflow.entrySet();
        }
        return (Set) entrySetOrEmpty;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return removeEntry(index);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public int size() {
        return this.overflow.size() + this.entryCount;
    }

    public final Object putEntry(Comparable k, Object v) {
        checkMutable();
        int i = binarySearch(k);
        if (i >= 0) {
            return ((MapEntry) this.entries[i]).setValue(v);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // Turns binarySearch's negative result into the insertion point: -4 becomes 3.
        int i2 = -(i + 1);
        // 16 or more means the key sorts after a full array, so it goes straight to the overflow.
        if (i2 >= 16) {
            return ensureOverflowMap().put(k, v);
        }
        if (this.entryCount == 16) {
            MapEntry removed = (MapEntry) this.entries[15];
            this.entryCount--;
            ensureOverflowMap().put(removed.key, removed.value);
        }
        Object[] objArr = this.entries;
        // Shifts slots i2..14 up by one; slot 15 is empty or was just evicted. Inserting at 3 into
        // a full array moves the last entry to the overflow, moves 12 entries from 3..14 to 4..15,
        // places the new entry at 3, and leaves the count at 16.
        System.arraycopy(objArr, i2, objArr, i2 + 1, 15 - i2);
        this.entries[i2] = new MapEntry(this, k, v);
        this.entryCount++;
        return null;
    }

    public final MapEntry getEntry(int i) {
        if (i < this.entryCount) {
            return (MapEntry) this.entries[i];
        }
        throw new ArrayIndexOutOfBoundsException(i);
    }

    /**
     * Returns the key's index, or -(insertion point + 1) when absent. The last key is checked
     * first, so ascending appends cost one compare: with keys 10, 20, 30, a search for 40 returns
     * -4 at once, and a search for 25 narrows to insertion point 2 and returns -3.
     */
    public final int binarySearch(Comparable comparable) {
        int i = 0;
        int n = this.entryCount - 1;
        if (n >= 0) {
            int cmp = comparable.compareTo(((MapEntry) this.entries[n]).key);
            if (cmp > 0) {
                return -(n + 2);
            }
            if (cmp == 0) {
                return n;
            }
        }
        while (i <= n) {
            int m = (i + n) / 2;
            int cmp2 = comparable.compareTo(((MapEntry) this.entries[m]).key);
            if (cmp2 < 0) {
                n = m - 1;
            } else if (cmp2 > 0) {
                i = m + 1;
            } else {
                return m;
            }
        }
        return -(i + 1);
    }

    /**
     * Closes the gap at i, then moves the smallest overflow entry (a TreeMap iterates in ascending
     * order) into the freed last slot, keeping the array full while overflow remains.
     */
    public final Object removeEntry(int i) {
        checkMutable();
        Object value = ((MapEntry) this.entries[i]).value;
        Object[] objArr = this.entries;
        int i2 = i + 1;
        System.arraycopy(objArr, i2, objArr, i, (this.entryCount - i) - 1);
        this.entryCount--;
        if (!this.overflow.isEmpty()) {
            Iterator iterator = ensureOverflowMap().entrySet().iterator();
            Map.Entry toAdd = (Map.Entry) iterator.next();
            this.entries[this.entryCount] = new MapEntry(this, (Comparable) toAdd.getKey(), toAdd.getValue());
            this.entryCount++;
            iterator.remove();
        }
        return value;
    }

    /**
     * Replaces only the empty placeholder; an existing TreeMap is reused even when empty.
     */
    public final SortedMap ensureOverflowMap() {
        checkMutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflow = treeMap;
            this.overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflow;
    }
}
