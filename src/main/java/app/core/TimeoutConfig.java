/*
 * Slice bounds that cannot change; threshold always equals start because the only constructor sets
 * it that way.
 */
package app.core;

/** A progress slice [start, end]; threshold is where the step's own progress begins. */
public final class TimeoutConfig {
    public final int start;
    public final int end;
    public final int threshold;

    public TimeoutConfig(int start, int end) {
        this.start = start;
        this.end = end;
        this.threshold = start;
    }
}
