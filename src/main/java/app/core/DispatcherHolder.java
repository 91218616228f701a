/*
 * Wraps a MainCoroutineDispatcher and forwards both the dispatch-needed check and dispatch itself
 * to it, so coroutines run exactly where the wrapped dispatcher would run them.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** A dispatcher that runs on the given main dispatcher, which it also exposes. */
public final class DispatcherHolder extends CoroutineDispatcher {
    public final MainCoroutineDispatcher dispatcher;

    public DispatcherHolder(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // Forwarding this check keeps the wrapped dispatcher's choice to run a block immediately
        // when it is already on the right thread.
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
