/*
 * Sends player events to one of two hosts set by the constructor. A MainActivity host has its mini
 * player redrawn from its media controller. A ToolbarBinding host has its callback run when the
 * track ends. The media3 listener forwards to these same methods, so both event routes behave
 * alike.
 */
package app.core;

import androidx.media3.common.Player;

import com.ab.main.ui.module.frameset.main.MainActivity;

/**
 * Follows a player for a screen: for the main screen it refreshes the mini player whenever the
 * playing state or track changes; for a preview player holder it runs the holder's callback when
 * the track ends. media3 is the same listener for a media3 player.
 */
public final class PlayerListener implements PlayerEventListener {
    public final Object host;
    /**
     * Created once per instance, so adding and then removing the same PlayerListener on a
     * PreviewMediaPlayer reaches this same media3 object.
     */
    public final Player.Listener media3 = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            PlayerListener.this.onPlaybackStateChanged(playbackState);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlayerListener.this.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
            refreshMiniPlayer();
        }
    };

    public PlayerListener(MainActivity activity) {
        this.host = activity;
    }

    public PlayerListener(ToolbarBinding previewHolder) {
        this.host = previewHolder;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (host instanceof ToolbarBinding) {
            Object callback = ((ToolbarBinding) host).callback;
            // Only the ended state counts, and only when a callback is set; the callback must be a
            // CancelSignal or the cast throws.
            if (playbackState == Player.STATE_ENDED && callback != null) {
                ((CancelSignal) callback).invoke();
            }
        } else {
            refreshMiniPlayer();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        refreshMiniPlayer();
    }

    @Override
    public void onMediaItemTransition(int reason, MediaItem mediaItem) {
        refreshMiniPlayer();
    }

    private void refreshMiniPlayer() {
        if (host instanceof MainActivity) {
            MainActivity activity = (MainActivity) host;
            // The controller stays null until it is connected, so the refresh is skipped until
            // then; a ToolbarBinding host never reaches here.
            if (activity.mediaController != null) {
                activity.updateMiniPlayer(activity.mediaController);
            }
        }
    }
}
