package app.core;

/** Format of an audio file: sample rate, channels, duration and bit rate (the code reads each under several names). */
public final class AudioFileInfo {
    public final int sampleRate;
    public final int channels;
    public final int channelCount;
    public final double durationSeconds;
    public final double durationSec;
    public final double duration;
    public final long durationUs;
    public final long bitRate;
    public final long bitrate;
    /** Bits per PCM sample after decoding; the decoders produce 16-bit PCM. */
    public final int bitDepth = 16;
    public final int bitsPerSample = 16;

    public AudioFileInfo(int sampleRate, int channelCount, double durationSeconds, long bitRate) {
        this.sampleRate = sampleRate;
        this.channels = channelCount;
        this.channelCount = channelCount;
        this.durationSeconds = durationSeconds;
        this.durationSec = durationSeconds;
        this.duration = durationSeconds;
        this.durationUs = (long) (durationSeconds * 1_000_000d);
        this.bitRate = bitRate;
        this.bitrate = bitRate;
    }
}
