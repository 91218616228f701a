/*
 * Ties collection of a value stream to lifecycle events. The start event launches a coroutine that
 * feeds the stream into the collector and stores the job in jobHolder.job. The cancel event
 * cancels that job and clears the field, and ON_DESTROY resumes the continuation with
 * NoValue.INSTANCE.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCollector implements Cancellable {
    public final LifecycleEvent startEvent;
    public final DialogHolder jobHolder;
    public final ValueProvider2 scope;
    public final LifecycleEvent cancelEvent;
    public final Resumable continuation;
    public final ValueStream stream;
    public final ValueCollector collector;

    public LifecycleCollector(LifecycleEvent startEvent, DialogHolder jobHolder, ValueProvider2 scope, LifecycleEvent cancelEvent, ContinuationFactory continuation, Emitter stream, ValueCollector collector) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.cancelEvent = cancelEvent;
        this.continuation = continuation;
        this.stream = stream;
        this.collector = collector;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleEvent target = this.startEvent;
        DialogHolder holder = this.jobHolder;
        if (event == target) {
            CollectorBlock block = new CollectorBlock(this.stream, this.collector, null);
            // Storing the job on the holder is what lets the later cancel event find and cancel
            // it.
            holder.job = CoroutineLauncher.launch(this.scope, null, 0, block, 3);
            return;
        }
        // Not an else branch: if cancelEvent is ON_DESTROY, one event both cancels the job and
        // resumes the continuation.
        if (event == this.cancelEvent) {
            CoroutineJob job = (CoroutineJob) holder.job;
            if (job != null) {
                job.cancel(null);
            }
            holder.job = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            NoValue value = NoValue.INSTANCE;
            this.continuation.resume(value);
        }
    }
}
