/*
 * Builds a message from two numbers placed between three pieces of text.
 */
package app.core;

/** Builds a message of two numbers between three texts: first + a + second + b + third. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(int a, String first, int b, String second, String third) {
        // The numbers come before their texts in the argument list, for example concat(3, "Part ",
        // 5, " of ", "") returns "Part 3 of 5".
        return first + a + second + b + third;
    }
}
