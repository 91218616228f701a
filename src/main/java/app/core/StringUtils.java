/*
 * Null-tolerant checks and slicing wrappers over StringsKt, plus pass-throughs to PathUtils and a
 * Compose Composer. On indexOf and lastIndexOf, bits of the defaults mask replace arguments with
 * fixed values.
 */
package app.core;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** Text checks and slicing helpers in the manner of Kotlin's string functions. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null counts as empty, so isEmpty(null) is true.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * Null counts as blank; otherwise the result is true when every char is whitespace, e.g. "
     * \t".
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        // Null text gives false before StringsKt is reached.
        return text != null && StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence part, boolean ignoreCase) {
        return contains(text, part, ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        // The 2 bit of defaults replaces startIndex with 0, and the 4 bit forces a case-sensitive
        // search. For example, defaults 6 searches the whole text case-sensitively, whatever
        // startIndex and ignoreCase say.
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int defaults) {
        return indexOf(text, c, startIndex, false, defaults);
    }

    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaults) {
        // The 2 bit of defaults starts the backward search at the last char. For example, "a.b.c"
        // with '.' and defaults 2 starts at 4 and returns 3. The search is always case-sensitive.
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? text.length() - 1 : startIndex, false);
    }

    public static int regionMatches(int startIndex, String text, String other, boolean ignoreCase) {
        // Returns the first index at or after startIndex where other occurs in text, or -1 when it
        // does not occur.
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence sanitize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, c);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String substringAfter(String text, String delimiter) {
        // When delimiter is absent, the whole text is returned. "a=b=c" with "=" gives "b=c", and
        // substringAfterLast gives "c".
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringAfterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(String text, char delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    public static String getBaseName(String fileName) {
        // Cuts at the last dot: "photo.tar.gz" gives "photo.tar", and a name without a dot comes
        // back whole.
        return StringsKt.substringBeforeLast(fileName, '.', fileName);
    }

    public static String truncate(int maxLength, String text) {
        // Keeps the first maxLength chars; shorter text comes back whole.
        return StringsKt.take(text, maxLength);
    }

    public static List<String> splitLines(CharSequence text) {
        // Splits on \r\n, \n and \r, so "a\r\nb" gives two lines.
        return StringsKt.lines(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String prefixed(Object value, String prefix) {
        // A null value becomes "null" through string concatenation.
        return prefix + value;
    }

    public static String prefixWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String getString(int resId) {
        return PathUtils.getString(resId, "getString(...)");
    }

    public static void showToast(int resId, String expression) {
        PathUtils.showToast(resId, expression);
    }

    public static void apply(int hash, Composer composer, int key, Function2 block) {
        // The hash is stored in the composer's remembered slot before block is handed to
        // composer.apply with key.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(key), block);
    }
}
