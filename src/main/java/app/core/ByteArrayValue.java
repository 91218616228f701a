/*
 * A byte-string value backed directly by a byte array: byteAt and internalByteAt both index the
 * array, and size is its length. equals tries cheap tests first (identity, type, size and cached
 * hashes) and only then compares bytes one by one.
 */
package app.core;

public class ByteArrayValue extends ByteString2 {
    public final byte[] bytes;

    public ByteArrayValue(byte[] bArr) {
        // A hash of 0 means it has not been computed yet. equals only trusts cached hashes when
        // both are nonzero.
        this.hash = 0;
        // Calling getClass on a null array throws NullPointerException, so a null input fails here
        // rather than at the first read.
        bArr.getClass();
        this.bytes = bArr;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString2)) {
            return false;
        }
        if (size() != ((ByteString2) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // Other ByteString2 kinds are compared by calling their own equals with this object as the
        // argument.
        if (!(obj instanceof ByteArrayValue)) {
            return obj.equals(this);
        }
        ByteArrayValue byteArrayValue = (ByteArrayValue) obj;
        int i = this.hash;
        int i2 = byteArrayValue.hash;
        if (i != 0 && i2 != 0 && i != i2) {
            return false;
        }
        // Sizes are already known to be equal here, so the loop runs. For example, {1,2} against
        // {1,3} returns false at index 1, and {1,2} against {1,2} returns true.
        int size = size();
        if (size > byteArrayValue.size()) {
            throw new IllegalArgumentException("Length too large: " + size + size());
        } else if (size <= byteArrayValue.size()) {
            int i3 = 0;
            for (int i4 = 0; i4 < size; i4++) {
                if (this.bytes[i4] != byteArrayValue.bytes[i3]) {
                    return false;
                }
                i3++;
            }
            return true;
        } else {
            throw new IllegalArgumentException(PathUtils.format("Ran off end of other: 0, ", size, byteArrayValue.size(), ", "));
        }
    }

    @Override
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
