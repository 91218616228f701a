/*
 * Forwards one stored boolean to a listener method picked by a stored kind code. accept casts its
 * argument to PlaybackFlagListener and dispatch casts it to PlayerEventListener, so a caller must
 * pass the listener type that matches the method it calls.
 */
package app.core;

public final class ActionConsumer implements ObjectConsumer, ValueConsumer {
    public final int kind;
    public final boolean value;

    public ActionConsumer(boolean z, int i) {
        this.kind = i;
        this.value = z;
    }

    /**
     * Kind 3 reports loading and kind 4 reports skip-silence; every other kind, 0 and 1 included,
     * reports the playing flag.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        PlaybackFlagListener listener = (PlaybackFlagListener) obj;
        switch (i) {
            case 3:
                listener.onLoadingChanged(this.value);
                break;
            case 4:
                listener.onSkipSilenceChanged(this.value);
                break;
            default:
                listener.onPlayingChanged(this.value);
                break;
        }
    }

    /**
     * Kind 1 reports is-playing; kind 0 and every other kind report shuffle mode, so kind 3 here
     * calls onShuffleModeChanged.
     */
    @Override
    public void dispatch(Object obj) {
        int i = this.kind;
        PlayerEventListener playerEventListener = (PlayerEventListener) obj;
        switch (i) {
            case 0:
                playerEventListener.onShuffleModeChanged(this.value);
                break;
            case 1:
                playerEventListener.onIsPlayingChanged(this.value);
                break;
            default:
                playerEventListener.onShuffleModeChanged(this.value);
                break;
        }
    }
}
