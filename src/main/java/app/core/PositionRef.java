/*
 * Holds final fields set once in the constructor; both positions are in microseconds, unlike the
 * millisecond positions that PreviewMediaPlayer returns from the ExoPlayer.
 */
package app.core;

/**
 * A player's playback state at one moment: its timeline (value and params are the same timeline), the playing
 * period (key), the requested start position and the current playback position, in microseconds.
 */
public final class PositionRef {
    public final PlaybackParameters value;
    public final PlaybackParameters params;
    public final EventKey key;
    /**
     * positionUs and playbackPositionUs are stored independently; the constructor does not check
     * that they agree.
     */
    public final long positionUs;
    public final long playbackPositionUs;

    public PositionRef(PlaybackParameters timeline, EventKey key, long positionUs, long playbackPositionUs) {
        this.value = timeline;
        this.params = timeline;
        this.key = key;
        this.positionUs = positionUs;
        this.playbackPositionUs = playbackPositionUs;
    }
}
