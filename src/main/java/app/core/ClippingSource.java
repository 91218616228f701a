/*
 * Holds the settings of one clipped media item as public final fields, set once by the full
 * constructor. The no-argument constructor passes empty defaults to it, and no constructor checks
 * the values.
 */
package app.core;

/** A media item clipped to a duration: the item, the clip flags, the clipped length and the frame rate mode. */
public final class ClippingSource {
    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final boolean flattenForSlowMotion;
    public final boolean removeVideo;
    public final long durationUs;
    public final int frameRate;
    public final FrameRateMode frameRateMode;

    public ClippingSource() {
        // Defaults are no media item, all three flags off, zero duration, frame rate -2147483647
        // and no frame rate mode.
        this(null, false, false, false, 0L, -2147483647, null);
    }

    public ClippingSource(MediaItem mediaItem, boolean removeAudio, boolean flattenForSlowMotion, boolean removeVideo,
            long durationUs, int frameRate, FrameRateMode frameRateMode) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.flattenForSlowMotion = flattenForSlowMotion;
        this.removeVideo = removeVideo;
        this.durationUs = durationUs;
        this.frameRate = frameRate;
        this.frameRateMode = frameRateMode;
    }
}
