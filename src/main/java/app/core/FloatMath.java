/*
 * Kotlin-style rounding that rejects NaN, plus bounds checks that throw IndexOutOfBoundsException
 * naming the offending values.
 */
package app.core;

/** Float rounding and index checks. */
public final class FloatMath {
    private FloatMath() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2. Infinities saturate to
        // Integer.MAX_VALUE or Integer.MIN_VALUE.
        return Math.round(value);
    }

    public static int round(float value) {
        return roundToInt(value);
    }

    public static int toFixed(float value) {
        return roundToInt(value);
    }

    public static int checkIndex(int index, int size) {
        // Valid indices run from 0 to size - 1, so size 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkRange(int start, int end, int size) {
        // The range is half-open. For example, start 2, end 5, size 5 passes, and end 6 fails.
        // start == end is an empty range and passes.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
