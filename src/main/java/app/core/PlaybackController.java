/*
 * Wraps a media3 MediaController behind a null-safe API. connect() builds the controller
 * asynchronously on the given looper, stores it in bridge and reports the outcome to
 * connectionFuture. Until then, and after the session drops, every read returns a neutral default
 * (0, null, false or the idle state) and every command is skipped. Callers should therefore wait
 * for connectionFuture before relying on results. Listener changes need only bridge to exist, not
 * a live connection.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.ab.main.ui.server.MusicPlayerService;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Controls the player of the media session it connects to. Every call goes through bridge, the
 * media3 controller that connect() builds (for the builder's session token, else the app's
 * MusicPlayerService); delegate and player are this controller.
 */
public class PlaybackController {
    public final Context context;
    public final Object builder;
    public final Bundle connectionHints;
    public final PlaybackControllerListener listener;
    public final Handler handler;
    /**
     * Receives the result of connect(); only an Mp4Result or a ControllerFuture is notified, and
     * any other object gets no callback.
     */
    public final Object connectionFuture;
    public final Object serviceConnector;
    public final PlaybackController delegate = this;
    public final PlaybackController player = this;
    public MediaController bridge;
    public Object state;
    /**
     * setVolume records the value here even while disconnected, in which case only this field
     * changes.
     */
    public float volume = 1.0f;

    public PlaybackController(Context context, Object builder, Bundle connectionHints, PlaybackControllerListener listener,
                              Looper looper, Object connectionFuture, Object serviceConnector) {
        this.context = context;
        this.builder = builder;
        this.connectionHints = connectionHints;
        this.listener = listener;
        // All connection callbacks are posted to this handler, so bridge is written on the looper
        // given here.
        this.handler = new Handler(looper);
        this.connectionFuture = connectionFuture;
        this.serviceConnector = serviceConnector;
    }

    /**
     * Starts connecting to the session on this controller's looper. When connected, bridge is set
     * and connectionFuture completes with this controller; a failed connection fails it.
     */
    public void connect() {
        SessionToken token = builder instanceof SessionToken
                ? (SessionToken) builder
                : new SessionToken(context, new ComponentName(context, MusicPlayerService.class));
        ListenableFuture<MediaController> future = new MediaController.Builder(context, token)
                .setConnectionHints(connectionHints)
                .setApplicationLooper(handler.getLooper())
                .setListener(new MediaController.Listener() {
                    @Override
                    public void onDisconnected(MediaController controller) {
                        if (listener != null) {
                            listener.onDisconnected(PlaybackController.this);
                        }
                    }
                })
                .buildAsync();
        // The listener runs only once the future is done, so get() returns at once instead of
        // blocking the looper.
        future.addListener(() -> {
            try {
                bridge = future.get();
                // Inside the lambda this is the outer PlaybackController, so the future yields
                // this wrapper, not the media3 controller.
                completeConnection(this, null);
            } catch (Exception e) {
                // get() wraps failures in an ExecutionException; passing its cause reports the
                // real reason, and an exception with no cause is passed as it is.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                completeConnection(null, cause);
            }
        }, handler::post);
    }

    /**
     * Exactly one of controller and failure is meaningful: a null failure means success.
     */
    private void completeConnection(Object controller, Throwable failure) {
        Object target = connectionFuture;
        if (target instanceof Mp4Result) {
            if (failure == null) {
                ((Mp4Result) target).onSuccess(controller);
            } else {
                ((Mp4Result) target).onError(failure);
            }
        } else if (target instanceof ControllerFuture) {
            if (failure == null) {
                ((ControllerFuture) target).set(controller);
            } else {
                ((ControllerFuture) target).setException(failure);
            }
        }
    }

    /**
     * Both checks are needed: bridge is null before the connection, and after a disconnect it
     * stays assigned while isConnected turns false.
     */
    private boolean connected() {
        return bridge != null && bridge.isConnected();
    }

    public boolean isLoaded() {
        return connected();
    }

    public boolean isReady() {
        return connected();
    }

    public boolean isActive() {
        return isPlaying();
    }

    public boolean isPlaying() {
        return connected() && bridge.isPlaying();
    }

    public int getMediaItemCount() {
        return connected() ? bridge.getMediaItemCount() : 0;
    }

    public int getItemCount() {
        return getMediaItemCount();
    }

