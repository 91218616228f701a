/*
 * Keeps a cursor made of a byte index plus a bit index within that byte; the read, skip and seek
 * methods move it.
 */
package app.core;

/** Reads big-endian bit fields from a byte array up to a limit. */
public final class BitReader {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    public final int byteLimit;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Bits are taken most significant first: reading 3 bits of 10110100 from bit 0 gives
            // 101, which is 5. Asking for more than 32 bits shifts the earliest ones out of the
            // int.
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            skipBits(1);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int position = getBitPosition() + numBits;
        // Both offsets are recomputed from the absolute bit position: bit 6 plus 5 bits lands on
        // byte 1, bit 3.
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    public void seekBits(int bitPosition) {
        setPosition(bitPosition);
    }

    public void setPosition(int bitPosition) {
        byteOffset = bitPosition / 8;
        bitOffset = bitPosition % 8;
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    /** Byte position; the reader must be byte aligned. */
    public int getBytePosition() {
        return byteOffset;
    }

    public void skipBytes(int length) {
        // Leaves bitOffset unchanged, as readBytes also does.
        byteOffset += length;
    }

    /** Copies the next length bytes into the start of buffer. */
    public void readBytes(int length, byte[] buffer) {
        System.arraycopy(data, byteOffset, buffer, 0, length);
        byteOffset += length;
    }
}
