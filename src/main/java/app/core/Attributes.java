/*
 * Small ordered map of attribute names to values. put appends or overwrites, get returns "" when a
 * key is missing, clone copies the arrays, and toString prints HTML-escaped pairs.
 */
package app.core;

import java.util.Arrays;

/** Attributes of a markup node: parallel key / value arrays of length size, in insertion order. */
public final class Attributes implements Cloneable {
    public int size;
    /**
     * Slots at size and beyond are unused, and both arrays always have the same length.
     */
    public String[] keys = new String[3];
    public Object[] vals = new Object[3];

    public int indexOfKey(String key) {
        for (int i = 0; i < size; i++) {
            // Matching is exact and case-sensitive, and a null key throws NullPointerException.
            if (key.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public String get(String key) {
        int i = indexOfKey(key);
        // A non-String value stored directly into the public vals array would fail this cast with
        // ClassCastException.
        return i == -1 || vals[i] == null ? "" : (String) vals[i];
    }

    public Attributes put(String key, String value) {
        int i = indexOfKey(key);
        if (i != -1) {
            vals[i] = value;
            return this;
        }
        if (size == keys.length) {
            // When full, the capacity doubles, so 3 becomes 6 and then 12. The max keeps it at
            // least 3.
            int capacity = Math.max(3, size * 2);
            keys = Arrays.copyOf(keys, capacity);
            vals = Arrays.copyOf(vals, capacity);
        }
        keys[size] = key;
        vals[size] = value;
        size++;
        return this;
    }

    @Override
    public Attributes clone() {
        try {
            Attributes copy = (Attributes) super.clone();
            // The arrays are copied so the clone and the original can change independently, but
            // the value objects themselves are shared.
            copy.keys = Arrays.copyOf(keys, keys.length);
            copy.vals = Arrays.copyOf(vals, vals.length);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The attributes as HTML: key="value" pairs separated by spaces (a null value prints the key alone). */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(keys[i]);
            if (vals[i] != null) {
                sb.append("=\"").append(String.valueOf(vals[i]).replace("&", "&amp;").replace("\"", "&quot;")).append('"');
            }
        }
        return sb.toString();
    }
}
