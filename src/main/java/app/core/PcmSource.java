/*
 * Bundles the values needed to encode raw PCM. The constructor sets all five once and checks none
 * of them, so zero or negative values pass through unchanged.
 */
package app.core;

/** Raw PCM to encode: its format, the target bit rate, the expected byte count and the output path. */
public final class PcmSource {
    public final int sampleRate;
    public final int channels;
    public final int bitRate;
    public final long estimatedBytes;
    public final String path;

    public PcmSource(int sampleRate, int channels, int bitRate, long estimatedBytes, String path) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitRate = bitRate;
        this.estimatedBytes = estimatedBytes;
        this.path = path;
    }
}
