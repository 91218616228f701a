/*
 * Static helpers for byte array copying and concatenation, resizable list copies of arrays, and
 * two string joins.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers: copying, concatenation, lists and joining. */
public final class ByteArrays {
    /**
     * One shared zero-length array, which has no elements for callers to change.
     */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    /** Copies src[start, min(end, src.length)) into dest at destOffset. */
    public static byte[] copyInto(int destOffset, byte[] src, int start, byte[] dest, int end) {
        // The end is capped at src.length: a source of length 4 with start 1 and end 10 copies 3
        // bytes.
        System.arraycopy(src, start, dest, destOffset, Math.min(end, src.length) - start);
        return dest;
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static byte[] copyRange(byte[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        // copyOf makes an array of the combined length that starts with a, then b is copied after
        // it, so [1, 2] and [3] give [1, 2, 3].
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static <T> List<T> toList(T[] array) {
        // Wrapping in ArrayList gives a resizable, independent list, unlike the fixed-size view
        // from Arrays.asList.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static <T> ArrayList<T> toArrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    /** Each byte through the transform, joined without separator (for hex digests). */
    public static String joinToString(byte[] bytes, Action2 transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte is boxed and handed to transform; with ByteFormatter, the bytes 0x0f and
            // -1 give "0fff".
            sb.append(transform.invoke(b));
        }
        return sb.toString();
    }

    /** The elements joined with ", " (all joinToString defaults). */
    public static String joinToString(int defaults, Object unused, Object[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                // The separator goes before every element except the first, so ["a", 1, null]
                // gives "a, 1, null" and an empty array gives "".
                sb.append(", ");
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }
}
