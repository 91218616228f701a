/*
 * A process-wide singleton created when the class loads; getQueue always returns the same
 * TaskQueue.
 */
package app.core;

/** Holds the app-wide queue of downloads waiting to start. */
public final class QueueHolder {
    public static final QueueHolder INSTANCE = new QueueHolder();

    private final TaskQueue queue = new TaskQueue();

    private QueueHolder() {
    }

    public TaskQueue getQueue() {
        return queue;
    }
}
