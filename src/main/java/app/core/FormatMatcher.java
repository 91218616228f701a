/*
 * Compares every element with the first through Objects.equals, so null elements are allowed; an
 * empty list never reaches get(0) and gives true.
 */
package app.core;

import java.util.List;
import java.util.Objects;

/** True when every segment format in the list equals the first (rate, channels, bit rate). */
public final class FormatMatcher {
    private FormatMatcher() {
    }

    public static boolean allMatch(List<?> formats) {
        for (Object format : formats) {
            if (!Objects.equals(format, formats.get(0))) {
                return false;
            }
        }
        return true;
    }
}
