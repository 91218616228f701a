/*
 * Converts between time in microseconds and byte offsets for a constant bitrate, using bytes ×
 * 8,000,000 ÷ bitrate in both directions. Offsets are counted from the first frame and snapped
 * down to whole blocks. An input length of -1 means the size is unknown: dataSize becomes -1, and
 * seeking then depends only on allowSeekWithoutLength.
 */
package app.core;

public class ConstantBitrateSeekMap implements SeekMap {
    public final boolean allowSeekWithoutLength;
    public final int bitrate;
    public final int blockSize;
    public final long dataSize;
    public final long durationUs;
    public final long firstFrameOffset;
    public final long inputLength;

    public ConstantBitrateSeekMap(int i, int i2, long j, long j2, boolean z) {
        this.inputLength = j;
        this.firstFrameOffset = j2;
        this.blockSize = i2 == -1 ? 1 : i2;
        this.bitrate = i;
        this.allowSeekWithoutLength = z;
        if (j == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
            return;
        }
        long j3 = j - j2;
        this.dataSize = j3;
        // Example: length 100,000, first frame at 1,000 and bitrate 128,000 give dataSize 99,000
        // and a duration of 6,187,500 us.
        this.durationUs = (Math.max(0L, j3) * 8000000) / i;
    }

    @Override
    public final boolean isSeekable() {
        return this.dataSize != -1 || this.allowSeekWithoutLength;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        int i = this.bitrate;
        long j2 = this.dataSize;
        long j3 = this.firstFrameOffset;
        if (j2 != -1 || this.allowSeekWithoutLength) {
            long j4 = ((i * j) / 8000000 / this.blockSize) * this.blockSize;
            if (j2 != -1) {
                j4 = Math.min(j4, j2 - this.blockSize);
            }
            long max = j3 + Math.max(j4, 0L);
            long max2 = (Math.max(0L, max - j3) * 8000000) / i;
            SeekPoint seekPoint = new SeekPoint(max2, max);
            // Example: with bitrate 128,000 and blockSize 418, a request for 1,000,000 us snaps to
            // 15,884 data bytes, which is 992,750 us. That is earlier than asked, so the next
            // block at 16,302 bytes (1,018,875 us) becomes the second point.
            if (j2 != -1 && max2 < j) {
                long j5 = max + this.blockSize;
                if (j5 < this.inputLength) {
                    return new SeekPoints(seekPoint, new SeekPoint((Math.max(0L, j5 - j3) * 8000000) / i, j5));
                }
            }
            return new SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint seekPoint2 = new SeekPoint(0L, j3);
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
