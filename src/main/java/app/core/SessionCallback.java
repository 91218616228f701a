/*
 * ffmpeg calls apply with each statistics update, and apply reports progress against the duration
 * fixed at construction.
 */
package app.core;

import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

/** Turns ffmpeg's statistics (time processed so far) into 1..99 percent on the holder's listener. */
public class SessionCallback implements StatisticsCallback {
    public final Holder holder;
    public final long durationMs;
    public final Object sampleRate;

    public SessionCallback(Holder holder, long durationMs, Object sampleRate) {
        this.holder = holder;
        this.durationMs = durationMs;
        this.sampleRate = sampleRate;
    }

    @Override
    public void apply(Statistics statistics) {
        // A missing holder or listener, or a duration of 0 or less, reports nothing; the duration
        // check also keeps the division below from dividing by zero.
        if (holder == null || holder.listener == null || durationMs <= 0) {
            return;
        }
        // Example: 45 000 ms processed out of 180 000 gives 25. A time of 0 gives 0, which is
        // raised to 1, and times past the end are held at 99, so this method never reports 100.
        int percent = (int) (statistics.getTime() * 100.0 / durationMs);
        holder.listener.onProgress(Math.max(1, Math.min(99, percent)));
    }
}
