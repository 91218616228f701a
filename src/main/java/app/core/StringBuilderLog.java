/*
 * Finishes a message in a caller's StringBuilder and passes it to Logger3.
 */
package app.core;

/** Finishes a log line in a StringBuilder and writes it to the log. */
public final class StringBuilderLog {
    private StringBuilderLog() {
    }

    public static void appendAndLog(StringBuilder sb, String value) {
        // value is appended to sb itself, so the builder still holds the text after logging, and
        // reusing it repeats the earlier message.
        Logger3.log(sb.append(value).toString());
    }
}
