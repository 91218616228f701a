/*
 * Orders two strings by code unit, so "Z" sorts before "a".
 */
package app.core;

/** Lexicographic order of strings (by UTF-16 code units). */
public final class StringOrder {
    private StringOrder() {
    }

    public static int compare(String a, String b) {
        return a.compareTo(b);
    }
}
