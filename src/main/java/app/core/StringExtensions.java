/*
 * Checks strings for blankness and cuts them to a prefix.
 */
package app.core;

/** Null-safe string checks and cuts for log lines. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        // trim strips every character up to U+0020, so "\t\n" counts as blank, while other Unicode
        // spaces such as U+2003 do not.
        return text == null || text.trim().isEmpty();
    }

    /** The first count characters of text (all of it when shorter). */
    public static String prefix(int count, String text) {
        // A count equal to or above the length returns text itself: prefix(5, "abc") is "abc", and
        // prefix(2, "abc") is "ab".
        return text.length() <= count ? text : text.substring(0, count);
    }
}
