/*
 * Joins the elements with the separator and adds no prefix, suffix or limit, and defaults is never
 * read. Example: [1, null, 3] with ", " gives "1, null, 3".
 */
package app.core;

/** Array joinToString with only the separator given (defaults names the parameters left at their defaults). */
public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public static String join(int defaults, CharSequence separator, Object[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }
}
