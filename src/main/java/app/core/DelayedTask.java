/*
 * Holds a continuation that runs at a set nanoTime on an event loop; running the task resumes it
 * directly on that loop without another dispatch.
 */
package app.core;

public final class DelayedTask extends ScheduledTask {
    public final EventLoop owner;
    public final DispatchContinuation action;

    public DelayedTask(EventLoop eventLoop, long time, DispatchContinuationImpl continuation) {
        super();
        this.owner = eventLoop;
        nanoTime = time;
        heapIndex = -1;
        this.action = continuation;
    }

    @Override
    public final void run() {
        action.resumeUndispatched(owner);
    }

    @Override
    public final String toString() {
        return super.toString() + action;
    }
}
