/*
 * Keeps an array, an offset and a limit as final fields; the constructor stores the array
 * reference, not a copy.
 */
package app.core;

/** The part of a backing array that a buffer covers: the array, the offset of its first byte and its limit. */
public final class BufferSlice {
    public final byte[] array;
    public final int offset;
    public final int limit;

    public BufferSlice(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
