/*
 * Tracks successive timestamps and compares each interval with a reference interval, the delta
 * between the first two samples. An interval more than 1 ms off that reference flags one slot of a
 * 15-slot ring indexed by sample count, and a matching interval clears that slot. Matching
 * intervals are also summed into totalDelta. isStable needs more than 15 samples and no flagged
 * slot. reset clears the counters and flags but keeps the timestamps.
 */
package app.core;

import java.util.Arrays;

public final class FrameTimeStats {
    public long firstTimestamp;
    public long lastTimestamp;
    public long lastDelta;
    public long totalDelta;
    public long sampleCount;
    public long validCount;
    public int outlierCount;
    public final boolean[] outlierFlags = new boolean[15];

    public final boolean isStable() {
        return this.sampleCount > 15 && this.outlierCount == 0;
    }

    public final void addSample(long timestamp) {
        long count = this.sampleCount;
        if (count == 0) {
            this.firstTimestamp = timestamp;
        } else if (count == 1) {
            // The second sample fixes the reference interval, and nothing later updates lastDelta.
            this.totalDelta = this.lastDelta = timestamp - this.firstTimestamp;
            this.validCount = 1;
        } else {
            long delta = timestamp - this.lastTimestamp;
            // Example: sample index 17 maps to slot 2, the same slot as index 2, so the newer
            // result replaces the older flag.
            int i = (int) (count % 15);
            // A delta more than 1 ms away from the reference delta marks this slot as an outlier.
            if (Math.abs(delta - this.lastDelta) > 1000000) {
                if (!this.outlierFlags[i]) {
                    this.outlierFlags[i] = true;
                    this.outlierCount++;
                }
            } else {
                this.validCount++;
                this.totalDelta += delta;
                if (this.outlierFlags[i]) {
                    this.outlierFlags[i] = false;
                    this.outlierCount--;
                }
            }
        }
        this.sampleCount = this.sampleCount + 1;
        this.lastTimestamp = timestamp;
    }

    public final void reset() {
        this.sampleCount = 0;
        this.validCount = 0;
        this.totalDelta = 0;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
