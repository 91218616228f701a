package app.core;

/** Starts a message: prefix, a number, suffix; callers append more. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(long value, String prefix, String suffix) {
        // For example, of(3, "id=", ";") returns a builder holding "id=3;", ready for more
        // appends.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
