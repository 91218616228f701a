/*
 * Decodes a stored int back into a Priority through a SparseArray filled once, when the class
 * loads.
 */
package app.core;

import android.util.SparseArray;

/** Stored int values of event priorities: DEFAULT 0, VERY_LOW 1, HIGHEST 2. */
public final class PriorityTable {
    /**
     * A code outside 0..2 has no entry, so get returns null.
     */
    public static final SparseArray<Priority> byValue = new SparseArray<>();

    static {
        byValue.put(0, Priority.DEFAULT);
        byValue.put(1, Priority.VERY_LOW);
        byValue.put(2, Priority.HIGHEST);
    }

    private PriorityTable() {
    }
}
