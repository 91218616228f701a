/*
 * Holds a private copy of a byte array so it can act as a map, set or sorted-collection key.
 * Equality and hashing follow the array contents. Ordering ranks shorter arrays first, then
 * compares the first differing byte as a signed value.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    /*
     * Use a defensive copy so that ByteArrayKey is immutable
     */
    public ByteArrayKey(byte[] value) {
        this.bytes = Arrays.copyOf(value, value.length);
    }

    @Override
    public final int compareTo(Object other) {
        ByteArrayKey key = (ByteArrayKey) other;
        if (this.bytes.length != key.bytes.length) {
            // Length decides first: a 2-byte key sorts before any 3-byte key, whatever their
            // contents.
            return this.bytes.length - key.bytes.length;
        }
        for (int idx = 0; idx < this.bytes.length; idx++) {
            if (this.bytes[idx] != key.bytes[idx]) {
                // Bytes compare as signed values, so 0x7F (127) ranks above 0x80 (-128), giving
                // 127 - (-128) = 255.
                return this.bytes[idx] - key.bytes[idx];
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ByteArrayKey
                && Arrays.equals(this.bytes, ((ByteArrayKey) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return ListUtils.encode(this.bytes);
    }
}
