/*
 * Joins the four parts with no spacing of its own, so prefix and separator must carry any spaces.
 */
package app.core;

/** Text of a range check failure: prefix, first value, separator, second value ("endIndex < beginIndex: 3 < 5"). */
public final class RangeText {
    private RangeText() {
    }

    public static String format(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
}
