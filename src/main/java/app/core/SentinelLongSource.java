package app.core;

/**
 * Seeker with an unknown duration that maps every position to time 0.
 */
public final class SentinelLongSource extends LongSourceBase implements LongSeeker {

    public SentinelLongSource(long value) {
        super(value);
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        return 0L;
    }

    @Override
    public final int getMaxInputSize() {
        // Fixed sentinel value returned regardless of input.
        return -2147483647;
    }
}
