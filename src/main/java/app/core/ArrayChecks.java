/*
 * checkElementsNotNull scans indexes 0 to length-1 and returns the same array when none is null.
 */
package app.core;

/** Checks on array contents. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws NullPointerException naming the index of the first null among the first length elements. */
    public static Object[] checkElementsNotNull(int length, Object[] array) {
        // A length greater than array.length throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
