/*
 * Immutable pair of sample rate and channel count with value equality; hashCode is sampleRate*31 +
 * channels, so (44100, 2) gives 1367102.
 */
package app.core;

public final class DecodeResult {

    public final int sampleRate;
    public final int channels;

    public DecodeResult(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) obj;
        return this.sampleRate == decodeResult.sampleRate && this.channels == decodeResult.channels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.channels) + (Integer.hashCode(this.sampleRate) * 31);
    }

    @Override
    public final String toString() {
        // channels and the closing ")" are handed to PathUtils.finish to complete the text.
        return PathUtils.finish(new StringBuilder("DecodeResult(sampleRate=").append(this.sampleRate).append(", channels="), this.channels, ")");
    }
}
