/*
 * Collects elapsed-time samples in microseconds from SystemClock.elapsedRealtimeNanos, tracking a
 * count and the min and max. Calling start() and then close(), as in try-with-resources, records
 * one interval. addSample resets all stats after a gap of at least one second since the previous
 * sample and after every 500th sample.
 */
package app.core;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class TimingStats implements Closeable {
    public static final HashMap registry = new HashMap<>();
    public long lastTime;
    public long maxDelta;
    public long minDelta;
    public int sampleCount;
    public long startTime;

    public TimingStats(String name) {
        minDelta = Integer.MAX_VALUE;
        maxDelta = Integer.MIN_VALUE;
    }

    @Override
    public void close() {
        // Every reset in addSample clears startTime, so start() must be called again before each
        // close().
        if (startTime == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }
        recordSince(startTime);
    }

    public void addSample(long delta) {
        long now = SystemClock.elapsedRealtimeNanos() / 1000;
        if (lastTime != 0 && now - lastTime >= 1000000) {
            sampleCount = 0;
            startTime = 0L;
            minDelta = Integer.MAX_VALUE;
            maxDelta = Integer.MIN_VALUE;
        }
        lastTime = now;
        sampleCount++;
        minDelta = Math.min(minDelta, delta);
        maxDelta = Math.max(maxDelta, delta);

        // Every 50th sample calls Mp3Transcoder.ensureInstance; at sample 500 this call runs first
        // and the stats reset after it.
        if (sampleCount % 50 == 0) {
            Locale locale = Locale.US;
            Mp3Transcoder.ensureInstance();
        }
        if (sampleCount % 500 == 0) {
            sampleCount = 0;
            startTime = 0L;
            minDelta = Integer.MAX_VALUE;
            maxDelta = Integer.MIN_VALUE;
        }
    }

    public void recordSince(long start) {
        addSample((SystemClock.elapsedRealtimeNanos() / 1000) - start);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }
}
