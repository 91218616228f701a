/*
 * Immutable pair of sample rate and channel count with value equality, so two instances with the
 * same format compare and hash alike and can serve as map keys.
 */
package app.core;

public final class AudioFormatContext {
    public final int sampleRate;
    public final int channels;

    public AudioFormatContext(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFormatContext)) {
            return false;
        }
        AudioFormatContext other = (AudioFormatContext) obj;
        if (this.sampleRate == other.sampleRate && this.channels == other.channels) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combined as sampleRate * 31 + channels, since Integer.hashCode returns the int itself:
        // 44100 Hz stereo gives 1367100 + 2 = 1367102.
        return Integer.hashCode(this.channels) + (Integer.hashCode(this.sampleRate) * 31);
    }

    @Override
    public final String toString() {
        return PathUtils.finish(new StringBuilder("AudioFormatContext(sampleRate=").append(this.sampleRate).append(", channels="), this.channels, ")");
    }

    /**
     * Both fields must be positive, so a (0, 0) context or one with a negative channel count is
     * rejected.
     */
    public final boolean isValid() {
        return this.sampleRate > 0 && this.channels > 0;
    }
}
