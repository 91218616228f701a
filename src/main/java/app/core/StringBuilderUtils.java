/*
 * Builds a StringBuilder from parts and finishes it with two strings.
 */
package app.core;

/** Message building with StringBuilder. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** A builder holding the parts in order; callers append more. */
    public static StringBuilder build(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Parts are appended in order, and a null part adds the text "null".
            sb.append(part);
        }
        return sb;
    }

    /** Appends value and end to sb and returns the finished text. */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        // A null value or end also becomes "null": appending "x" and null to "a" gives "axnull".
        return sb.append(value).append(end).toString();
    }
}
