/*
 * Coroutine context that keeps a Throwable alongside a delegate context. It forwards plus,
 * minusKey, get and fold to the delegate unchanged.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowableFlowWrapper implements CoroutineContext {
    /**
     * cause is stored but none of the forwarded methods read it, so it has no effect on lookups or
     * folding.
     */
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ThrowableFlowWrapper(CoroutineContext delegate, Throwable throwable) {
        this.cause = throwable;
        this.delegate = delegate;
    }

    @Override // app.core.ExecutionContext
    public final CoroutineContext plus(CoroutineContext context) {
        // plus and minusKey return the delegate's result, so the returned context no longer
        // includes this wrapper or its cause.
        return this.delegate.plus(context);
    }

    @Override // app.core.ExecutionContext
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override // app.core.ExecutionContext
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override // app.core.ExecutionContext
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }
}
