package app.core;

import java.util.concurrent.Executor;

public final class EventDispatcher2
{

    public final Executor executor;

    public final Object lock;

    /** StopListener, StartListener or DataListener, depending on {@link #mode}. */
    public final Object listener;

    /**
     * Routes the event by mode: 0 forwards every event, 1 only failed events that were not
     * cancelled, 2 only successful events.
     */
    public final void dispatch(RecordEvent event)
    {
        Object       monitor;

        switch (this.mode)
        {
            case 0:
                monitor = this.lock;
                // The listener is only read under the lock; the task itself is queued outside it,
                // so the executor never runs while the lock is held.
                synchronized (monitor)
                {
                    if ((StopListener) this.listener == null)
                    {
                        return;
                    }
                }
                // The listener is checked before a task is built, so a dispatcher with no listener
                // never reaches the executor.
                this.executor.execute(new TaskRunner(26, this, event, false));
                return;
            case 1:
                // A successful event is dropped in mode 1; only failures reach the start listener.
                if (!event.isSuccess())
                {
                    // A cancelled failure is dropped without taking the lock.
                    if (event.cancelled)
                    {
                        return;
                    }
                    monitor = this.lock;
                    synchronized (monitor)
                    {
                        if ((StartListener) this.listener == null)
                        {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunner(27, this, event, false));
                    return;
                } else
                {
                    return;
                }
            default:
                if (!event.isSuccess())
                {
                    return;
                }
                monitor = this.lock;
                synchronized (monitor)
                {
                    if ((DataListener) this.listener == null)
                    {
                        return;
                    }
                }
                // Mode 2 uses a separate task type and passes no task code or flag.
                this.executor.execute(new TaskRunner2(this, event));
                return;
        }
    }

    public EventDispatcher2(Executor executor, StopListener stopListener)
    {
        // Each constructor fixes the mode from the listener type, so the casts in dispatch always
        // match the stored listener.
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = stopListener;
    }
    
    public EventDispatcher2(Executor executor, DataListener dataListener)
    {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = dataListener;
    }

    public EventDispatcher2(Executor executor, StartListener startListener)
    {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = startListener;
    }

    public final int mode;
}
