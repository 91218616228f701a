/*
 * Moves a ByteBuffer forward by the gap between a new timestamp and the stored one, times
 * bytesPerFrame, then stores the new timestamp as the base for the next call.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferSeeker {

    public final OutputSink output;
    public final AudioFormatInfo format;
    public final StreamSource source;
    public long lastTimestamp;

    public BufferSeeker(StreamSource source, AudioFormatInfo format, OutputSink output, long timestamp) {
        this.source = source;
        this.format = format;
        this.lastTimestamp = timestamp;
        this.output = output;
    }

    public final void seekBuffer(ByteBuffer buffer, long pts) {
        Check.checkArgument(pts >= this.lastTimestamp);
        // Example: lastTimestamp 100, pts 103 and bytesPerFrame 4 move the position 12 bytes
        // forward.
        int msSinceLastPosition = (int) (pts - this.lastTimestamp);
        ((Buffer) buffer).position((msSinceLastPosition * this.format.bytesPerFrame)
                + buffer.position());
        this.lastTimestamp = pts;
    }

}
