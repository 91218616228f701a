/*
 * Thin wrappers over Arrays.copyOfRange and System.arraycopy.
 */
package app.core;

import java.util.Arrays;

/** Byte array copies: a new array from a range, or a range copied into another array. */
public final class ByteArrayOps {
    private ByteArrayOps() {
    }

    public static byte[] copyOfRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }

    /** Copies source[start, end) into destination starting at destinationOffset; returns destination. */
    public static byte[] copyInto(int destinationOffset, byte[] source, int start, byte[] destination, int end) {
        // The destination offset comes first and the end last: copyInto(2, src, 1, dest, 3) copies
        // src[1] and src[2] into dest[2] and dest[3].
        System.arraycopy(source, start, destination, destinationOffset, end - start);
        return destination;
    }
}
