/*
 * Turns a float into its shortest decimal text through BigDecimal.
 */
package app.core;

import java.math.BigDecimal;

/** Number text without trailing zeros (1.50 gives "1.5", 2.0 gives "2"). */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatTrimmed(float value) {
        // For 10f, Float.toString gives "10.0", stripTrailingZeros makes 1E+1, and toPlainString
        // prints "10" rather than exponent form.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
