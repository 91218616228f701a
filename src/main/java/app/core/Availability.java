/*
 * Reports emoji font support as permanently absent: every query answers unconfigured, unsupported,
 * not started and version 0, and load throws. register only appends to initCallbacks under the
 * write lock; nothing in this class reads or calls that list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * State of the emoji font: the app ships no emoji font configuration, so emoji support is never
 * configured and stays unloaded; callbacks registered here are kept but not called.
 */
public final class Availability {
    /** Load states: 0 loading, 1 loaded, 2 failed, 3 not started. */
    public static final int STATE_NOT_STARTED = 3;
    private static final Availability INSTANCE = new Availability();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<Object> initCallbacks = new ArrayList<>();

    private Availability() {
    }

    /**
     * getInstance and get return the same eagerly built singleton.
     */
    public static Availability getInstance() {
        return INSTANCE;
    }

    public static Availability get() {
        return INSTANCE;
    }

    public static boolean isConfigured() {
        return false;
    }

    public static boolean isSupported() {
        return false;
    }

    public int getStatus() {
        return STATE_NOT_STARTED;
    }

    /** Version of the loaded emoji metadata (0: none). */
    public int getVersion() {
        return 0;
    }

    public void load() {
        // Always throws, so callers must check isConfigured before calling load.
        throw new IllegalStateException("Emoji support is not configured");
    }

    public void register(Object initCallback) {
        // The write lock keeps concurrent adds to the ArrayList from different threads apart.
        lock.writeLock().lock();
        try {
            initCallbacks.add(initCallback);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
