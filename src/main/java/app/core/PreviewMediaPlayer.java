/*
 * Adapts a media3 ExoPlayer to the EventDispatcher player interface that the editing screens use.
 * Playlist calls convert app MediaItems into media3 items that keep only the media id and URI,
 * while position, seek and query calls go straight to the ExoPlayer. Listeners reach the ExoPlayer
 * only as PlayerListener.media3, so other listener types see no events. The other public fields
 * are bookkeeping that other player code sets and reads; they are not pushed into the ExoPlayer.
 * As media3 requires, calls must come from the thread of the ExoPlayer's application looper.
 */
package app.core;











import androidx.media3.common.Player.Commands;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Tracks;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.AudioAttributes;
import android.content.Context;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * The preview player of the editing screens: an ExoPlayer that the player operations go to. The
 * other fields are the bookkeeping the shared player code reads; the memory, crypto and remote
 * operations of the base class are not player operations and throw.
 */
public final class PreviewMediaPlayer extends EventDispatcher {
    public final ExoPlayer exoPlayer;
    public int repeatMode;
    public boolean shuffleEnabled;
    public Commands commands;
    /**
     * These increments are only stored here; getSeekBackIncrement and the other getters read the
     * ExoPlayer's own values, which can differ.
     */
    public long seekBackIncrementMs = 5000L;
    public long seekForwardIncrementMs = 15000L;
    public long maxSeekToPreviousPositionMs = 3000L;
    public MediaInfo metadata;
    public MediaMetadata mediaMetadata;
    public EventQueue queue;
    public Session2 session;
    public int pendingCount;
    public Object seekTarget;
    public boolean seekPending;
    public PositionRef current;
    public int currentWindow;
    public long currentPosition;
    public final ArrayList slots = new ArrayList();
    public final Object period = new androidx.media3.common.Timeline.Period();

    public PreviewMediaPlayer(Context context) {
        super(3);
        // The builder takes the calling thread's looper, or the main looper when that thread has
        // none, as the application looper, so construct this on the thread that will drive it.
        this.exoPlayer = new ExoPlayer.Builder(context).build();
    }

    private static androidx.media3.common.MediaItem toPlayerItem(MediaItem item) {
        // Only the media id and local URI survive the conversion; item.localConfiguration must be
        // non-null or this throws NullPointerException. Example: an item with id a and a file URI
        // becomes a media3 item with that same id and URI.
        return new androidx.media3.common.MediaItem.Builder().setMediaId(item.mediaId).setUri(item.localConfiguration.uri).build();
    }

    private static List<androidx.media3.common.MediaItem> toPlayerItems(List items) {
        List<androidx.media3.common.MediaItem> result = new ArrayList<>();
        // Every element must be a MediaItem or the cast throws; order is kept, and an empty list
        // gives an empty list.
        for (Object item : items) {
            result.add(toPlayerItem((MediaItem) item));
        }
        return result;
    }

    @Override
    public void setMediaSource(MediaSource2 mediaSource) {
        // Only the source's media item is used, so the source's own loading setup is not carried
        // over; the playlist becomes this one item.
        exoPlayer.setMediaItem(toPlayerItem(mediaSource.getMediaItem()));
    }

