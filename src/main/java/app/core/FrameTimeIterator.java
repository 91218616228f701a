package app.core;

/**
 * 半开区间 [startUs, endUs) 上、帧率等间隔采样的时间迭代器。
 *
 * <p>帧间距 = {@code 1_000_000 / fps}（微秒）。每帧时间独立由公式给出：
 * <pre>
 *     frame[k] = startUs + round(1_000_000 * k / fps)   (k = 0, 1, 2, ...)
 * </pre>
 * 这种形式相比"累加 +1/fps"避免了浮点累积误差。
 *
 * <p>区间内帧数 {@code frameCount} 一次性预算（{@code Math.round((duration/1e6) * fps)}）。
 * 区间右端点 {@code endUs} 不包含：最后一帧不会落在 {@code endUs} 本身。
 */
public final class FrameTimeIterator implements TimedIterator {

    public final long startUs;
    public final long endUs;
    public final double frameIntervalUs;
    public final float frameRate;
    public final int frameCount;

    public int frameIndex;

    public FrameTimeIterator(long startUs, long endUs, float frameRate) {
        Check.checkArgument(endUs > 0);
        Check.checkArgument(frameRate > 0);
        Check.checkArgument(0 <= startUs && startUs < endUs);
        this.startUs = startUs;
        this.endUs = endUs;
        this.frameRate = frameRate;
        // The count is rounded, not floored. For example, 1 s at 30 fps gives 30 frames, and 0.99
        // s gives round(29.7) = 30.
        this.frameCount = Math.round((endUs - startUs) / 1_000_000F * frameRate);
        // At 30 fps this is 33333.33 µs, so frame 29 falls at startUs + 966667.
        this.frameIntervalUs = 1_000_000F / frameRate;
    }

    @Override
    public boolean hasNext() {
        return frameIndex < frameCount;
    }

    @Override
    public long next() {
        Check.checkState(hasNext());
        // The index is post-incremented, so the first call returns startUs exactly.
        long next = startUs + Math.round(frameIntervalUs * frameIndex++);
        Check.checkState(next >= 0);
        return next;
    }

    @Override
    public TimedIterator copy() {
        // The copy starts again at frame 0 and does not keep this iterator's position.
        return new FrameTimeIterator(startUs, endUs, frameRate);
    }
}
