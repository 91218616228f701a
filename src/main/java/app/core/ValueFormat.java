/*
 * One static formatter with no state.
 */
package app.core;

import java.util.Locale;

/** Number formatting for readable figures: digits grouped by thousands, e.g. 1234567 gives "1,234,567". */
public final class ValueFormat {
    private ValueFormat() {
    }

    public static String format(long value) {
        // Locale.US always uses a comma as separator, whatever the device locale; negatives keep
        // their sign, so -1234 gives "-1,234".
        return String.format(Locale.US, "%,d", value);
    }
}
