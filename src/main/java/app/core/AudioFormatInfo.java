package app.core;

public final class AudioFormatInfo {
    public int sampleRate;
    public int channels;

    public AudioFormatInfo(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioFormatInfo)) return false;
        AudioFormatInfo o = (AudioFormatInfo) other;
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
