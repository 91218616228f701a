/*
 * Answers seek requests by mapping a requested time to a byte offset. The data source first turns
 * the time into an estimated position. BitrateUtil.interpolate then refines that position using
 * the data bounds, the average bitrate and the bytes per frame. Each time yields a single seek
 * point, and the duration is returned as given.
 */
package app.core;

public final class BitrateSeekMap implements SeekMap {
    public final DataSource dataSource;

    public final long durationUs;

    public final long firstFramePosition;

    public final long dataStart;

    public final long dataEnd;

    public final long averageBitrate;

    public final long bytesPerFrame;

    public BitrateSeekMap(DataSource dataSource, long durationUs,
                          long dataStart, long dataEnd,
                          long averageBitrate, long bytesPerFrame) {
        this.dataSource = dataSource;
        this.durationUs = durationUs;
        // Fixed at 0 whatever the caller passes, so interpolation always measures from the start
        // of the stream.
        this.firstFramePosition = 0L;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.averageBitrate = averageBitrate;
        this.bytesPerFrame = bytesPerFrame;
    }

    // isSeekable
    @Override
    public final boolean isSeekable() {
        return true;
    }

    // getSeekPoints
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long estimatedPosition = dataSource.position(timeUs);
        long seekOffset = BitrateUtil.interpolate(estimatedPosition, firstFramePosition, dataStart, dataEnd, averageBitrate, bytesPerFrame);

        SeekPoint seekPoint = new SeekPoint(timeUs, seekOffset);
        // The one computed offset serves as both neighbouring seek points.
        return new SeekPoints(seekPoint, seekPoint);
    }

    // getDurationUs
    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
