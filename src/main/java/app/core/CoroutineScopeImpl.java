/*
 * Wraps one coroutine context as a CoroutineScope. getCoroutineContext and ValueProvider2.provide
 * return the same stored context, and toString shows it.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl implements ValueProvider2, kotlinx.coroutines.CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeImpl(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }

    @Override
    public final CoroutineContext provide() {
        return this.coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
