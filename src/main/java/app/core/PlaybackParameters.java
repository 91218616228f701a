/*
 * Adapts a media3 Timeline for the app: navigation calls pass straight through, and getWindow
 * copies a media3 window into the app's TimelineWindow.
 */
package app.core;

import androidx.media3.common.Timeline;

/** A player's timeline: the windows (media items) it holds, read through the media3 timeline. */
public final class PlaybackParameters {
    /**
     * Wraps the empty timeline, so isEmpty is true and there are no windows.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(Timeline.EMPTY);

    public final Timeline timeline;

    public PlaybackParameters(Timeline timeline) {
        this.timeline = timeline;
    }

    public boolean isEmpty() {
        return timeline.isEmpty();
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        // Delegates to media3, which returns C.INDEX_UNSET when the repeat mode leaves no next
        // window.
        return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffle);
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffle);
    }

    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // A fresh media3 window is allocated on each call; the caller's window is filled and
        // returned, so the caller can reuse it across calls.
        Timeline.Window source = timeline.getWindow(windowIndex, new Timeline.Window(), defaultPositionProjectionUs);
        androidx.media3.common.MediaItem item = source.mediaItem;
        // Only the uri is carried over, and an item with no local configuration leaves mediaItem
        // null. durationUs is in microseconds and the two start times are in milliseconds.
        window.mediaItem = item.localConfiguration == null ? null : MediaItem.fromUri(item.localConfiguration.uri);
        window.durationUs = source.durationUs;
        window.windowStartTimeMs = source.windowStartTimeMs;
        window.presentationStartTimeMs = source.presentationStartTimeMs;
        window.isDynamic = source.isDynamic;
        window.isSeekable = source.isSeekable;
        window.isLive = source.isLive();
        return window;
    }

    public Object getPeriod(Object periodUid, Object period) {
        // period must be a media3 Timeline.Period, or the cast fails.
        return timeline.getPeriodByUid(periodUid, (Timeline.Period) period);
    }
}
