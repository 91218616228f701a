/*
 * Only run does work. It reads the cancellation flag from chain.state, cast to Context2, before
 * anything else, then completes deferred.source once with the outcome.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

/**
 * A task submitted to a model session's queue: unless the chain was cancelled meanwhile, it runs
 * the callable and completes the deferred result with its value or failure.
 */
public final class SubmitJob implements Runnable {
    public final FloatSessionBase owner;
    public final Chain chain;
    public final TaggedWrapper wrapper;
    public final Callable callable;
    public final Deferred deferred;
    public final int kind;

    public SubmitJob(FloatSessionBase owner, Chain chain, TaggedWrapper wrapper, Callable callable, Deferred deferred, int kind) {
        this.owner = owner;
        this.chain = chain;
        this.wrapper = wrapper;
        this.callable = callable;
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This check comes before the callable, so a cancelled chain never runs it; the deferred
        // still completes, with a CancellationException.
        if (((Context2) chain.state).isCancelled()) {
            deferred.source.setException(new CancellationException());
            return;
        }
        try {
            deferred.source.setResult(callable.call());
        } catch (Exception e) {
            deferred.source.setException(e);
        }
    }
}
