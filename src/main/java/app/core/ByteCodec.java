/*
 * Contract for copying length bytes of an array, starting at offset.
 */
package app.core;

/** Copies a range of a byte array. */
public interface ByteCodec {
    byte[] copy(byte[] data, int offset, int length);
}
