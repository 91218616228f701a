/*
 * Static guards: checkArgument throws IllegalArgumentException with the given message when
 * expression is false, and checkNotNull throws NullPointerException for null, using a default
 * message in its one-argument form.
 */
package app.core;

public abstract class Preconditions {
    public static void checkArgument(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotNull(Object reference) {
        checkNotNull(reference, "Argument must not be null");
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
