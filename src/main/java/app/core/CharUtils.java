/*
 * Thin static wrappers over Kotlin's CharsKt; with ignoreCase true, equalsChar treats 'a' and 'A'
 * as equal.
 */
package app.core;

import kotlin.text.CharsKt;

/** Character helpers (Kotlin text semantics). */
public final class CharUtils {
    private CharUtils() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static boolean equalsChar(char a, char b, boolean ignoreCase) {
        return CharsKt.equals(a, b, ignoreCase);
    }
}
