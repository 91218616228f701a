/*
 * Maps a position linearly onto an output range with a small pullback and clamping; the
 * constructor stores the bounds and caches the mapping of endTime.
 */
package app.core;

public final class ProgressScaler {

    public final long startTime;
    public final long endTime;
    public long lastPosition;
    public final long padding;
    public long maxInput;
    public long minOutput;
    public long maxOutput;
    public long cachedValue;

    public ProgressScaler(long startTime, long endTime, long maxInput, long minOutput, long maxOutput, long padding) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastPosition = 0L;
        this.maxInput = maxInput;
        this.minOutput = minOutput;
        this.maxOutput = maxOutput;
        this.padding = padding;
        // The input range starts at 0 here.
        this.cachedValue = interpolate(endTime, 0L, maxInput, minOutput, maxOutput, padding);
    }

    /**
     * Scales value from [minInput, maxInput] onto the output range, subtracts padding and a
     * twentieth of the scaled offset, then clamps to minOutput..maxOutput-1. Either range spanning
     * one unit or less returns minOutput. Example: value 50, input 0..100, output 0..1000, padding
     * 10 gives offset 500, then 500 - 10 - 25 = 465.
     */
    public static long interpolate(long value, long minInput, long maxInput, long minOutput, long maxOutput, long padding) {
        if (minOutput + 1 < maxOutput && minInput + 1 < maxInput) {
            long offset = (long) ((value - minInput) * (((float) (maxOutput - minOutput)) / (maxInput - minInput)));
            return LooperUtils.clamp((((offset + minOutput) - padding) - (offset / 20)), minOutput, maxOutput - 1);
        }
        return minOutput;
    }
}
