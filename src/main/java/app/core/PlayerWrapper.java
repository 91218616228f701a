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
        ((PlaybackController2) delegate).release();
    }
}
