/*
 * Turns a byte position in a constant-bitrate stream into a playback time, and reports the data
 * size and bitrate given at construction, while the other seek-map state stays in the superclass.
 */
package app.core;

public final class ConstantBitrateSeeker extends ConstantBitrateSeekMap implements Seeker {
    public final long dataSize2;
    public final int bitrate2;

    public ConstantBitrateSeeker(int bitrate, int frameSize, long dataSize, long firstFrameOffset, boolean allowSeeks) {
        super(bitrate, frameSize, dataSize, firstFrameOffset, allowSeeks);
        this.bitrate2 = bitrate;
        this.dataSize2 = dataSize == -1 ? -1L : dataSize;
    }

    @Override
    public final long getDataSize() {
        return this.dataSize2;
    }

    @Override
    public final long getTimeUs(long position) {
        // Bytes past the first frame, times 8 bits, divided by bits per second, scaled to
        // microseconds; for example, bitrate 128000 and a position 16000 bytes past
        // firstFrameOffset give 16000 * 8000000 / 128000 = 1000000 us, and positions before the
        // first frame clamp to 0.
        return Math.max(0L, position - this.firstFrameOffset) * 8000000 / this.bitrate;
    }

    @Override
    public final int getBitrate() {
        return this.bitrate2;
    }
}
