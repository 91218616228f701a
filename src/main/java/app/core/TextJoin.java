/*
 * Static string helpers.
 */
package app.core;

/** Builds messages around a number. */
public final class TextJoin {
    private TextJoin() {
    }

    /** prefix + value + suffix. */
    public static String wrapped(int value, String prefix, String suffix) {
        // For example, wrapped(5, "(", ")") gives "(5)", and numbered(2, "page ") gives "page 2".
        return prefix + value + suffix;
    }

    /** prefix + value. */
    public static String numbered(int value, String prefix) {
        return prefix + value;
    }
}
