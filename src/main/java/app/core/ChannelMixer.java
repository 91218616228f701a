/*
 * Mixes interleaved PCM audio from one channel layout into another, choosing a mixing matrix by
 * input channel count. onConfigure checks the format and reports the output format, and queueInput
 * mixes each buffer into a fresh output buffer.
 */
package app.core;

import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMixer extends BaseAudioProcessor {
    /**
     * Keys are input channel counts; a count with no entry is rejected in onConfigure.
     */
    public final SparseArray matrixByChannelCount = new SparseArray();

    @Override
    public final PcmFormat onConfigure(PcmFormat format) throws UnhandledFormatException {
        // Only encoding 2 is accepted. An identity matrix returns NOT_SET instead of an output
        // format, and any other matrix gives an output with the matrix's channel count and the
        // same sample rate.
        if (format.encoding != 2) {
            throw new UnhandledFormatException(format);
        }
        ChannelMixMatrix matrix = (ChannelMixMatrix) matrixByChannelCount.get(format.channelCount);
        if (matrix == null) {
            throw new UnhandledFormatException("No mixing matrix for input channel count", format);
        }
        if (matrix.identity) {
            return PcmFormat.NOT_SET;
        }
        return new PcmFormat(format.sampleRate, matrix.outputChannelCount, 2);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        ChannelMixMatrix matrix = (ChannelMixMatrix) matrixByChannelCount.get(this.pendingInputFormat.channelCount);
        Check.checkNotNull(matrix);
        // Whole frames only: 4096 bytes at 4 bytes per frame is 1024 frames, and the output buffer
        // is sized for that many output frames.
        int frameCount = byteBuffer.remaining() / this.pendingInputFormat.bytesPerFrame;
        ByteBuffer outputBuffer = replaceOutputBuffer(this.pendingOutputFormat.bytesPerFrame * frameCount);
        AudioMixing.mix(byteBuffer, this.pendingInputFormat, outputBuffer, this.pendingOutputFormat, matrix, frameCount, false, true);
        ((Buffer) outputBuffer).flip();
    }
}
