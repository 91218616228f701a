/*
 * Each CodecAdapter call goes straight to the wrapped MediaCodec, on the caller's thread. Indices
 * passed back in must come from the two dequeue methods, and each one is returned once, through a
 * queue or release call.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;

/** A started MediaCodec used synchronously: buffers are dequeued with no wait and released by index. */
public final class SyncCodecAdapter implements CodecAdapter {
    private final MediaCodec codec;

    public SyncCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        // Data always starts at offset 0 of the input buffer, so size counts bytes from its start.
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void dropOutputBuffer(int index) {
        // Releasing with render false frees the buffer without showing it.
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A timeout of 0 returns at once; with no free buffer, the result is
        // MediaCodec.INFO_TRY_AGAIN_LATER rather than an index.
        return codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int index;
        // The deprecated buffers-changed signal is skipped, so callers see only an index,
        // INFO_TRY_AGAIN_LATER or INFO_OUTPUT_FORMAT_CHANGED.
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0);
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return codec.getOutputFormat();
    }

    /** Rendered-frame times go to callback on handler as message 0, the time split into arg1 (high) and arg2 (low). */
    @Override
    public void setCallback(FrameRenderCallback callback, Handler handler) {
        codec.setOnFrameRenderedListener((mediaCodec, presentationTimeUs, nanoTime) -> {
            // Example: presentationTimeUs 0x1_0000_0005 gives arg1 1 and arg2 5, and the long
            // comes back as ((long) arg1 << 32) | (arg2 & 0xffffffffL). nanoTime is not passed on.
            Message message = Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs);
            // The message goes to the front, so the render time is handled ahead of messages
            // already queued on handler.
            handler.sendMessageAtFrontOfQueue(message);
        }, handler);
    }

    @Override
    public void setOutputBufferTimestamp(int index, long renderTimeNs) {
        // Releases the buffer to be shown at renderTimeNs, measured on the System.nanoTime clock.
        codec.releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void setParameters(Bundle bundle) {
        codec.setParameters(bundle);
    }

    @Override
    public void release() {
        codec.release();
    }

    @Override
    public void flush() {
        codec.flush();
    }
}
