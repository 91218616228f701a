/*
 * Keeps a private byte array that no caller can reach. fromBytes copies what it is given and
 * toByteArray hands out a fresh copy, so equality and hashing by content stay stable for the
 * object's whole life.
 */
package app.core;



import okio.ByteString;
import java.util.Arrays;

/** An immutable byte sequence (key material, type URLs); equal when the bytes are equal. */
public final class BytesConverter {
    private final byte[] data;

    private BytesConverter(byte[] data) {
        this.data = data;
    }

    /** A copy of the given bytes. */
    public static BytesConverter fromBytes(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        // Cloning here means later writes to the caller's array never change this value.
        return new BytesConverter(bytes.clone());
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BytesConverter && Arrays.equals(((BytesConverter) other).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte b : data) {
            // Each byte becomes two lowercase hex digits, high nibble first. The masks drop sign
            // extension, so byte -1 gives "ff" and 10 gives "0a".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.append(')').toString();
    }
}
