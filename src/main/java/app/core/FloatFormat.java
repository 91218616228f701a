/*
 * Formats with Locale.ROOT, so the decimal point is always '.', for example 3.14159f gives "3.1".
 */
package app.core;

import java.util.Locale;

/** Formats floats with one decimal for toString output. */
public final class FloatFormat {
    private FloatFormat() {
    }

    public static String format(float value) {
        // NaN and infinities keep Float's own text, "NaN" or "Infinity", instead of going through
        // the format pattern.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
