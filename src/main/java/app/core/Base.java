/*
 * Reusable sample holder whose direct ByteBuffer is allocated lazily and grown on demand. clear
 * and reset keep the buffer for reuse and only zero the flags, the time and the buffer's position
 * and limit.
 */
package app.core;

import java.nio.ByteBuffer;

/** A media sample buffer: data, presentation time in microseconds and C.BUFFER_FLAG_* flags. */
public class Base {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public Base(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /** Makes data a direct buffer of at least capacity bytes (contents are not kept). */
    public final void ensureCapacity(int capacity) {
        if (data == null || data.capacity() < capacity) {
            data = ByteBuffer.allocateDirect(capacity);
        }
    }

    /** Grows data, keeping its contents, so that length more bytes fit after its position. */
    public final void reserve(int length) {
        if (data == null) {
            data = ByteBuffer.allocateDirect(length);
            return;
        }
        if (data.remaining() >= length) {
            return;
        }
        // Example: with position 10, 2 bytes remaining and length 8, the new capacity is 18. The
        // flip limits the copy to the 10 bytes already written, which leaves the new buffer at
        // position 10 with 8 bytes free.
        ByteBuffer grown = ByteBuffer.allocateDirect(data.position() + length);
        // allocateDirect always starts big-endian, so the old buffer's byte order has to be copied
        // over.
        grown.order(data.order());
        data.flip();
        grown.put(data);
        data = grown;
    }

    public final boolean hasFlag(int flag) {
        // With several bits in flag, this is true only when all of them are set.
        return (flags & flag) == flag;
    }

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public void reset() {
        clear();
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }
}
