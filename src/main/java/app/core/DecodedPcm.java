/*
 * Pairs a PCM buffer with the rate and channel count needed to read it, and can expose the buffer
 * as an input stream.
 */
package app.core;

import java.io.ByteArrayInputStream;

/** PCM decoded into memory: 16-bit little-endian samples with the sample rate and channel count they were decoded at. */
public final class DecodedPcm {
    public final byte[] data;
    public final int sampleRate;
    public final int channels;

    public DecodedPcm(byte[] data, int sampleRate, int channels) {
        this.data = data;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** A new stream over the whole buffer. */
    public ByteArrayInputStream toStream() {
        // The buffer is wrapped, not copied, so later changes to data show through. Each call
        // starts reading at offset zero.
        return new ByteArrayInputStream(data);
    }
}
