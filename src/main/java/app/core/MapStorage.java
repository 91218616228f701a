/*
 * Abstract base that subclasses fill in. Iterators read size and modCount directly and reach
 * entries only through keysArray, valuesArray and removeKey.
 */
package app.core;

import java.util.Map;

/**
 * Storage of a compact hash map: the first size keys and values sit in dense arrays (with a hash
 * table and per-entry metadata), unless the map has been converted to a backing map. modCount
 * changes on every structural change, so iterators can detect concurrent modification.
 */
public abstract class MapStorage {
    /** What removeKey returns when the key is absent. */
    public static final Object NOT_FOUND = new Object();

    /**
     * Every structural change must bump this, because MapIterator compares it on each next and
     * remove.
     */
    public int modCount;
    /**
     * Slots 0 to size-1 of the dense arrays are the live entries, and iterators stop at this
     * bound.
     */
    public int size;
    public Object table;

    public abstract Map backingMap();

    public abstract boolean isAllocated();

    public abstract int hashSeed();

    public abstract Object[] keysArray();

    public abstract Object[] valuesArray();

    public abstract int[] metadataArray();

    public abstract int indexOfKey(Object key);

    /** Removes the key and returns its value, or NOT_FOUND. */
    public abstract Object removeKey(Object key);

    public abstract void removeAt(int index, int hashSeed);

    public abstract boolean containsKey(Object key);

    public abstract void clear();

    public int size() {
        return size;
    }
}
