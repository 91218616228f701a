/*
 * Three static guards that return normally when their condition holds and otherwise throw
 * IllegalArgumentException with a fixed message, so the parser fails early on a bad argument.
 */
package app.core;

/** Argument checks of the HTML parser; a failed check throws IllegalArgumentException. */
public final class Validate {
    private Validate() {
    }

    public static void isTrue(boolean value) {
        if (!value) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    public static void notEmpty(String value) {
        // Both null and "" fail; a whitespace-only string passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }
}
