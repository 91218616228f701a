/*
 * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2. Values beyond the int range
 * clamp to Integer.MIN_VALUE or MAX_VALUE.
 */
package app.core;

/** Rounds a float to the nearest int, as Kotlin's roundToInt (NaN throws). */
public final class Rounding {
    private Rounding() {
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
