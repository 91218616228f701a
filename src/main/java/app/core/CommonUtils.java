/*
 * Joins any values into one string and can log such a joined string as a warning.
 */
package app.core;

/** Small text helpers: joining parts into one string, and logging such a joined warning. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder.append(Object) writes "null" for a null part, so a null part never
            // fails the join.
            sb.append(part);
        }
        return sb.toString();
    }

    public static void w(Object... parts) {
        Logger3.warn(join(parts));
    }
}
