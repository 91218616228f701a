/*
 * Timeout that ignores every setting. Both setters return this unchanged and clearDeadline does
 * nothing, but timeout still rejects a null unit.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends TimeoutBase {
    @Override
    public final TimeoutBase deadlineNanoTime(long durationNs) {
        return this;
    }

    @Override
    public final TimeoutBase timeout(long duration, TimeUnit unit) {
        NullChecks.checkNotNullParameter(unit, "unit");
        return this;
    }

    @Override
    public final void clearDeadline() {
    }
}
