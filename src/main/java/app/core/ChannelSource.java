/*
 * readSample fills the given format slot and sample buffer, steered by readFlags; skipSamples
 * moves the stream forward.
 */
package app.core;

/** A stream of samples for a renderer: whether data is ready, reading the next sample into a buffer, and skipping ahead. */
public interface ChannelSource {
    boolean isReady();

    int readSample(FormatSlot formatSlot, SampleBuffer buffer, int readFlags);

    int skipSamples(long timeUs);
}