    /** The session's current item as an app media item (id and title); null when there is none. */
    public MediaItem getCurrentItem() {
        if (!connected()) {
            return null;
        }
        androidx.media3.common.MediaItem item = bridge.getCurrentMediaItem();
        if (item == null) {
            return null;
        }
        MediaMetadataBuilder metadata = new MediaMetadataBuilder();
        metadata.title = item.mediaMetadata.title;
        metadata.artist = item.mediaMetadata.artist;
        metadata.albumTitle = item.mediaMetadata.albumTitle;
        // Only the id and the title, artist and album survive; the uri is dropped, so re-adding
        // the result through addMediaItem depends on the id being a path or a uri string.
        return new MediaItem(item.mediaId, null, null, null, new TrackMetadata(metadata), null);
    }

    /**
     * Adds an app media item to the session's queue. Its id is the file path (or uri) to play
     * unless it carries a local uri; the title goes into the media3 metadata.
     */
    public void addMediaItem(MediaItem item) {
        if (!connected()) {
            // Unlike the other commands, a dropped add is logged rather than skipped silently.
            AppLog.logWarning("The controller is not connected. Ignoring addMediaItem().");
            return;
        }
        bridge.addMediaItem(toMedia3(item));
    }

    static androidx.media3.common.MediaItem toMedia3(MediaItem item) {
        Uri uri = item.localConfiguration != null ? item.localConfiguration.uri : null;
        // An id starting with "/" becomes a file-scheme uri for that path, and any other non-empty
        // id is parsed as a uri. With no local uri and a null or empty id, the item has no uri.
        if (uri == null && item.mediaId != null && !item.mediaId.isEmpty()) {
            uri = item.mediaId.startsWith("/") ? Uri.fromFile(new java.io.File(item.mediaId)) : Uri.parse(item.mediaId);
        }
        MediaMetadata.Builder metadata = new MediaMetadata.Builder();
        if (item.metadata != null) {
            metadata.setTitle(item.metadata.title).setArtist(item.metadata.artist).setAlbumTitle(item.metadata.albumTitle);
        }
        return new androidx.media3.common.MediaItem.Builder()
                .setMediaId(item.mediaId == null ? "" : item.mediaId)
                .setUri(uri)
                .setMediaMetadata(metadata.build())
                .build();
    }

    public long getCurrentPosition() {
        return connected() ? bridge.getCurrentPosition() : 0L;
    }

    public int getPlaybackState() {
        // 1 is Player.STATE_IDLE, the state reported when no session is connected.
        return connected() ? bridge.getPlaybackState() : 1;
    }

    public PlaybackController getPlaybackInfo() {
        return this;
    }

    public void play() {
        if (connected()) {
            bridge.play();
        }
    }

    public void prepare() {
        if (connected()) {
            bridge.prepare();
        }
    }

    public void reset() {
        if (connected()) {
            // Only clears play-when-ready, which pauses playback without touching the queue or the
            // position.
            bridge.setPlayWhenReady(false);
        }
    }

    public void stop() {
        if (connected()) {
            bridge.stop();
        }
    }

    public void clearQueue() {
        if (connected()) {
            bridge.clearMediaItems();
        }
    }

    public void clearPlaylist() {
        clearQueue();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (connected()) {
            bridge.setVolume(volume);
        }
    }

    /**
     * index is a position in the session's queue, and positionMs is an offset within that item.
     */
    public void seekToItem(int index, long positionMs) {
        if (connected()) {
            bridge.seekTo(index, positionMs);
        }
    }

    public void seekTo(long positionMs) {
        if (connected()) {
            bridge.seekTo(positionMs);
        }
    }

    /**
     * Needs only a bridge, not a live connection. Listeners added before connect() finishes are
     * dropped, so add them after connectionFuture completes.
     */
    public void addListener(Object playerListener) {
        if (bridge != null) {
            bridge.addListener(media3(playerListener));
        }
    }

    public void removeListener(Object playerListener) {
        if (bridge != null) {
            bridge.removeListener(media3(playerListener));
        }
    }

    /** A screen's PlayerListener follows the media3 player through its media3 listener. */
    private static Player.Listener media3(Object playerListener) {
        // The wrapper's media3 field is read each time, so removeListener with the same
        // PlayerListener removes the listener that addListener added.
        return playerListener instanceof PlayerListener ? ((PlayerListener) playerListener).media3 : (Player.Listener) playerListener;
    }

    public void release() {
        // After release the session link is gone and connected() turns false, so later commands
        // are skipped.
        if (bridge != null) {
            bridge.release();
        }
    }
}
