/*
 * Static string helpers for messages.
 */
package app.core;

/** Message building for checks and logs. */
public final class TextHelper {
    private TextHelper() {
    }

    /** prefix + first + middle + second + suffix, e.g. "width(" 3 ") and height(" 4 ") must be >= 0". */
    public static String joinWithNumbers(int first, String prefix, int second, String middle, String suffix) {
        // The argument order differs from the output order: first follows prefix, and second
        // follows middle.
        return prefix + first + middle + second + suffix;
    }

    /** Logs the parts joined into one line. */
    public static void logJoined(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // append(Object) writes a null part as "null" and adds no separators, so each part
            // must carry its own spaces.
            line.append(part);
        }
        Logger3.log(line.toString());
    }
}
