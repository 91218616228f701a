/*
 * Every method hands its arguments straight to Kotlin's StringsKt, so Java callers get Kotlin's
 * prefix, suffix, replace and parse rules; nothing is stored and calls need no order.
 */
package app.core;

import kotlin.text.StringsKt;

/** Prefix, suffix, replace and number parsing helpers in the manner of Kotlin's string functions. */
public final class StringMatchers {
    private StringMatchers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * This is the same test as startsWith: true when text begins with prefix, with case folded
     * only when ignoreCase is true.
     */
    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * The ignoreCase argument is honored, so passing false gives a case-sensitive test.
     */
    public static boolean endsWithIgnoreCase(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /**
     * Returns null instead of throwing for text that is not a decimal int or that overflows one,
     * e.g. "2147483648".
     */
    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
