/*
 * Mutable descriptor with public fields and no checks; frameSize and frameRate are not derived
 * from the other fields.
 */
package app.core;

/** Format of a PCM stream: encoding, sample rate, bits per sample, channels, bytes per frame, frame rate, byte order. */
public final class PcmConfig {
    public PcmEncoding encoding;
    public float sampleRate;
    public int sampleSizeInBits;
    public int channels;
    public int frameSize;
    public float frameRate;
    public boolean bigEndian;
}
