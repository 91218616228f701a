package app.core;

/** Playback state of an edit page's preview: playing, position in milliseconds and progress 0..1. */
public final class UiState {
    public final boolean isPlaying;
    public final int positionMs;
    public final float progress;

    public UiState(boolean isPlaying, int positionMs, float progress) {
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.progress = progress;
    }

    /** A copy with the given values; bit 0, 1, 2 of mask keeps the old isPlaying, positionMs, progress instead. */
    public static UiState copy$default(UiState state, boolean isPlaying, int positionMs, float progress, int mask) {
        return new UiState((mask & 1) != 0 ? state.isPlaying : isPlaying,
                (mask & 2) != 0 ? state.positionMs : positionMs,
                (mask & 4) != 0 ? state.progress : progress);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState that = (UiState) other;
        return isPlaying == that.isPlaying && positionMs == that.positionMs && Float.compare(progress, that.progress) == 0;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(isPlaying) * 31 + positionMs) * 31 + Float.hashCode(progress);
    }
}
