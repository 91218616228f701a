/*
 * Holds parsing state for an extractor and decodes big-endian integers from its input through a
 * shared 8-byte scratch buffer.
 */
package app.core;

import java.util.ArrayDeque;

public final class IntegerReader {
    public ExtractorSink extractor;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque stack = new ArrayDeque<>();
    public final ImagePlane reader = new ImagePlane();
    public int tagSize;
    public int elementState;
    public long contentSize;

    // Reads i bytes as a big-endian unsigned value
    public final long readBytesAsLong(ExtractorSource input, int i) {
        long j = 0;
        input.readFully(this.scratch, 0, i, false);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 stops bytes above 127 from sign-extending; e.g. bytes 0x01, 0x02
            // give 1*256+2 = 258, and i may be at most 8, the scratch length.
            j = (j << 8) | (this.scratch[i2] & 255);
        }
        return j;
    }
}
