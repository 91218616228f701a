/*
 * Builds a StringBuilder from parts, or joins two strings.
 */
package app.core;

/** Joins message pieces. */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String concat(String first, String second) {
        // Java concatenation turns null into "null", so concat(null, "x") is "nullx".
        return first + second;
    }
}
