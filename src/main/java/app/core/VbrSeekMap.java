/*
 * Maps between byte positions and playback time using a seek table that holds, for each percent of
 * duration, a byte position scaled to 0..256 of the data size. getPosition turns a byte position
 * into microseconds, and getSeekPoints turns a time into one seek point. Both interpolate linearly
 * between neighbouring entries, and past index 99 they use 256. Without a table, positions map to
 * time 0 and every seek goes just past the first frame.
 */
package app.core;

public final class VbrSeekMap implements SeekMap {
    public final long dataStart;
    public final int frameSize;
    public final long durationUs;
    public final int bitrate;
    public final long dataSize;
    public final long[] seekTable;
    public final long dataEnd;

    public VbrSeekMap(long dataStart, int frameSize, long durationUs, int bitrate, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 means the length is unknown, which leaves dataEnd at -1 too.
        this.dataEnd = dataSize != -1 ? dataStart + dataSize : -1;
    }

    @Override
    public long getDataEnd() {
        return this.dataEnd;
    }

    @Override
    public boolean hasSeekTable() {
        return this.seekTable != null;
    }

    @Override
    public long getPosition(long position) {
        long offset = position - this.dataStart;
        // Bytes up to one frame past dataStart map to time 0, as does every position when there is
        // no table.
        if (!hasSeekTable() || offset <= this.frameSize) {
            return 0L;
        }
        long[] table = this.seekTable;
        Assertions.checkNotNull(table);
        double scaledOffset = (((double) offset) * 256.0d) / ((double) this.dataSize);
        int index = BuildVersion.binarySearch(table, (long) scaledOffset, true);
        // Example: with durationUs 10,000,000, index 25, table[25] 64, table[26] 66 and a scaled
        // offset of 65, the result is 2,500,000 plus half of 100,000, so 2,550,000 us. Equal
        // neighbouring entries add nothing.
        long lowerTimeUs = (index * this.durationUs) / 100;
        long lowerFraction = table[index];
        long upperTimeUs = (((long) (index + 1)) * this.durationUs) / 100;
        long upperFraction = index == 99 ? 256 : table[index + 1];
        return lowerTimeUs + Math.round((lowerFraction == upperFraction ? 0.0d : (scaledOffset - ((double) lowerFraction)) / ((double) (upperFraction - lowerFraction))) * (upperTimeUs - lowerTimeUs));
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!hasSeekTable()) {
            SeekPoint point = new SeekPoint(0, this.dataStart + ((long) this.frameSize));
            return new SeekPoints(point, point);
        }
        long clampedTimeUs = BuildVersion.clamp(timeUs, 0L, this.durationUs);
        // The time as a percent of duration; its whole part picks a table entry and the remainder
        // interpolates toward the next one.
        double percent = (((double) clampedTimeUs) * 100.0d) / ((double) this.durationUs);
        double scaledPosition = 0.0d;
        if (!(percent <= 0.0d)) {
            if (percent >= 100.0d) {
                scaledPosition = 256.0d;
            } else {
                int i = (int) percent;
                long[] table = this.seekTable;
                Assertions.checkNotNull(table);
                double lowerFraction = (double) table[i];
                scaledPosition = (((i == 99 ? 256.0d : (double) table[i + 1]) - lowerFraction) * (percent - ((double) i))) + lowerFraction;
            }
        }
        // The scaled value becomes a byte offset clamped to [frameSize, dataSize - 1]. Example:
        // percent 25.5 with entries 64 and 66 gives 65, which is 6,500 bytes of a 25,600-byte data
        // size.
        long round = BuildVersion.clamp(Math.round((scaledPosition / 256.0d) * ((double) this.dataSize)), (long) this.frameSize, this.dataSize - 1);
        SeekPoint point = new SeekPoint(clampedTimeUs, this.dataStart + round);
        return new SeekPoints(point, point);
    }

    @Override
    public int getBitrate() {
        return this.bitrate;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
