/*
 * Immutable pair of a scope and an Action2 callback; the scope is taken as a ScopeContinuation but
 * stored as a plain Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class TransferBinding {
    public final Action2 callback;
    public final Continuation scope;

    public TransferBinding(ScopeContinuation scope, Action2 callback) {
        this.callback = callback;
        this.scope = scope;
    }
}
