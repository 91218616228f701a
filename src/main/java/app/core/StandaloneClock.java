/*
 * A free-running position clock. While started, the position is a base value plus the real time
 * elapsed since the last start or reset, scaled by the current speed; while stopped it is just the
 * base. Changing parameters while running first folds the elapsed time into the base, so earlier
 * time keeps the old speed.
 */
package app.core;

import android.os.SystemClock;

public final class StandaloneClock implements EditSession {
    public boolean isStarted;
    public long baseElapsedMs;
    public AnalyticsListener playbackParameters = AnalyticsListener.DEFAULT;
    public final ClockProvider clock;
    public long startElapsedMs;

    public StandaloneClock(ClockProvider clockProvider) {
        this.clock = clockProvider;
    }

    /**
     * Sets the position to j; if the clock is running, elapsed time is measured again from now.
     */
    public final void resetPosition(long j) {
        this.baseElapsedMs = j;
        if (this.isStarted) {
            // The provider is only null-checked; the time itself comes from
            // SystemClock.elapsedRealtime.
            this.clock.getClass();
            this.startElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        // A repeated start is ignored, so elapsed time is not restarted.
        if (!this.isStarted) {
            this.clock.getClass();
            this.startElapsedMs = SystemClock.elapsedRealtime();
            this.isStarted = true;
        }
    }

    @Override
    public final void setSnapshot(AnalyticsListener analyticsListener) {
        if (this.isStarted) {
            resetPosition(getSize());
        }
        this.playbackParameters = analyticsListener;
    }

    @Override
    public final AnalyticsListener getSnapshot() {
        return this.playbackParameters;
    }

    @Override
    public final long getSize() {
        long j = this.baseElapsedMs;
        if (this.isStarted) {
            this.clock.getClass();
            long elapsed = SystemClock.elapsedRealtime() - this.startElapsedMs;
            AnalyticsListener analyticsListener = this.playbackParameters;
            // At speed 1 the elapsed time goes through scaleDuration; otherwise it is multiplied
            // by speedMillis.
            j += analyticsListener.speed == 1.0f ? LooperUtils.scaleDuration(elapsed) : analyticsListener.speedMillis * elapsed;
        }
        return j;
    }
}
