/*
 * Immutable value pairing a sample rate with a channel count, compared, hashed and printed by both
 * fields.
 */
package app.core;

/**
 * 音频源格式信息，包含采样率和声道数。
 */
public final class SourceFormatInfo {
    public final int sampleRate;
    public final int channels;

    public SourceFormatInfo(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null.
        if (!(other instanceof SourceFormatInfo)) return false;
        SourceFormatInfo that = (SourceFormatInfo) other;
        return this.sampleRate == that.sampleRate && this.channels == that.channels;
    }

    @Override
    public int hashCode() {
        // A boxed Integer hashes to its own value, so 44100 Hz with 2 channels hashes to
        // 44100·31+2 = 1367102.
        int result = ((Integer) sampleRate).hashCode();
        result = 31 * result + ((Integer) channels).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SourceFormatInfo(sampleRate=" + sampleRate + ", channels=" + channels + ")";
    }
}
