/*
 * Continuation that converts each raw result with ResultUtil.toResult and forwards it to a wrapped
 * delegate. resumeCancellable instead sends it through Dispatcher.intercept and
 * DispatchedTask.resumeCancellableWith.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Adapts a Continuation delegate to the Continuation interface.
 */
public class ContinuationWrapper extends ContinuationImpl4 implements Continuation {
	public final Continuation delegate;

    public ContinuationWrapper(Continuation continuationImpl, CoroutineContext context) {
        super(context, true);

		this.delegate = continuationImpl;
    }

	@Override
	public final boolean isTerminal() {
		return true;
	}

	@Override
	public final Continuation unwrap() {
		// The instanceof test fails only when delegate is null, and then unwrap returns null.
		Continuation frame = this.delegate instanceof Continuation ? ((Continuation)this.delegate) : null;
		return frame;
	}

	@Override
	public void resumeCancellable(Object result) {
		DispatchedTask.resumeCancellableWith(Dispatcher.intercept(this.delegate), ResultUtil.toResult(result), null);
	}

	@Override
	public void resumeWith(Object result) {
		this.delegate.resumeWith(ResultUtil.toResult(result));
	}
}
