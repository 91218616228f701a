/*
 * Immutable value holding the player screen state; copy derives a changed state, and equals
 * compares all four fields by value.
 */
package app.core;

/** What the audio player shows: playing, position (ms), volume and whether the player is connected. */
public final class PlaybackUiState {
    public final boolean playing;
    public final int position;
    public final float volume;
    public final boolean connected;

    public PlaybackUiState() {
        this(false, 0, 1.0f, false);
    }

    public PlaybackUiState(boolean playing, int position, float volume, boolean connected) {
        this.playing = playing;
        this.position = position;
        this.volume = volume;
        this.connected = connected;
    }

    /** A copy with the given values; mask bits 1, 2, 4 and 8 keep the old playing, position, volume and connected. */
    public static PlaybackUiState copy(PlaybackUiState state, boolean playing, int position, float volume, int mask) {
        // Example: copy(s, true, 0, 0f, 2|4|8) changes only playing. Without bit 8, connected
        // becomes false, since no new connected value is passed.
        return new PlaybackUiState((mask & 1) != 0 ? state.playing : playing, (mask & 2) != 0 ? state.position : position,
                (mask & 4) != 0 ? state.volume : volume, (mask & 8) != 0 && state.connected);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackUiState)) {
            return false;
        }
        PlaybackUiState o = (PlaybackUiState) other;
        // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, which matches the
        // Float.hashCode used in hashCode.
        return playing == o.playing && position == o.position && Float.compare(volume, o.volume) == 0 && connected == o.connected;
    }

    @Override
    public int hashCode() {
        return ((Boolean.hashCode(playing) * 31 + position) * 31 + Float.hashCode(volume)) * 31 + Boolean.hashCode(connected);
    }
}
