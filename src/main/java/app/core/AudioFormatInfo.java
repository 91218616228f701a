/*
 * Holds a decoded stream's sample rate and channel count, derives the size of a 16-bit frame from
 * them, and compares instances by rate and channels only.
 */
package app.core;


public final class AudioFormatInfo {
    public int sampleRate;
    public int channels;
    /** Bytes of one 16-bit PCM frame (all channels). */
    public int bytesPerFrame;
    /** Duration in seconds, when known (0 otherwise). */
    public double duration;

    public AudioFormatInfo(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        // Each 16-bit sample takes two bytes, times the channel count; for example, stereo gives 2
        // * 2 = 4 bytes per frame.
        this.bytesPerFrame = channels * 2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioFormatInfo)) return false;
        AudioFormatInfo o = (AudioFormatInfo) other;
        // bytesPerFrame and duration are left out here, so two infos that differ only in duration
        // are equal.
        return this.sampleRate == o.sampleRate && this.channels == o.channels;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(sampleRate) * 31 + Integer.hashCode(channels);
    }

    @Override
    public String toString() {
        return "DecodeSession(sampleRate=" + sampleRate + ", channels=" + channels + ")";
    }
}
