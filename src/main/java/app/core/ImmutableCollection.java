/*
 * Abstract serializable collection base; its static chooseTableSize picks power-of-two sizes for
 * open-addressing hash tables.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;

/** Base of the read-only collections and views of the immutable maps; mutators throw. */
public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * Power-of-two hash table size for setSize elements, kept under a 0.7 load factor; for
     * example 5 elements give 8 slots and 6 give 16.
     */
    public static int chooseTableSize(int setSize) {
        // Sizes 0, 1 and 2 all become 2 and yield 4 slots: highestOneBit(1) << 1 is 2, and since
        // 1.4 < 2 the loop doubles it once.
        setSize = Math.max(setSize, 2);
        if (setSize < 751619276) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * 0.7d < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Between the first branch's limit and 2^30 - 1 elements the answer is 2^30, the largest
        // power of two an int holds; larger sizes throw.
        if (setSize >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }
}
