/*
 * createTable indexes the pairs of a flat alternating array into an int table with linear probing,
 * dropping repeated keys as it goes, and lookup probes the same slots in the same order to find a
 * key's partner. Both hash with smear and mask by the table length. tableSize must be a power of
 * two larger than size, so that an empty slot always ends a probe. checkEntry rejects null keys
 * and values before anything is hashed.
 */
package app.core;

import java.util.Arrays;

/**
 * Open-addressing hash tables over an array of alternating keys and values: offset 0 hashes the
 * keys, offset 1 the values. A table slot holds the array index of its key, or -1 when empty.
 */
public final class ImmutableMapUtil {
    private ImmutableMapUtil() {
    }

    /**
     * Builds the table for the first size pairs of entries; null when size is 1 (looked up
     * directly). A key given twice keeps its last value and the later pairs move up; the result is
     * then an Object[] of the table, the new size and an ErrorHolder for the duplicate.
     */
    public static Object createTable(Object[] entries, int size, int tableSize, int offset) {
        // A single pair needs no table, because lookup compares against it directly.
        if (size == 1) {
            checkEntry(entries[offset], entries[offset ^ 1]);
            return null;
        }
        int mask = tableSize - 1;
        int[] table = new int[tableSize];
        Arrays.fill(table, -1);
        ErrorHolder duplicate = null;
        int outI = 0;
        entries:
        for (int i = 0; i < size; i++) {
            int keyIndex = 2 * i + offset;
            int outKeyIndex = 2 * outI + offset;
            Object key = entries[keyIndex];
            Object value = entries[keyIndex ^ 1];
            checkEntry(key, value);
            // Probes slots h, h + 1 and onward, wrapping through the mask, until it finds an empty
            // slot or an equal key.
            for (int h = smear(key.hashCode()); ; h++) {
                h &= mask;
                int previousKeyIndex = table[h];
                if (previousKeyIndex == -1) {
                    table[h] = outKeyIndex;
                    break;
                } else if (key.equals(entries[previousKeyIndex])) {
                    // Example: the pairs a=1, b=2, a=3 end as a=3, b=2 with size 2, and the holder
                    // records a with its new value 3 and old value 1.
                    duplicate = new ErrorHolder(key, value, entries[previousKeyIndex ^ 1]);
                    entries[previousKeyIndex ^ 1] = value;
                    // The repeated key takes no slot of its own, so outI does not advance.
                    continue entries;
                }
            }
            // After a repeated key, later pairs slide down to close the gap: for a=1, a=2, b=3,
            // b=3 moves into pair 1.
            if (outI < i) {
                entries[outKeyIndex] = key;
                entries[outKeyIndex ^ 1] = value;
            }
            outI++;
        }
        // A plain table means no keys were repeated; the three-element form tells the caller to
        // use the shorter size.
        return outI == size ? table : new Object[]{table, outI, duplicate};
    }

    /** The value paired with key in a table made by createTable, or null when key is absent. */
    public static Object lookup(Object table, Object[] entries, int size, int offset, Object key) {
        // checkEntry keeps null keys out of every table, so a null key misses at once.
        if (key == null) {
            return null;
        }
        if (size == 1) {
            return entries[offset].equals(key) ? entries[offset ^ 1] : null;
        }
        // With size 0, or with more than one pair but no table, nothing can be found.
        if (table == null) {
            return null;
        }
        int[] hashTable = (int[]) table;
        int mask = hashTable.length - 1;
        for (int h = smear(key.hashCode()); ; h++) {
            h &= mask;
            int keyIndex = hashTable[h];
            // An empty slot ends the probe, because an inserted key would have been placed there.
            if (keyIndex == -1) {
                return null;
            }
            if (key.equals(entries[keyIndex])) {
                return entries[keyIndex ^ 1];
            }
        }
    }

    /** Spreads the bits of a hash code so that nearby codes land in different slots. */
    public static int smear(int hashCode) {
        // Multiplies, rotates and multiplies again in long arithmetic, keeping the low 32 bits, so
        // high bits of the code also reach the low bits the mask keeps.
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
