/*
 * Base for Media3 audio processors that tracks input and output formats and one reusable direct
 * output buffer, leaving format handling to subclasses through onConfigure. configure stores the
 * input format and the subclass's output format, and the processor is active only when that output
 * is not NOT_SET. Subclasses write into replaceOutputBuffer, callers drain it with getOutput, and
 * isEnded turns true once end of stream is queued and the last output has been taken. flush and
 * reset each call their own hook after updating state.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

    /**
     * Backing storage kept across calls; output points at it while data is pending and at
     * EMPTY_BUFFER otherwise.
     */
    public ByteBuffer buffer;
    public ByteBuffer output;
    public boolean inputEnded;
    public AudioFormat inputFormat;
    public AudioFormat outputFormat;
    public AudioFormat pendingInputFormat;
    public AudioFormat pendingOutputFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.output = byteBuffer;
        AudioFormat fieldValue = AudioFormat.NOT_SET;
        this.inputFormat = fieldValue;
        this.outputFormat = fieldValue;
        this.pendingInputFormat = fieldValue;
        this.pendingOutputFormat = fieldValue;
    }

    public abstract AudioFormat onConfigure(AudioFormat pcmFrame) throws UnhandledAudioFormatException;

    /**
     * Grows only when capacity is below i, allocating a native-order direct buffer; otherwise the
     * old one is cleared and reused, so a 4096-byte buffer serves any later request up to 4096.
     * The result also becomes the pending output.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.output = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws UnhandledAudioFormatException {
        this.inputFormat = format;
        AudioFormat onConfigure = onConfigure(format);
        this.outputFormat = onConfigure;
        // NOT_SET tells the caller this processor passes audio through unchanged.
        return isActive() ? this.outputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.output = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.pendingInputFormat = this.inputFormat;
        this.pendingOutputFormat = this.outputFormat;
        onFlush();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.output;
        // Handing the buffer out once and resetting to EMPTY_BUFFER is what lets isEnded see that
        // the last output was consumed.
        this.output = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isActive() {
        return this.outputFormat != AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        return this.inputEnded && this.output == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush is called before the formats are cleared and before
        // onReset.
        flush();
        this.buffer = AudioProcessor.EMPTY_BUFFER;
        AudioFormat format = AudioFormat.NOT_SET;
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
