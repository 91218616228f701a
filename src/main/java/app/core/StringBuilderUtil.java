/*
 * Helpers that build a StringBuilder from parts and finish it with a float and a closing
 * character.
 */
package app.core;

/** Message building with StringBuilder (toString-style output). */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** A builder holding the parts in order; callers append more. */
    public static StringBuilder of(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Each part goes through append(Object), so null becomes "null": of("a", 1, null)
            // holds "a1null".
            sb.append(part);
        }
        return sb;
    }

    /** Appends value and the closing character and returns the finished text. */
    public static String appendAndFinish(StringBuilder sb, float value, char end) {
        // The float is printed by Float.toString, so 2f with ')' as end finishes as "2.0)".
        return sb.append(value).append(end).toString();
    }
}
