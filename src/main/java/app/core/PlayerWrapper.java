/*
 * Holds a kind and a delegate; release passes through to whichever player the delegate is.
 */
package app.core;

/** Wraps the service's player for its media session; the session sees only this wrapper. */
public final class PlayerWrapper implements SessionHost {
    public final int kind;
    public final Object delegate;

    public PlayerWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void release() {
        // A delegate that is not a media3 Player must be a PlaybackController2, or the cast throws
        // ClassCastException.
        if (delegate instanceof androidx.media3.common.Player) {
            ((androidx.media3.common.Player) delegate).release();
        } else {
            ((PlaybackController2) delegate).release();
        }
    }
}
