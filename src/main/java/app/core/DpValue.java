/*
 * Wraps a float dp value. equals and hashCode use Float.compare and Float.hashCode, so NaN equals
 * NaN and 0f differs from -0f, and the two methods stay consistent. format prints NaN as
 * "Dp.Unspecified" and otherwise appends ".dp", so 4f becomes "4.0.dp". isEqualTo and approxEquals
 * both run the same exact comparison.
 */
package app.core;

/** A length in density-independent pixels. */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean isEqualTo(float a, float b) {
        return isEqual(a, b);
    }

    public static boolean approxEquals(float a, float b) {
        return isEqual(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue && isEqual(value, ((DpValue) other).value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
