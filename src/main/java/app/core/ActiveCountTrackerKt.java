/*
 * Static holder of one shared flag; the private constructor stops instances.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether a tracked operation is still active; cleared before its completion callback runs. */
public final class ActiveCountTrackerKt {
    /**
     * An AtomicBoolean, so threads can read and flip it without a lock.
     */
    public static final AtomicBoolean active = new AtomicBoolean(false);

    private ActiveCountTrackerKt() {
    }
}
