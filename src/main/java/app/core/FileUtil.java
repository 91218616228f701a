/*
 * Null-tolerant text checks and small string helpers for names and paths, plus a build-type gate
 * for keeping temporary work files.
 */
package app.core;

import com.ab.main.BuildConfig;

/** Text checks and small string cuts used on file names and paths. */
public final class FileUtil {
    private FileUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // Null counts as blank, and so does text made only of whitespace.
        return text == null || text.toString().isBlank();
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // Compares suffix against the tail of text. A suffix longer than text gives a negative
        // offset, and regionMatches then returns false.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** Kotlin indexOf with defaults: mask bit 2 defaults startIndex to 0, bit 4 ignoreCase to false. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        // With bit 2 set, the passed startIndex is ignored. Otherwise a negative start is clamped
        // to 0.
        int start = (mask & 2) != 0 ? 0 : Math.max(startIndex, 0);
        // Bit 4 forces a case-sensitive search even when ignoreCase is true. For example, mask 4
        // with ignoreCase true searches with case.
        boolean ignore = (mask & 4) == 0 && ignoreCase;
        if (!ignore) {
            // String.indexOf returns -1 by itself when start is past the end.
            return text.toString().indexOf(other, start);
        }
        // The case-insensitive path tries every start at which other still fits. An empty other
        // matches at start, and a start past the end returns -1.
        for (int i = start; i <= text.length() - other.length(); i++) {
            if (text.toString().regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static String lastSegment(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        // "a/b/c.mp3" with "/" gives "c.mp3". Text without the delimiter comes back whole.
        return index < 0 ? text : text.substring(index + delimiter.length());
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** Debug builds keep temporary work files for inspection. */
    public static boolean isRetained(String path) {
        // Release builds always get false. Debug builds get true for any non-null path.
        return BuildConfig.DEBUG && path != null;
    }
}
