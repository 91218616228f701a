/*
 * Thin helpers: string lookup through PathUtils, String.format with one argument, a builder seeded
 * with a path, and one hash-combining step.
 */
package app.core;

/** String resources, formatting and a path builder. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String getString(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }

    public static String requireString(int resId, String expression) {
        return PathUtils.getString(resId, expression);
    }

    public static String format(String format, Object arg) {
        // String.format uses the default locale, so digits and separators can differ between
        // devices.
        return String.format(format, arg);
    }

    public static StringBuilder newPathBuilder(String path) {
        return new StringBuilder(path);
    }

    public static int combineHash(int hash, int multiplier, String value) {
        // A null value adds 0. For example, hash 1, multiplier 31 and value "a" (hashCode 97) give
        // (1 + 97) * 31 = 3038.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
