/*
 * Process-wide flags and values kept in atomics, so request threads can read and update them
 * without a lock.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared state of the request failure handling: whether a redirect to the login page is under way, and the last
 * error message shown with its time (to drop quick repeats).
 */
public final class LoginGate {
    /**
     * Starts false: no redirect under way.
     */
    public static final AtomicBoolean redirecting = new AtomicBoolean();
    /**
     * Null until the first error message is recorded.
     */
    public static final AtomicReference<String> lastErrorMessage = new AtomicReference<>();
    /**
     * Starts at 0, so the first error always comes after the stored time.
     */
    public static final AtomicLong lastErrorTime = new AtomicLong();

    private LoginGate() {
    }

    /** Shows the message as a toast on the main thread. */
    public static void toast(String message) {
        // Goes through Logger3.toast, which posts to the main thread, so callers on any thread may
        // use it.
        Logger3.toast(message);
    }
}
