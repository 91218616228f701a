/*
 * Maps long keys to values using parallel arrays kept in key order, where only the first size
 * slots take part in lookups. indexOfKey binary-searches those slots and encodes a miss as minus
 * the insertion point, minus one. withEntry writes fresh arrays, dropping null values and placing
 * the new pair in key order, and never writes to this map's arrays.
 */
package app.core;

public final class SortedLongMap {

    public final int size;

    public final long[] keys;

    public final Object[] values;

    public SortedLongMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over the sorted keys; returns a negative value when the key is absent.
     */
    public final int indexOfKey(long key) {
        int high = size - 1;

        // For an empty map the result is -1, meaning insertion point 0.
        if (high == -1) return -1;
        long[] keys = this.keys;
        // A single entry is decided directly. An equal key gives 0, a larger stored key gives -1
        // (insert before it) and a smaller one gives -2 (insert after it).
        if (high == 0) {
            long foundKey = keys[0];
            if (foundKey == key) {
                return 0;
            }
            return foundKey > key ? -1 : -2;
        }
        int low = 0;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = keys[mid];

            long diff = midKey - key;

            if (diff < 0) {
                low = mid + 1;
            } else {
                if (diff <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // Example: keys [10, 20, 30] with key 25. Mid 1 (20) moves low to 2, mid 2 (30) moves high
        // to 1, and the loop ends returning -3, which means insertion point 2.
        return -(low + 1);
    }

    /**
     * Returns a copy without null entries, with the value inserted at the key's sorted position.
     */
    public final SortedLongMap withEntry(Object value, long key) {
        // Counts non-null values across the whole values array; that count plus one is the new
        // size.
        int nonNullValuesSize = 0;

        for (Object value2 : values) {
            if (value2 != null) ++nonNullValuesSize;
        }
        int newSize = 1 + nonNullValuesSize;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        if (newSize > 1) {
            long[] oldKeys = keys;
            int oldSize = size;
            Object[] oldValues = values;
            int j = 0;
            int i = 0;

            // Copies non-null entries whose keys are not greater than key. At the first greater
            // key the new pair is written and the loop stops, leaving i on that key.
            while (j < newSize && i < oldSize) {
                long prevKey = oldKeys[i];
                Object prevValue = oldValues[i];

                if (prevKey > key) {
                    newKeys[j] = key;
                    newValues[j] = value;
                    ++j;
                    break;
                }

                if (prevValue != null) {
                    newKeys[j] = prevKey;
                    newValues[j] = prevValue;
                    ++j;
                }
                ++i;
            }

            // If every old entry was consumed, the new pair goes in the last slot; otherwise the
            // remaining non-null entries follow it. Example: keys [10, 20, 30] plus 25 give [10,
            // 20, 25, 30].
            if (i == oldSize) {
                newKeys[nonNullValuesSize] = key;
                newValues[nonNullValuesSize] = value;
            } else {
                while (j < newSize) {
                    long prevKey = oldKeys[i];
                    Object prevValue = oldValues[i];

                    if (prevValue != null) {
                        newKeys[j] = prevKey;
                        newValues[j] = prevValue;
                        ++j;
                    }
                    ++i;
                }
            }

        } else {
            // No non-null entries exist, so the new pair is the only one.
            newKeys[0] = key;
            newValues[0] = value;
        }

        return new SortedLongMap(newSize, newKeys, newValues);
    }

}
