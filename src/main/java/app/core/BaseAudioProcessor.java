package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Shared state for PCM processors; subclasses define only onConfigure and the optional hooks.
 */
public abstract class BaseAudioProcessor implements PcmProcessor {

    /**
     * Reused scratch buffer; output is what getOutput hands back next.
     */
    public ByteBuffer buffer;
    public ByteBuffer output;
    public boolean inputEnded;
    public PcmFormat inputFormat;
    public PcmFormat outputFormat;
    public PcmFormat pendingInputFormat;
    public PcmFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = PcmProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.output = byteBuffer;
        PcmFormat fieldValue = PcmFormat.NOT_SET;
        this.inputFormat = fieldValue;
        this.outputFormat = fieldValue;
        this.pendingInputFormat = fieldValue;
        this.pendingOutputFormat = fieldValue;
    }

    public abstract PcmFormat onConfigure(PcmFormat pcmFrame) throws PcmFormatException;

    /**
     * Grows only when too small; a reused buffer is cleared, so earlier contents are lost.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            // A direct buffer in native byte order.
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.output = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final PcmFormat configure(PcmFormat format) throws PcmFormatException {
        this.inputFormat = format;
        PcmFormat onConfigure = onConfigure(format);
        this.outputFormat = onConfigure;
        // An inactive processor reports NOT_SET, so callers bypass it.
        return isActive() ? this.outputFormat : PcmFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.output = PcmProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.output;
        // Each output is handed out once; the next call returns the empty buffer until more is
        // produced.
        this.output = PcmProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != PcmFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Ended only once end of stream is queued and all output has been taken.
        return this.inputEnded && this.output == PcmProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        // Flush runs first, so onFlush fires before the formats are cleared and onReset runs.
        flush();
        this.buffer = PcmProcessor.EMPTY_BUFFER;
        PcmFormat format = PcmFormat.NOT_SET;
        this.inputFormat = format;
        this.outputFormat = format;
        this.pendingInputFormat = format;
        this.pendingOutputFormat = format;
        onReset();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }
}
