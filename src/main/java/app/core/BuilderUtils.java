/*
 * Starts a StringBuilder with two strings already appended, in argument order.
 */
package app.core;

/** A string builder that starts with two texts, for the caller to go on appending. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
