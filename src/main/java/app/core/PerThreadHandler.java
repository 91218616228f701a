/*
 * Gives each thread its own Handler4, created lazily on the first call and cached in a
 * ThreadLocal.
 */
package app.core;

/**
 * 并发工具类
 *
 */
public abstract class PerThreadHandler {
    public static final ThreadLocal perThread = new ThreadLocal();

    public static Handler4 current() {
        ThreadLocal local = perThread;
        Handler4 handler = (Handler4) local.get();
        // The first call on a thread wraps that thread in a ThreadHolder, and later calls on it
        // return the same object.
        if (handler == null) {
            handler = new ThreadHolder(Thread.currentThread());
            local.set(handler);
        }

        return handler;
    }
}
