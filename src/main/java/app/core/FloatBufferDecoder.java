/*
 * Converts raw bytes into floats by copying them into a reused ByteBuffer and reading them back
 * through a FloatBuffer view. Each call consumes 4 × count bytes from offset and writes count
 * floats into out at outOffset. The buffer pair is reallocated only when a call needs more room
 * than before. Positions are reset on every call, so each read starts at the buffer's beginning.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class FloatBufferDecoder extends DecoderBase {
    // 0 reads big-endian floats, any other value little-endian
    public final int byteOrderMode;
    public ByteBuffer byteBuffer;
    public FloatBuffer floatBuffer;

    public FloatBufferDecoder(int mode) {
        this.byteOrderMode = mode;
    }

    @Override
    public final float[] decodeFloats(byte[] bytes, int offset, float[] out, int outOffset, int count) {
        switch (this.byteOrderMode) {
            case 0:
                int byteCount = count * 4;
                ByteBuffer byteBuffer = this.byteBuffer;
                // The buffer only grows. For example, count 256 needs 1024 bytes, and later calls
                // needing 1024 or fewer reuse it. Because the mode is final, a reused buffer
                // always has the order this branch allocates.
                if (byteBuffer == null || byteBuffer.capacity() < byteCount) {
                    this.byteBuffer = ByteBuffer.allocate(byteCount).order(ByteOrder.BIG_ENDIAN);
                    // A view takes its byte buffer's order when created and shares its bytes, so
                    // it is recreated together with the buffer.
                    this.floatBuffer = this.byteBuffer.asFloatBuffer();
                }
                // put and get each advance their own position, so both must be rewound or the next
                // call would write and read past the previous data.
                this.byteBuffer.position(0);
                this.floatBuffer.position(0);
                this.byteBuffer.put(bytes, offset, byteCount);
                this.floatBuffer.get(out, outOffset, count);
                return out;
            default:
                // Same steps as case 0, but the buffer is allocated little-endian.
                int byteCount2 = count * 4;
                ByteBuffer byteBuffer2 = this.byteBuffer;
                if (byteBuffer2 == null || byteBuffer2.capacity() < byteCount2) {
                    this.byteBuffer = ByteBuffer.allocate(byteCount2).order(ByteOrder.LITTLE_ENDIAN);
                    this.floatBuffer = this.byteBuffer.asFloatBuffer();
                }
                this.byteBuffer.position(0);
                this.floatBuffer.position(0);
                this.byteBuffer.put(bytes, offset, byteCount2);
                this.floatBuffer.get(out, outOffset, count);
                return out;
        }
    }
}
