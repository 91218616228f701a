/*
 * Static helpers that each set one field on Android media metrics builders, for playback metrics,
 * playback state events and track change events. The two player identity setters return the
 * builder for chaining. The rest return void and change the builder passed in, so callers keep
 * their own reference and call build themselves.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

// ============================================================
// MediaMetricsBuilders - MediaMetrics事件构建器合并类
// ============================================================

public abstract class MediaMetricsBuilders {
    // PlaybackMetrics.Builder
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        // Both identity strings are literals, so every metrics record built through these helpers
        // reports the same player name and version.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.4.1");
    }

    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    // PlaybackStateEvent.Builder
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        // Returns a fresh, empty builder on each call, so nothing is shared between calls.
        return new PlaybackStateEvent.Builder();
    }

    // TrackChangeEvent.Builder
    public static void applyTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void applyTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyDefaultTrackState(TrackChangeEvent.Builder builder) {
        // Writes the fixed state value 1 and takes no parameter, unlike the other setters, which
        // forward a caller value.
        builder.setTrackState(1);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
}
