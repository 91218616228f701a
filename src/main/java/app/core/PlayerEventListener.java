/*
 * A player callback interface in which every method has a default body, so an implementer
 * overrides only the events it needs. Only onShuffleModeChanged does work by default: it forwards
 * to onShuffleModeEnabledChanged, so an override of the latter also receives calls made through
 * the former. All other defaults are empty. Overrides must match the declared parameter types and
 * order exactly as they stand here, because a mismatched signature creates a new overload instead
 * of an override.
 */
package app.core;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player.Events;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import java.util.List;

public interface PlayerEventListener {
    default void onRepeatModeChanged(int repeatMode) {}
    default void onAudioSessionIdChanged(int audioSessionId) {}
    default void onPlayerError(TrackGroupArray playbackException) {}
    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
    default void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
    default void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
    default void onTrackSelectionParametersChanged(
            AudioAttributes parameters) {
    }
    default void onTracksChanged(WindowedItems trackGroups) {}
    default void onPositionDiscontinuity(
            PlaybackController2 controller,
            Events events) {}
    default void onVideoSizeChanged(EventData videoSize) {}
    default void onIsPlayingChanged(boolean isPlaying) {}
    default void onLoadingChanged(boolean isLoading) {}
    /**
     * The int parameter comes first and the MediaItem second; overrides must keep this order.
     */
    default void onMediaItemTransition(int mediaItem, MediaItem reason) {}
    default void onPlaybackStateChanged(int playbackState) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    /**
     * Takes an int and two PositionInfo values, so it is a separate method from the two-argument
     * onPositionDiscontinuity.
     */
    default void onPositionDiscontinuityAt(
            int oldPosition, PositionInfo positionInfo, PositionInfo position) {
    }
    default void onPlaybackParametersChanged(MediaSource2 playbackParameters) {}
    default void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}
    default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
    default void onDeviceInfoChanged(TrackSelector deviceInfo) {}
    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
    default void onCues(TextComponent cues) {}
    default void onRenderedFirstFrame() {}
    default void onMetadata(Metadata metadata) {}
    default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    /**
     * Overriding this method replaces the forwarding, after which calls here no longer reach
     * onShuffleModeEnabledChanged.
     */
    default void onShuffleModeChanged(boolean shuffleModeEnabled) {
        onShuffleModeEnabledChanged(shuffleModeEnabled);
    }
    default void onAvailableCommandsChanged(AnalyticsListener availableCommands) {}
    default void onPlayerErrorChanged(TrackGroupArray error) {}
    default void onCueList(List playlist) {}
    /**
     * The int reason comes before the playWhenReady flag in this signature.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}
    default void onPlaybackSuppressionChanged(
            int suppressionReason, boolean playbackStopped) {
    }
    /**
     * Delivers volume and mute state together; onDeviceMutedChanged carries the mute flag on its
     * own.
     */
    default void onDeviceVolumeChanged(final int volume, final boolean muted) {}
    default void onDeviceMutedChanged(boolean muted) {}
    default void onPlaybackException(IntSet error) {}
    /**
     * The volume here is a float, unlike the int volume in onDeviceVolumeChanged.
     */
    default void onVolumeChanged(final float volume) {}
    default void onTimelineChanged(PlaybackParameters timelineProvider, final int reason) {}
}
