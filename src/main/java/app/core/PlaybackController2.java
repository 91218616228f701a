/*
 * Declares the full control surface of a media player: playlist editing, transport and seeking,
 * volume and output, tracks and cues, listeners and state queries, largely in androidx.media3
 * types. Only three methods have bodies: getPosition forwards to getCurrentPosition, and the two
 * analytics-listener hooks do nothing, so implementers need not supply them. Several operations
 * exist under more than one signature, such as seekTo by position alone or with a MediaItem and
 * setMediaItems with or without a start index and position, and each overload must be implemented
 * separately.
 */
package app.core;

import android.os.Looper;
import android.view.Surface;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlaybackController2 {
    long getCurrentPosition();

    long getDuration();

    /**
     * prepare, release and stop are separate from ensurePrepared, reset and resetPlayback declared
     * further down; every one needs its own implementation.
     */
    void prepare();

    void release();

    void stop();

    void play();

    void pause();

    int getPlaybackState();

    /**
     * Takes a volume and a boolean; the one-argument setDeviceVolume(int) near the end is a
     * distinct overload.
     */
    void setDeviceVolume(int i, boolean z);

    CueGroup getCurrentCues();

    void seekToNext();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    /**
     * Two ints mark a range; removeItems and removeRange further down take the same argument
     * shape.
     */
    void removeMediaItems(int i, int i2);

    void setPlayWhenReady(boolean z);

    boolean isPlaying();

    void setRepeatMode(int i);

    int getRepeatMode();

    void moveMediaItem(int i, int i2);

    /**
     * Three ints; moveItems further down has the same shape.
     */
    void moveMediaItems(int i, int i2, int i3);

    int getCurrentMediaItemIndex();

    /**
     * A range plus a List; replaceRange further down takes the same arguments.
     */
    void replaceMediaItems(int i, int i2, List list);

    /**
     * setMediaItems(List, int, long) and setMediaItemsFrom(List, int, long) share arguments yet
     * are separate methods.
     */
    void setMediaItems(List list);

    VideoSize getVideoSize();

    boolean isLoading();

    void seekToMediaItem(int i);

    void seekToPrevious();

    boolean getPlayWhenReady();

    TrackSelectionParameters getTrackSelectionParameters();

    /**
     * Takes a MediaItem and a long, unlike setMediaItem(MediaItem), which takes only the item.
     */
    void setMediaItemFrom(MediaItem mediaItem, long j);

    long getBufferedPosition();

    void setRepeatRange(int i, int i2);

    boolean getShuffleModeEnabled();

    void removeMediaItem(int i);

    void seekForward();

    void seekBack();

    void seekToNextMediaItem();

    void seekToPreviousMediaItem();

    void setVolume(float f);

    MediaMetadata getMediaMetadata();

    void addMediaItems(List list);

    void seekToDefaultPosition();

    long getContentPosition();

    void insertMediaItem(int i, MediaItem mediaItem);

    boolean isPlayingAd();

    MediaItem getCurrentMediaItem();

    /**
     * Takes an int, while getAvailableCommands returns the media3 Commands set.
     */
    boolean isCommandAvailable(int i);

    boolean isDeviceMuted();

    Looper getApplicationLooper();

    boolean hasNextMediaItem();

    void setMediaItem(MediaItem mediaItem);

    boolean hasPreviousMediaItem();

    void setShuffleModeEnabled(boolean z);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    Tracks getCurrentTracks();

    int getNextMediaItemIndex();

    void setVolumeLevel(int i);

    void clearMediaItems();

    void setPlaylistMetadata(MediaMetadata mediaMetadata);

    void setVideoScalingMode(int i);

    long getContentDuration();

    int getPreviousMediaItemIndex();

    /**
     * Pairs with removeListener; clearListeners is a separate method.
     */
    void addListener(PlayerEventListener playerEventListener);

    PlaybackParameters getPlaybackParameters();

    MediaMetadata getPlaylistMetadata();

    /**
     * One of three seek signatures, alongside seekTo(MediaItem, long) and seekToPosition(int,
     * long).
     */
    void seekTo(long j);

    boolean isCurrentMediaItemDynamic();

    void setPlaybackSpeed(float f);

    /**
     * A second overload near the end takes MediaMetadata instead, and setMediaOutput takes the
     * same argument types as this one.
     */
    void setAudioAttributes(AudioAttributes audioAttributes, boolean z);

    void setMediaItemsFrom(List list, int i, long j);

    boolean isCurrentMediaItemLive();

    IntSet getPlayerError();

    long getContentBufferedPosition();

    int getCurrentPeriodIndex();

    DeviceInfo getDeviceInfo();

    void removeListener(PlayerEventListener playerEventListener);

    int getBufferedPercentage();

    void setDeviceMuted(boolean z);

    MediaMetadata getAudioAttributes();

    void setVideoSurface(Surface surface);

    long getTotalBufferedDuration();

    boolean isCurrentMediaItemSeekable();

    boolean isBuffering();

    void setStreamType(int i);

    Timeline getCurrentTimeline();

    long getSeekForwardIncrement();

    int getDeviceVolume();

    long getSeekBackIncrement();

    void increaseDeviceVolume();

    long getMaxSeekToPreviousPosition();

    float getVolume();

    long getCurrentLiveOffset();

    void decreaseDeviceVolume();

    void seekToPosition(int i, long j);

    int getMediaItemCount();

    void insertMediaItems(int i, List list);

    Commands getAvailableCommands();

    /** The player position read by a session queue; the current position. */
    default long getPosition() {
        // Lets implementers supply only getCurrentPosition and still answer getPosition.
        return getCurrentPosition();
    }

    /** Registers a wrapped analytics listener with the player; players without analytics ignore it. */
    default void addAnalyticsListener(Object listener) {
    }

    void addItem(MediaItem mediaItem);

    void addItems(List list);

    /**
     * Paired with getParameters, which returns the same AnalyticsListener type.
     */
    void setParameters(AnalyticsListener parameters);

    void clearCues();

    void skipItem();

    void clearListeners();

    void clearVideoSurface();

    void ensurePrepared();

    AnalyticsListener getParameters();

    int getAudioSessionId();

    MediaSource2 getCurrentMediaSource();

    int getCurrentIndex();

    WindowedItems getClock();

    long getDurationMs();

    long getLastFrameTime();

    long getSeekPosition();

    int getRendererCount();

    MediaItem getCurrentItem();

    long getRenderTime();

    int getItemCount();

    Looper getPlaybackLooper();

    AudioAttributes getMediaOutput();

    int getPlaybackSuppressionReason();

    androidx.media3.exoplayer.trackselection.TrackSelector getTrackSelector();

    androidx.media3.exoplayer.source.TrackGroupArray getTrackGroups();

    long getTimeshiftPosition();

    TextComponent getTextComponent();

    PlaybackParameters getTimeline();

    MediaMetadata getCurrentAudioAttributes();

    boolean hasPrevious();

    boolean hasVideo();

    boolean isAdPlaying();

    boolean isCurrentWindowDynamic();

    boolean isEnded();

    boolean isPlayWhenReady();

    boolean isReleased();

    /**
     * Empty by default like addAnalyticsListener, so an implementation overriding one should
     * override both.
     */
    default void removeAnalyticsListener(Object listener) {
    }

    void flush();

    void insertAt(int i, List list);

    boolean isSeekable();

    void moveItems(int i, int i2, int i3);

    void removeItems(int i, int i2);

    void removeRange(int i, int i2);

    void replaceItem(int i, MediaItem mediaItem);

    void replaceRange(int i, int i2, List list);

    void reset();

    void resetPlayback();

    void resume();

    void rewind();

    void seekToWindow(int i);

    void setAudioSessionId(int i);

    void setDebugMode(boolean z);

    void setMediaOutput(AudioAttributes mediaOutput, boolean z);

    void setMediaSource(MediaSource2 mediaSource);

    void setPlaylist(List list);

    void setShuffle(boolean z);

    void setSpeed(float f);

    void setStreamState(int i, boolean z);

    void setTimeoutMs(long j);

    void start();

    void setAudioAttributes(MediaMetadata audioAttributes);

    void setMediaItems(List list, int i, long j);

    /**
     * Volume only, without the boolean of setDeviceVolume(int, boolean).
     */
    void setDeviceVolume(int i);

    void seekTo(MediaItem mediaItem, long j);
}
