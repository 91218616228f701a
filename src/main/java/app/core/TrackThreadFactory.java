/*
 * Creates non-daemon threads at priority 5 (Thread.NORM_PRIORITY). They are named "Track-Command-"
 * plus a counter starting at 1, e.g. Track-Command-1, Track-Command-2.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrackThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public TrackThreadFactory() {
        this.namePrefix = "Command-";
        this.priority = 5;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps numbers distinct when threads are created concurrently.
        Thread thread = new Thread(runnable, "Track-" + this.namePrefix + this.threadCounter.getAndIncrement());
        thread.setDaemon(false);
        thread.setPriority(this.priority);
        return thread;
    }
}
