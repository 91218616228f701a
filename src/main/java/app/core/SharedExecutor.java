/*
 * Adds nothing to ScheduledThreadPoolExecutor; threads only sets its core pool size.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A shared background executor (scheduled, with a fixed core thread count). */
public final class SharedExecutor extends ScheduledThreadPoolExecutor {
    public SharedExecutor(int threads) {
        super(threads);
    }
}
