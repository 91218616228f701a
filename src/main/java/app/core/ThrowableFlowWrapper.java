package app.core;

/**
 * Carries a Throwable alongside a context. Every context operation goes straight to the delegate,
 * so cause never affects plus, minusKey, get or fold.
 */
public final class ThrowableFlowWrapper implements ExecutionContext {
    public final Throwable cause;
    public final ExecutionContext delegate;

    public ThrowableFlowWrapper(ExecutionContext delegate, Throwable throwable) {
        this.cause = throwable;
        this.delegate = delegate;
    }

    @Override // app.core.ExecutionContext
    public final ExecutionContext plus(ExecutionContext context) {
        return this.delegate.plus(context);
    }

    @Override // app.core.ExecutionContext
    public final ExecutionContext minusKey(FileDescriptorReader key) {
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
