/*
 * Immutable pair of sample rate and channel count for raw PCM input; one shared constant covers
 * the usual case.
 */
package app.core;

/**
 * Marks a transcode source as headerless PCM and describes it. FfmpegTranscoder reads such a source as signed
 * 16-bit little-endian PCM at 24000 Hz mono ({@link #PCM_24K_MONO}).
 */
public final class InputFormat {
    /**
     * At 2 bytes per sample, this format carries 24000 × 1 × 2 = 48000 bytes per second.
     */
    public static final InputFormat PCM_24K_MONO = new InputFormat(24000, 1);

    public final int sampleRate;
    public final int channelCount;

    public InputFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    @Override
    public String toString() {
        return "InputFormat(s16le, " + sampleRate + " Hz, " + channelCount + " ch)";
    }
}
