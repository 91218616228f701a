/*
 * Static helpers: asList returns the fixed-size Arrays.asList view backed by the array, and
 * joinToString defers to ByteArrays. The two throw methods always raise ArithmeticException with a
 * fixed message.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

/** Array and index helpers of the Kotlin standard library, for Java callers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static String joinToString(byte[] bytes, Action2 transform) {
        return ByteArrays.joinToString(bytes, transform);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
