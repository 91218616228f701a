/*
 * Pairs a scheduler with a TimeUnit and cannot change after construction. The scheduler is
 * untyped, so users cast it; unit says how their timeout numbers are read.
 */
package app.core;

import java.util.concurrent.TimeUnit;

/** A scheduler with the time unit its timeouts are counted in. */
public final class TimeoutHolder {
    public final Object scheduler;
    public final TimeUnit unit;

    public TimeoutHolder(Object scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
