/*
 * Declares a broad player surface in one interface: editing the playlist (add, insert, move,
 * remove and replace items), reading position, timeline and track state, switching outputs and
 * audio settings, and managing analytics listeners. Implementations hold all behaviour, since the
 * interface has no defaults or state. Several accessors return types that their names do not
 * suggest, so when calling them go by the signature rather than the name.
 */
package app.core;





import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import android.os.Looper;

import java.util.List;

/** The player operations EventDispatcher offers beyond PlaybackController2 (list edits, timeline, outputs). */
public interface Playable {
    void addAnalyticsListener(PlayerEventListener listener);

    void addItem(MediaItem mediaItem);

    void addItems(List list);

    void setParameters(AnalyticsListener parameters);

    void clearCues();

    void skipItem();

    void clearListeners();

    void clearVideoSurface();

    void ensurePrepared();

    /**
     * getParameters and setParameters exchange an AnalyticsListener, not playback settings.
     */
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

    /**
     * getMediaOutput and setMediaOutput carry platform audio attributes, while
     * getCurrentAudioAttributes and setAudioAttributes carry media metadata; the two pairs are not
     * interchangeable.
     */
    AudioAttributes getMediaOutput();

    int getPlaybackSuppressionReason();

    TrackSelector getTrackSelector();

    TrackGroupArray getTrackGroups();

    long getTimeshiftPosition();

    TextComponent getTextComponent();

    /**
     * Returns the PlaybackParameters wrapper, which is a read view over a media3 Timeline (windows
     * and next or previous index), not speed or pitch settings.
     */
    PlaybackParameters getTimeline();

    MediaMetadata getCurrentAudioAttributes();

    boolean hasPrevious();

    boolean hasVideo();

    boolean isAdPlaying();

    boolean isCurrentWindowDynamic();

    boolean isEnded();

    boolean isPlayWhenReady();

    boolean isReleased();

    boolean isSeekable();

    void moveItems(int i, int i2, int i3);

    void setPlaybackSpeedAt(int i, float f);

    void removeAnalyticsListener(PlayerEventListener playerEventListener);

    void removeItems(int i, int i2);

    void removeRange(int i, int i2);

    void replaceItem(int i, MediaItem mediaItem);

    void replaceRange(int i, int i2, List list);

    void reset();

    void resetPlayback();

    void resume();

    void rewind();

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

    void seekToWindow(int i);

    void insertAt(int i, List list);

    void flush();

    void setAudioAttributes(MediaMetadata audioAttributes);

    void setMediaItems(List list, int i, long j);

    void setDeviceVolume(int i);

    void seekTo(MediaItem mediaItem, long j);
}
