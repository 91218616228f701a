/*
 * A mutable window description that a filler overwrites field by field.
 */
package app.core;

/** One window (media item) of a timeline, filled in by PlaybackParameters.getWindow. */
public final class TimelineWindow {
    public MediaItem mediaItem;
    /**
     * Long.MIN_VALUE + 1 is the Media3 unset-time marker (C.TIME_UNSET), so an unfilled window
     * reads as unknown rather than zero.
     */
    public long durationUs = -9223372036854775807L;
    public long windowStartTimeMs = -9223372036854775807L;
    public long presentationStartTimeMs = -9223372036854775807L;
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isLive;

    /** True for a live window, where a previous position can still be reached. */
    public boolean isPreviousEnabled() {
        return isLive;
    }
}
