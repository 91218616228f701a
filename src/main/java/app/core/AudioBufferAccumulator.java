/*
 * Collects successive frames into this buffer's own data until a frame-count limit or a byte cap
 * refuses the next one. The first frame sets the batch's start time in timeUs and the last frame's
 * time goes into timestamp. reset clears the count so the object can collect a new batch.
 */
package app.core;

import java.nio.ByteBuffer;

public final class AudioBufferAccumulator extends Base {
    public int count;
    public int maxCount;
    /**
     * Time of the most recently appended frame, while the inherited timeUs keeps the first frame's
     * time.
     */
    public long timestamp;

    public AudioBufferAccumulator(int i) {
        super(i);
    }

    public final boolean append(Base frame) {
        boolean tooLarge;
        Check.check(!frame.hasFlag(1073741824));
        Check.check(!frame.hasFlag(268435456));
        Check.check(!frame.hasFlag(4));
        // The first frame is always taken, even when maxCount is 0 or that frame alone is larger
        // than the byte cap; both limits apply only from the second frame on.
        if (hasFrames()) {
            if (this.count >= this.maxCount) {
                return false;
            }
            ByteBuffer byteBuffer = frame.data;
            if (byteBuffer == null || this.data == null) {
                tooLarge = false;
            } else {
                // Example: position 3,000,000 plus 80,000 remaining bytes gives 3,080,000, which
                // is above 3,072,000, so the frame is refused. A null buffer on either side skips
                // this size check.
                tooLarge = this.data.position() + byteBuffer.remaining() > 3072000;
            }
            if (tooLarge) {
                return false;
            }
        }
        int previous = this.count;
        this.count = previous + 1;
        if (previous == 0) {
            this.timeUs = frame.timeUs;
            if (frame.hasFlag(1)) {
                flags = 1;
            }
        }
        ByteBuffer byteBuffer2 = frame.data;
        if (byteBuffer2 != null) {
            // data is grown by the frame's remaining bytes before put, and put consumes the frame
            // buffer's position.
            reserve(byteBuffer2.remaining());
            this.data.put(byteBuffer2);
        }
        this.timestamp = frame.timeUs;
        return true;
    }

    public final boolean hasFrames() {
        return this.count > 0;
    }

    @Override
    public final void reset() {
        // maxCount and timestamp keep their values; only the count goes back to 0.
        super.reset();
        this.count = 0;
    }
}
