/*
 * Builds a StringBuilder from parts and finishes it with a string or a long.
 */
package app.core;

/** Builds messages from pieces. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Parts are appended in order through append(Object), so null parts appear as "null".
            sb.append(part);
        }
        return sb;
    }

    public static String appendTag(StringBuilder sb, String tagName, String end) {
        return sb.append(tagName).append(end).toString();
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder sb) {
        // The argument order differs from appendTag. For example, 42 and "ms" appended to "took "
        // give "took 42ms", and sb keeps the appended text.
        return sb.append(value).append(suffix).toString();
    }
}
