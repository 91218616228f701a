/*
 * Read-only view over an int array, with equality, hashing and printing by value through
 * java.util.Arrays.
 */
package app.core;

import java.util.Arrays;

/**
 * An immutable list of ints (for example the compatible brands of an MP4 file). The array passed in is kept, so
 * callers hand over a copy.
 */
public final class IntList {
    /**
     * One shared empty instance serves all callers, since nothing here writes to the array.
     */
    public static final IntList EMPTY = new IntList(new int[0]);

    private final int[] values;

    public IntList(int[] values) {
        this.values = values;
    }

    public int size() {
        return values.length;
    }

    public boolean isEmpty() {
        return values.length == 0;
    }

    public int get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException.
        return values[index];
    }

    public int[] toArray() {
        // Returns a copy, so callers can't change the list's contents through the result.
        return values.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntList && Arrays.equals(values, ((IntList) o).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
