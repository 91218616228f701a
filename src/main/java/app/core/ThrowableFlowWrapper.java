package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Carries a Throwable alongside a context. Every context operation goes straight to the delegate,
 * so cause never affects plus, minusKey, get or fold.
 */
public final class ThrowableFlowWrapper implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ThrowableFlowWrapper(CoroutineContext delegate, Throwable throwable) {
        this.cause = throwable;
        this.delegate = delegate;
    }

    @Override // app.core.ExecutionContext
    public final CoroutineContext plus(CoroutineContext context) {
        return this.delegate.plus(context);
    }

    @Override // app.core.ExecutionContext
    public final CoroutineContext minusKey(FileDescriptorReader key) {
        return this.delegate.minusKey(key);
    }

    @Override // app.core.ExecutionContext
    public final KeyedElement get(FileDescriptorReader key) {
        return this.delegate.get(key);
    }

    @Override // app.core.ExecutionContext
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return this.delegate.fold(initial, operation);
    }
}
