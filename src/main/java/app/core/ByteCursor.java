/*
 * Holds a read position and a limit over a byte source. One constructor fills every field for an
 * encoded audio buffer; the other keeps only the source.
 */
package app.core;

public final class ByteCursor {
    public int limit;

    public long position;

    public final Object source;

    public Object bytes;

    public int state;

    public ByteCursor(byte[] encoded, long skippedBytes, AudioFormat3 format, int sampleSize) {
        bytes = encoded;
        position = skippedBytes;
        source = format;
        // Starts in state 2; the other constructor leaves state at 0.
        state = 2;
        limit = sampleSize;
    }

    public ByteCursor(ByteSource bytes) {
        if (bytes != null) {
            source = bytes;

            return;
        }

        // throw null raises a NullPointerException, so a null source is rejected.
        throw null;
    }
}
