/*
 * Reads big-endian ints and longs from a growable byte buffer, tracking a read position and a
 * limit that remaining() measures against.
 */
package app.core;

/** Reads big-endian numbers from a reusable byte buffer up to a limit. */
public final class ByteReader {
    public byte[] buffer;
    private int position;
    private int limit;

    public ByteReader(int capacity) {
        buffer = new byte[capacity];
        limit = capacity;
    }

    /** Rewinds to the start and sets the limit, growing the buffer when needed. */
    public void reset(int limit) {
        // A larger array replaces the old one without copying, so earlier contents are lost; a
        // smaller limit keeps the current buffer.
        if (buffer.length < limit) {
            buffer = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int remaining() {
        return limit - position;
    }

    public void skip(int bytes) {
        position += bytes;
    }

    public int readInt() {
        // Bytes 00 00 01 02 give 258; reads index the buffer directly, so callers check
        // remaining() first.
        int value = (buffer[position] & 0xff) << 24 | (buffer[position + 1] & 0xff) << 16
                | (buffer[position + 2] & 0xff) << 8 | (buffer[position + 3] & 0xff);
        position += 4;
        return value;
    }

    public long readUnsignedInt() {
        // The mask stops sign extension, so bytes FF FF FF FF give 4294967295, not -1.
        return readInt() & 0xffffffffL;
    }

    public long readLong() {
        // Java evaluates operands left to right, so the first four bytes become the high word.
        return readUnsignedInt() << 32 | readUnsignedInt();
    }
}
