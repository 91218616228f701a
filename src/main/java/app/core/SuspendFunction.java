/*
 * Coroutine context element keyed by ObjectPool2.KEY, whose invoke runs with a scope and a
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendFunction extends CoroutineElement {
    public static final int DEFAULT_PRIORITY = 0;

    @Override
    public default CoroutineKey getKey() {
        return ObjectPool2.KEY;
    }

    public Object invoke(Action2 scope, Continuation continuation);
}
