/*
 * Wraps a lock-free queue that holds both runnables and other queued items.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A thread-safe FIFO of pending work: runnables for a worker that drains it (with flow, the
 * dispatcher that reschedules the worker) or downloads waiting to start.
 */
public class TaskQueue {
    public final FlowSource flow;
    /**
     * The queue is unbounded and non-blocking: add never waits, and poll returns null at once when
     * the queue is empty.
     */
    private final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public TaskQueue(FlowSource flow) {
        this.flow = flow;
    }

    public TaskQueue() {
        this(null);
    }

    public void add(Object item) {
        items.add(item);
    }

    public Runnable poll() {
        // Because of this cast, poll must only be used on a queue that holds Runnables. Any other
        // item at the head throws ClassCastException.
        return (Runnable) items.poll();
    }

    /**
     * contains and remove match items by equals, and remove takes out one matching item.
     */
    public boolean contains(Object item) {
        return items.contains(item);
    }

    public boolean remove(Object item) {
        return items.remove(item);
    }
}
