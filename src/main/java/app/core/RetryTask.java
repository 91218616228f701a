/*
 * Mutable record shared with RetryWork. schedule guards on the running flag and counts one retry
 * off, and process runs whatever Runnable it is handed.
 */
package app.core;


import kotlin.Unit;
/**
 * A retried load: its status, the view holder it updates and the retries left. process runs the
 * final action once no retry is left; schedule queues the next attempt.
 */
public final class RetryTask {
    public Object status;
    public Object viewHolder;
    public int retryCount;
    public boolean running;

    public Object process(Object action) {
        // Actions that are not a Runnable are skipped; Unit is returned either way.
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Queues the next attempt: one retry fewer remains, and the task counts as running until it is done. */
    public void schedule() {
        // Once running is set, later calls return here and leave retryCount untouched.
        if (running) {
            return;
        }
        running = true;
        // Floors at zero: with retryCount 0 the count stays 0 instead of going to -1.
        if (retryCount > 0) {
            retryCount--;
        }
    }
}
