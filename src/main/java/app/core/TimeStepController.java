/*
 * Owns at most one repeating task at a time on a main-thread handler. start cancels any earlier
 * task, records the press time and posts the new task at once, and stop removes it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Press-and-hold repeat of a fine-tune step (audio cut screen): the player it adjusts, the press
 * start time and the handler the repeat task is posted on; stop ends the repeating.
 */
public final class TimeStepController {
    public final Object player;
    public final Object handler = new Handler(Looper.getMainLooper());
    public long startTime;
    private Runnable task;

    public TimeStepController(Object player) {
        this.player = player;
    }

    /** Starts repeating task from now (it re-posts itself while the press lasts). */
    public void start(Runnable task) {
        // Stopping first means a second press never leaves the old task queued beside the new one.
        stop();
        this.task = task;
        // The press time is wall-clock milliseconds, so it can only be compared with
        // System.currentTimeMillis values.
        this.startTime = System.currentTimeMillis();
        ((Handler) handler).post(task);
    }

    public void stop() {
        if (task != null) {
            ((Handler) handler).removeCallbacks(task);
            // Clearing task makes a repeated stop do nothing.
            task = null;
        }
    }
}
