package app.core;

/** Result of a PCM decode: the sample rate (Hz) and channel count the PCM was written with. */
public final class DecodeRequest {
    public final int sampleRate;
    public final int channels;

    public DecodeRequest(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public String toString() {
        return "DecodeRequest(sampleRate=" + sampleRate + ", channels=" + channels + ")";
    }
}
