package app.core;

/**
 * Pairs a continuation scope with the callback that is run for it.
 */
public final class TransferBinding {
    public final Action2 callback;
    public final Continuation2 scope;

    public TransferBinding(ScopeContinuation scope, Action2 callback) {
        this.callback = callback;
        this.scope = scope;
    }
}
