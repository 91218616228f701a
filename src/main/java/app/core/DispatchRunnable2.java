/*
 * Builds a DispatchEvent from the task's payload and extras, with the stored priority and a fixed
 * -1 second argument, then enqueues it on the holder's event queue after the stored delay.
 */
package app.core;

import java.util.LinkedHashMap;

public final class DispatchRunnable2 implements SafeRunnable {

    public final Dispatcher holder;
    public final int priority;
    public final Task request;
    public final long delay;

    public DispatchRunnable2(Dispatcher holder, int priority, Task request, long delay) {
        this.holder = holder;
        this.priority = priority;
        this.request = request;
        this.delay = delay;
    }

    @Override
    public void run() {
        DispatchEvent event = new DispatchEvent(priority, -1, request.payload, request.extras);
        holder.eventQueue.enqueue(event, delay);
        LinkedHashMap map = Registry.entries;
        synchronized (Registry.class) {}
    }
}
