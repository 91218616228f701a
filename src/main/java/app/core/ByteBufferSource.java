/*
 * A Glide data rewinder that hands back the same buffer reset to position 0 on each request, with
 * nothing to release on cleanup.
 */
package app.core;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/** Rewinder for a byte buffer: each read starts again at position 0. */
public final class ByteBufferSource implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;
    public final int kind;

    public ByteBufferSource(ByteBuffer buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position moves; the limit and contents stay as they are, and the same buffer
        // object is returned.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
    }
}
