/*
 * An immutable pair stored as given, with no range check on either value.
 */
package app.core;

/** The sample rate and channel count probed from a source audio file. */
public final class SourceAudioFormat {
    public final int sampleRate;
    public final int channelCount;

    public SourceAudioFormat(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
