/*
 * Two static helpers that join a text and an int by plain concatenation.
 */
package app.core;

/** Builds error messages that put a number after a text. */
public final class ErrorText {
    private ErrorText() {
    }

    /** prefix followed by value, e.g. ("beginIndex < 0: ", -1) gives "beginIndex < 0: -1". */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding prefix, value and then suffix, for the caller to go on appending. */
    public static StringBuilder startBuilder(int value, String prefix, String suffix) {
        // For example, (5, 'index ', ' of ') leaves 'index 5 of ' in the builder for the caller to
        // finish.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
