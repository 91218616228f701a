/*
 * Runnable that, when run, logs a warning naming the reason the database fell back to memory.
 */
package app.core;

/** Tells the user, on the main thread, that the database runs in memory (data will not be kept). */
public final class FallbackNotifier implements Runnable {
    public final String reason;

    public FallbackNotifier(String reason) {
        this.reason = reason;
    }

    @Override
    public void run() {
        Logger3.warn("DatabaseManager: in-memory fallback reason=" + reason);
    }
}
