/*
 * Collects key and value pairs in one flat Object array that grows as needed, and build turns the
 * count and array into an ImmutableMap3 or the shared empty map. contains and prune instead treat
 * entries as a SparseArray of futures. The constructor used decides which role an instance plays,
 * and calling methods of the other role throws on a cast or on a null field.
 */
package app.core;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Builder of an immutable map: keys and values alternate in entries, size counts the pairs. The
 * same class also serves as the DRM event dispatcher of a media source (its listener list), as the
 * running-task pool of the downloader (entries is then a SparseArray of task futures by id) and as
 * a keyset holder (holder and handle).
 */
public class ImmutableMapBuilder {
    public Object entries;
    public int size;
    public Object listeners;
    public Object holder;
    public Object handle;

    public ImmutableMapBuilder(int initialCapacity, int arrayLength) {
        this.entries = new Object[arrayLength];
    }

    public ImmutableMapBuilder(CopyOnWriteArrayList listeners, int windowIndex, Object mediaPeriodId) {
        this.listeners = listeners;
    }

    public ImmutableMapBuilder add(Object key, Object value) {
        Object[] array = (Object[]) this.entries;
        // Slots needed for size + 1 pairs; for example, 2 pairs in a 4-slot array need 6, so the
        // array grows to max(6, 8) = 8, doubling to keep growth cheap.
        int needed = (this.size + 1) * 2;
        if (needed > array.length) {
            array = Arrays.copyOf(array, Math.max(needed, array.length * 2));
            this.entries = array;
        }
        ParcelReader.checkKeyValue(key, value);
        // Pair i sits at indexes 2i and 2i + 1; nothing here checks for a repeated key.
        array[this.size * 2] = key;
        array[this.size * 2 + 1] = value;
        this.size++;
        return this;
    }

    public ImmutableMapBuilder put(Object key, Object value) {
        return add(key, value);
    }

    public ImmutableMapBuilder addAll(Iterable entries) {
        for (Object o : entries) {
            // Each element must be a Map.Entry, or the cast throws ClassCastException.
            Map.Entry entry = (Map.Entry) o;
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public ImmutableMapBuilder putAll(Iterable entries) {
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public Object build() {
        // With no pairs, the shared EMPTY map is returned and the array is not used.
        return this.size == 0 ? ImmutableMap3.EMPTY : new ImmutableMap3(this.size, (Object[]) this.entries);
    }

    /** True while the task with this id is in the pool and not finished. */
    public boolean contains(int id) {
        // Pruning first means a task whose future is done no longer counts as present.
        prune();
        return ((SparseArray) this.entries).indexOfKey(id) >= 0;
    }

    /** Drops the tasks whose futures are done. */
    public void prune() {
        SparseArray tasks = (SparseArray) this.entries;
        // Walks from the end so that removeAt does not shift entries not yet visited.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (((Future) tasks.valueAt(i)).isDone()) {
                tasks.removeAt(i);
            }
        }
    }
}
