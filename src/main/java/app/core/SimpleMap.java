/*
 * Keeps keys and values in two ArrayLists in step, key i matching value i, so lookups scan keys
 * linearly with equals and indexes follow insertion order. put either replaces a value in place or
 * appends to both lists and bumps size; entries are never removed.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

/** A small map kept as parallel key/value lists in insertion order; size is the entry count. */
public class SimpleMap {
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;
    /**
     * The loops in equals, hashCode and toString run to size, so it must match the list lengths.
     */
    public int size;

    public SimpleMap(int capacity) {
        this.keys = new ArrayList<>(capacity);
        this.values = new ArrayList<>(capacity);
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public Object get(Object key) {
        int index = keys.indexOf(key);
        // A missing key and a key mapped to null both give null; containsKey tells them apart.
        return index < 0 ? null : values.get(index);
    }

    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            // Replacing keeps the key's position and size and returns the old value.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        size++;
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleMap)) {
            return false;
        }
        SimpleMap that = (SimpleMap) other;
        if (size != that.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object key = keys.get(i);
            // Matches by key, not position, so {a=1, b=2} equals {b=2, a=1}.
            if (!that.containsKey(key) || !Objects.equals(values.get(i), that.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Summing per-entry XORs makes the hash independent of order, as equals requires.
            hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(values.get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.append('}').toString();
    }
}
