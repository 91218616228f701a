/*
 * A static helper that forwards to Guava's Preconditions and returns the index unchanged when
 * valid; checkIndex(2, 3) gives 2.
 */
package app.core;

import com.google.common.base.Preconditions;

/** Index checks of the immutable list copies. */
public final class DatabaseBuilder {
    private DatabaseBuilder() {
    }

    /** The index when it is within 0..size-1, else IndexOutOfBoundsException. */
    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
