/*
 * Feeds transfer lifecycle events to registered Stats listeners that estimate throughput.
 * onTransferStart stores the state and starts each listener's clock, onBytesTransferred adds
 * bytes, and onTransferEnd closes the sample, feeds the bitrate estimator and clears the state.
 * Calls must therefore come in start, bytes, end order. A listener only records anything when
 * enabled is true and bit value 8 is clear in the state's flags.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class BaseTransferTracker implements TransferListener {
    public final boolean enabled;
    /**
     * Every listener is cast to Stats when an event fires, so only Stats instances may be added.
     * size mirrors the list's length and grows only for listeners not already present.
     */
    public final ArrayList<Listener> listeners = new ArrayList<>(1);
    public int size;
    public TransferState transferState;

    public BaseTransferTracker(boolean enabled) {
        this.enabled = enabled;
    }

    public final void onBytesTransferred(int i) {
        TransferState state = this.transferState;
        int sdkInt = LooperUtils.sdkInt;
        for (int i2 = 0; i2 < this.size; i2++) {
            Stats stats = (Stats) this.listeners.get(i2);
            boolean z = this.enabled;
            synchronized (stats) {
                EstimateTable defaults = Stats.DEFAULT_ESTIMATES;
                // With enabled false the state is never read. With enabled true, the transferState
                // set by onTransferStart is required, or this dereference throws.
                if (z && (state.flags & 8) != 8) {
                    stats.bytes += i;
                }
            }
        }
    }

    @Override // app.core.TransferListener
    public final void addListener(Listener listener) {
        listener.getClass();
        ArrayList<Listener> arrayList = this.listeners;
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
            this.size++;
        }
    }

    public final void onTransferEnd() {
        TransferState state = this.transferState;
        int sdkInt = LooperUtils.sdkInt;
        for (int i = 0; i < this.size; i++) {
            Stats stats = (Stats) this.listeners.get(i);
            boolean z = this.enabled;
            synchronized (stats) {
                EstimateTable defaults = Stats.DEFAULT_ESTIMATES;
                if (z && (state.flags & 8) != 8) {
                    // An end without a matching counted start fails this state check.
                    Check.checkState(stats.activeCount > 0);
                    stats.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    int sampleDurationMs = (int) (now - stats.startTime);
                    stats.elapsedTotal += sampleDurationMs;
                    stats.totalBytes += stats.bytes;
                    // A zero-length sample skips the estimator and keeps startTime and bytes, so
                    // those bytes carry into the next sample.
                    if (sampleDurationMs > 0) {
                        // Example: 1000 bytes over 500 ms give 1000 * 8000 / 500 = 16000 bits per
                        // second, weighted by sqrt(1000) = 31.
                        float bitsPerSecond = stats.bytes * 8000.0f / sampleDurationMs;
                        int bytesSqrt = (int) Math.sqrt(stats.bytes);
                        stats.estimator.update(bitsPerSecond, bytesSqrt);
                        // The published bitrate stays unchanged until 2000 ms of samples or 524288
                        // bytes have accumulated.
                        if (stats.elapsedTotal >= 2000 || stats.totalBytes >= 524288) {
                            stats.bitrate = (long) stats.estimator.getEstimate();
                        }
                        stats.report(sampleDurationMs, stats.bytes, stats.bitrate);
                        stats.startTime = now;
                        stats.bytes = 0L;
                    }
                    stats.activeCount--;
                }
            }
        }
        this.transferState = null;
    }

    public final void onTransferIdle() {
        for (int i = 0; i < this.size; i++) {
            this.listeners.get(i).getClass();
        }
    }

    public final void onTransferStart(TransferState state) {
        this.transferState = state;
        for (int i = 0; i < this.size; i++) {
            Stats stats = (Stats) this.listeners.get(i);
            boolean z = this.enabled;
            synchronized (stats) {
                EstimateTable defaults = Stats.DEFAULT_ESTIMATES;
                if (z && (state.flags & 8) != 8) {
                    // Only the first overlapping transfer starts the clock. Later ones just raise
                    // activeCount, so one sample spans them all.
                    if (stats.activeCount == 0) {
                        stats.clock.getClass();
                        stats.startTime = SystemClock.elapsedRealtime();
                    }
                    stats.activeCount++;
                }
            }
        }
    }
}
