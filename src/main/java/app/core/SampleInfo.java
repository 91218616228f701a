/*
 * Immutable record of one media sample's presentation time, key-frame flag and track index.
 */
package app.core;

public final class SampleInfo {
    public final long presentationTimeUs;
    public final boolean isKeyFrame;
    public final int trackIndex;

    public SampleInfo(long presentationTimeUs, int flags, boolean isKeyFrame) {
        this.presentationTimeUs = presentationTimeUs;
        this.isKeyFrame = isKeyFrame;
        // The second constructor argument, named flags, is stored as trackIndex.
        this.trackIndex = flags;
    }
}
