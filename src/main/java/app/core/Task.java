package app.core;

import androidx.media3.common.Format;

public final class Task {

    public final Format format;
    public final int width;
    public final int height;
    public final float aspectRatio;
    public final long timestampUs;
    public int taskId;
    public boolean running;
    public boolean queued;
    public final Info info = new Info();
    public Object payload;
    public Object extras;
    public boolean cancelled;
    public boolean ready;
    public Scheduler scheduler;
    public Runnable startAction;

    public Task(Format format, int width, int height, float aspectRatio, long timestampUs) {
        // Width and height must be positive. aspectRatio and timestampUs are stored without
        // checks.
        Check.checkArgument(width > 0, "width must be positive, but is: " + width);
        Check.checkArgument(height > 0, "height must be positive, but is: " + height);

        this.format = format;
        this.width = width;
        this.height = height;
        this.aspectRatio = aspectRatio;
        this.timestampUs = timestampUs;
    }

    /** Starts (or restarts) the task's work: it counts as running and its start action runs. */
    public void start() {
        running = true;
        if (startAction != null) {
            startAction.run();
        }
    }

    /** Leaves the task out of this round: it no longer counts as running. */
    public void skip() {
        running = false;
    }

    /** The task is done. */
    public void finish() {
        running = false;
        ready = false;
    }

    /** Retry bookkeeping of a queued task. */
    public static final class Info {
        public int count;
    }

    /** Runs scheduled tasks. */
    public interface Scheduler {
        void schedule(Task task);
    }
}