    @Override
    public void prepare() {
        // Needed after setting items, and again after stop, before playback can start.
        exoPlayer.prepare();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    @Override
    public void stop() {
        exoPlayer.stop();
    }

    /** Stops and drops the loaded track. */
    public void halt() {
        // stop keeps the playlist so prepare can reload it; clearing afterwards means a new item
        // must be set before the next prepare.
        exoPlayer.stop();
        exoPlayer.clearMediaItems();
    }

    @Override
    public void release() {
        // After release the ExoPlayer cannot be used again, so a new PreviewMediaPlayer is needed.
        exoPlayer.release();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // With a prepared item, true starts or resumes playback once it is ready; play and pause
        // set this same flag.
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    @Override
    public long getDuration() {
        return exoPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        // In milliseconds, like getDuration and getBufferedPosition; getDuration reports
        // C.TIME_UNSET while the length is unknown.
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return exoPlayer.getBufferedPosition();
    }

    @Override
    public int getCurrentIndex() {
        // Gives the same value as getCurrentMediaItemIndex; both read the ExoPlayer's current
        // index.
        return exoPlayer.getCurrentMediaItemIndex();
    }

    @Override
    public PlaybackParameters getTimeline() {
        // Wraps the current media3 timeline in a new PlaybackParameters on every call, so two
        // calls never return the same object.
        return new PlaybackParameters(exoPlayer.getCurrentTimeline());
    }

    /** Seeks within the loaded track, clamped to [0, durationMs] when the duration is known. */
    public void seekTo(long positionMs, long durationMs, boolean unused) {
        // Example: positionMs -500 becomes 0, and 90000 with durationMs 60000 becomes 60000; a
        // durationMs of 0 or below, as when the length is unknown, applies no upper clamp.
        long target = Math.max(0L, positionMs);
        exoPlayer.seekTo(durationMs > 0 ? Math.min(target, durationMs) : target);
    }

    public void updateTimeline() {
    }

    public void applySeek(PositionRef state, int timelineChangeReason, boolean discontinuity, Object discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason, boolean repeatCurrent) {
        this.current = state;
    }

    @Override
    public void play() {
        exoPlayer.play();
    }

    @Override
    public void setDeviceVolume(int i, boolean z) {
        // The flag only controls whether the system volume UI appears: true sends
        // VOLUME_FLAG_SHOW_UI and false sends no flags.
        exoPlayer.setDeviceVolume(i, z ? C.VOLUME_FLAG_SHOW_UI : 0);
    }

    @Override
    public CueGroup getCurrentCues() {
        return null;
    }

    @Override
    public void seekToNext() {
        exoPlayer.seekToNext();
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
    }

    @Override
    public void removeMediaItems(int i, int i2) {
        // Indices follow media3: i is inclusive and i2 exclusive.
        exoPlayer.removeMediaItems(i, i2);
    }

    @Override
    public void moveMediaItem(int i, int i2) {
        exoPlayer.moveMediaItem(i, i2);
    }

    @Override
    public void moveMediaItems(int i, int i2, int i3) {
        // Moves the range from i up to but not including i2 so that its first item lands at index
        // i3.
        exoPlayer.moveMediaItems(i, i2, i3);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return exoPlayer.getCurrentMediaItemIndex();
    }

    @Override
    public void replaceMediaItems(int i, int i2, List list) {
        // Replaces the range from i up to but not including i2 with the converted items, so the
        // same conversion limits apply.
        exoPlayer.replaceMediaItems(i, i2, toPlayerItems(list));
    }

    @Override
    public void setMediaItems(List list) {
        exoPlayer.setMediaItems(toPlayerItems(list));
    }

    @Override
    public void seekToMediaItem(int i) {
        // Starts item i at its default position instead of keeping the current position.
        exoPlayer.seekToDefaultPosition(i);
    }

    @Override
    public void seekToPrevious() {
        exoPlayer.seekToPrevious();
    }

    @Override
    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return null;
    }

    @Override
    public void setMediaItemFrom(MediaItem mediaItem, long j) {
        // j is the start position in milliseconds within that item.
        exoPlayer.setMediaItem(toPlayerItem(mediaItem), j);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return exoPlayer.getShuffleModeEnabled();
    }

    @Override
    public void removeMediaItem(int i) {
        exoPlayer.removeMediaItem(i);
    }

    @Override
    public void seekForward() {
        exoPlayer.seekForward();
    }

    @Override
    public void seekBack() {
        exoPlayer.seekBack();
    }

    @Override
    public void seekToNextMediaItem() {
        exoPlayer.seekToNextMediaItem();
    }

    @Override
    public void seekToPreviousMediaItem() {
        exoPlayer.seekToPreviousMediaItem();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return null;
    }

    @Override
    public void addMediaItems(List list) {
        exoPlayer.addMediaItems(toPlayerItems(list));
    }

    @Override
    public void seekToDefaultPosition() {
        exoPlayer.seekToDefaultPosition();
    }

    @Override
    public void insertMediaItem(int i, MediaItem mediaItem) {
        exoPlayer.addMediaItem(i, toPlayerItem(mediaItem));
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        androidx.media3.common.MediaItem item = exoPlayer.getCurrentMediaItem();
        // Rebuilds an app item from the URI alone, so the media id set in toPlayerItem is not
        // returned; the result is null when nothing is loaded or the item has no local URI.
        return item == null || item.localConfiguration == null ? null : MediaItem.fromUri(item.localConfiguration.uri);
    }

    @Override
    public boolean isDeviceMuted() {
        return exoPlayer.isDeviceMuted();
    }

    @Override
    public Looper getApplicationLooper() {
        return exoPlayer.getApplicationLooper();
    }

    @Override
    public boolean hasNextMediaItem() {
        return exoPlayer.hasNextMediaItem();
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        exoPlayer.setMediaItem(toPlayerItem(mediaItem));
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return exoPlayer.hasPreviousMediaItem();
    }

    @Override
    public void setShuffleModeEnabled(boolean z) {
        exoPlayer.setShuffleModeEnabled(z);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    }

    @Override
    public Tracks getCurrentTracks() {
        return null;
    }

    @Override
    public int getNextMediaItemIndex() {
        return exoPlayer.getNextMediaItemIndex();
    }

    @Override
    public void clearMediaItems() {
        exoPlayer.clearMediaItems();
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
    }

    @Override
    public long getContentDuration() {
        return exoPlayer.getContentDuration();
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return exoPlayer.getPreviousMediaItemIndex();
    }

    @Override
    public void addListener(PlayerEventListener playerEventListener) {
        if (playerEventListener instanceof PlayerListener) {
            // Only PlayerListener has a media3 form; any other listener is ignored here and in
            // removeListener. Removal passes the same media3 object, so it undoes the add.
            exoPlayer.addListener(((PlayerListener) playerEventListener).media3);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return null;
    }

    @Override
    public MediaMetadata getPlaylistMetadata() {
        return null;
    }

    @Override
    public void seekTo(long j) {
        exoPlayer.seekTo(j);
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return exoPlayer.isCurrentMediaItemDynamic();
    }

    @Override
    public void setPlaybackSpeed(float f) {
        // media3 keeps the current pitch and changes only the speed.
        exoPlayer.setPlaybackSpeed(f);
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean z) {
    }

    @Override
    public void setMediaItemsFrom(List list, int i, long j) {
        // i is the starting item index and j the start position in milliseconds within it.
        exoPlayer.setMediaItems(toPlayerItems(list), i, j);
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return exoPlayer.isCurrentMediaItemLive();
    }

    @Override
    public IntSet getPlayerError() {
        return null;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return null;
    }

    @Override
    public void removeListener(PlayerEventListener playerEventListener) {
        if (playerEventListener instanceof PlayerListener) {
            exoPlayer.removeListener(((PlayerListener) playerEventListener).media3);
        }
    }

    @Override
    public void setDeviceMuted(boolean z) {
        // Flags 0, so muting shows no system UI.
        exoPlayer.setDeviceMuted(z, 0);
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return exoPlayer.isCurrentMediaItemSeekable();
    }

    @Override
    public void setStreamType(int i) {
    }

    @Override
    public Timeline getCurrentTimeline() {
        return null;
    }

    @Override
    public long getSeekForwardIncrement() {
        return exoPlayer.getSeekForwardIncrement();
    }

    @Override
    public int getDeviceVolume() {
        return exoPlayer.getDeviceVolume();
    }

    @Override
    public long getSeekBackIncrement() {
        return exoPlayer.getSeekBackIncrement();
    }

    @Override
    public void increaseDeviceVolume() {
        // No flags are passed, so the system volume UI is not shown here or in
        // decreaseDeviceVolume.
        exoPlayer.increaseDeviceVolume(0);
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return exoPlayer.getMaxSeekToPreviousPosition();
    }

    @Override
    public long getCurrentLiveOffset() {
        return exoPlayer.getCurrentLiveOffset();
    }

    @Override
    public void decreaseDeviceVolume() {
        exoPlayer.decreaseDeviceVolume(0);
    }

    @Override
    public int getMediaItemCount() {
        return exoPlayer.getMediaItemCount();
    }

    @Override
    public void insertMediaItems(int i, List list) {
        // Inserts at index i and shifts later items; the converted items keep their order.
        exoPlayer.addMediaItems(i, toPlayerItems(list));
    }

    @Override
    public Commands getAvailableCommands() {
        return null;
    }

    @Override
    public void encryptData(Message4 message4) throws GeneralSecurityException {
        // These operations all throw the unchecked UnsupportedOperationException, so a caller that
        // catches only GeneralSecurityException or DecodeException will not catch it.
        throw new UnsupportedOperationException("encryptData is not a player operation");
    }

    @Override
    public void putBooleanField(Object obj, long j, boolean z) {
        throw new UnsupportedOperationException("putBooleanField is not a player operation");
    }

    @Override
    public void putDoubleField(Object obj, long j, double d) {
        throw new UnsupportedOperationException("putDoubleField is not a player operation");
    }

    @Override
    public void putFloatField(Object obj, long j, float f) {
        throw new UnsupportedOperationException("putFloatField is not a player operation");
    }

    @Override
    public void putByteField(Object obj, long j, byte b) {
        throw new UnsupportedOperationException("putByteField is not a player operation");
    }

    @Override
    public boolean getBooleanField(Object obj, long j) {
        throw new UnsupportedOperationException("getBooleanField is not a player operation");
    }

    @Override
    public double getDoubleField(Object obj, long j) {
        throw new UnsupportedOperationException("getDoubleField is not a player operation");
    }

    @Override
    public float getFloatField(Object obj, long j) {
        throw new UnsupportedOperationException("getFloatField is not a player operation");
    }

    @Override
    public void unbindRemote(ConnectEvent connectEvent) {
        throw new UnsupportedOperationException("unbindRemote is not a player operation");
    }

    @Override
    public Message4 decodeMessage(ByteString message2) throws DecodeException {
        throw new UnsupportedOperationException("decodeMessage is not a player operation");
    }

    @Override
    public Message4 transformResult(Message4 message4) {
        throw new UnsupportedOperationException("transformResult is not a player operation");
    }

    @Override
    public Object wrapValue(Object obj) {
        throw new UnsupportedOperationException("wrapValue is not a player operation");
    }

    @Override
    public void seekInternal(long j, int i, boolean z) {
        // -9223372036854775807 is media3's C.TIME_UNSET. When no position is given, the player
        // goes to the default start of item i; otherwise it seeks to j milliseconds in item i.
        // Example: j 5000 with i 2 seeks to 5 seconds into item 2.
        if (j == -9223372036854775807L) {
            exoPlayer.seekToDefaultPosition(i);
        } else {
            exoPlayer.seekTo(i, j);
        }
    }

    @Override
    public void bindRemote(ConnectEvent connectEvent, ValueProvider2 valueProvider2) {
        throw new UnsupportedOperationException("bindRemote is not a player operation");
    }

    @Override
    public void onNotificationClosed(CloseEvent closeEvent) {
        throw new UnsupportedOperationException("onNotificationClosed is not a player operation");
    }
}
