/*
 * Cursor over a byte array that decodes big-endian and little-endian integers and strings while
 * advancing position toward limit. data, bytes and buffer are set together by setData, so within
 * this class they name the same array. Seeking methods go through setPosition and throw outside 0
 * to limit. The read methods index the array directly, so callers must keep reads within limit
 * themselves.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/** A byte array read front to back: big-endian numbers, strings and raw bytes up to limit. */
public final class FlvReader {
    public byte[] data;
    public byte[] bytes;
    public byte[] buffer;
    public int position;
    public int limit;

    public FlvReader() {
        this(new byte[0], 0);
    }

    public FlvReader(int limit) {
        this(new byte[limit], limit);
    }

    public FlvReader(byte[] data) {
        this(data, data.length);
    }

    public FlvReader(byte[] data, int limit) {
        setData(data);
        this.limit = limit;
    }

    private void setData(byte[] array) {
        this.data = array;
        this.bytes = array;
        this.buffer = array;
    }

    /** Makes room for limit bytes (dropping the content if the array is replaced) and rewinds. */
    public void ensureCapacity(int limit) {
        // An array that is already big enough is kept with its bytes; only a larger limit
        // allocates a fresh, zeroed array.
        if (data.length < limit) {
            setData(new byte[limit]);
        }
        this.limit = limit;
        this.position = 0;
    }

    void growTo(int capacity) {
        if (capacity > data.length) {
            // Unlike ensureCapacity, growing copies the old bytes and leaves position and limit
            // alone.
            setData(java.util.Arrays.copyOf(data, capacity));
        }
    }

    public int remaining() {
        return limit - position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " out of [0, " + limit + "]");
        }
        this.position = position;
    }

    public void seekTo(int position) {
        setPosition(position);
    }

    public void reset(int position) {
        setPosition(position);
    }

    public void skip(int count) {
        // Negative counts move backwards; any target outside 0 to limit throws without moving.
        setPosition(position + count);
    }

    public void skipBytes(int count) {
        skip(count);
    }

    public void discard(int count) {
        skip(count);
    }

    public void skipInt() {
        skip(4);
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public void readInto(byte[] target, int offset, int length) {
        readBytes(target, offset, length);
    }

    public void readFully(byte[] target, int offset, int length) {
        readBytes(target, offset, length);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Reads the one-byte version field that leads a box. */
    public int getOffset() {
        return readUnsignedByte();
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readMagic() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // The first byte lands in the sign bit, so values from 0x80 upward read as negative;
        // readUnsignedInt widens the result to avoid that.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        // Each half is widened unsigned first, so a set top bit in the low word cannot spill into
        // the high word.
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    public long readLongLe() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Byte i is shifted left 8·i bits, so bytes 01 02 followed by zeros give 0x0201.
            value |= ((long) readUnsignedByte()) << (8 * i);
        }
        return value;
    }

    /** Reads a 28-bit integer stored as four 7-bit bytes. */
    public int readSyncSafeInt() {
        // Bytes 00 00 02 01 give 2·128 + 1 = 257.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public String readString(int length, java.nio.charset.Charset charset) {
        String value = new String(data, position, length, charset);
        position += length;
        return value;
    }

    /** Reads a NUL-terminated UTF-8 string, or null when no bytes are left. */
    public String readString() {
        if (bytesLeft() == 0) {
            return null;
        }
        int end = position;
        // The scan stops at a NUL or at limit. With "ab\0c" from position 0 and limit 4 it returns
        // "ab" and leaves position at 3.
        while (end < limit && data[end] != 0) {
            end++;
        }
        String value = new String(data, position, end - position, StandardCharsets.UTF_8);
        // Steps over the NUL when there is one; without one, position stops at limit.
        position = end < limit ? end + 1 : end;
        return value;
    }
}
