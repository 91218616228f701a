/*
 * Moves UI-related work between threads: a static cached pool runs background tasks and a
 * main-looper Handler runs UI tasks, with the calling thread deciding which one execute uses.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands tasks between the main thread and a worker pool. execute hops to the other side: called on
 * the main thread it runs the task on a worker (payment, network), called from a worker it posts the
 * task to the main thread (showing the result).
 */
public final class BackgroundExecutor {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so a task never waits for a
     * free worker.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runBackground(task);
        } else {
            post(task);
        }
    }

    public static void runBackground(Runnable task) {
        WORKERS.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void executeOnMain(Runnable task) {
        // Always posts, even when called on the main thread, so the task runs later rather than
        // inline.
        post(task);
    }
}
