/*
 * Converts PCM audio in eight accepted input encodings into 2-byte little-endian samples of
 * encoding 2, keeping sample rate and channel count. onConfigure picks the output format.
 * queueInput then reads pendingInputFormat's encoding, sizes the output from the input's byte
 * span, rewrites each sample using absolute reads, and returns the result in the buffer from
 * replaceOutputBuffer.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import java.nio.ByteBuffer;

public final class AudioSampleConverter extends BaseAudioProcessor {
    @Override
    public AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int encoding = inputAudioFormat.encoding;
        // Any other encoding is rejected with UnhandledAudioFormatException. Input already in
        // encoding 2 gets AudioFormat.NOT_SET instead of a new format, because the output encoding
        // is the same.
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21
                || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4) {
            return encoding != 2 ? new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2) : AudioFormat.NOT_SET;
        }

        throw new UnhandledAudioFormatException(inputAudioFormat);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;

        int pcmEncoding = pendingInputFormat.encoding;
        // The output size follows from the input sample width. 1-byte samples double, 4-byte
        // samples halve, 3-byte samples keep two of every three bytes, and 2-byte samples keep
        // their size. For example, 12 bytes of 3-byte samples are 4 samples, giving 12 / 3 * 2 = 8
        // bytes.
        final int outputSize = switch (pcmEncoding) {
            case 3 -> size * 2;
            case 4, 22, 1610612736 -> size / 2;
            case 21, 1342177280 -> size / 3 * 2;
            case 268435456 -> size;
            default -> throw new IllegalStateException();
        };

        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        switch (pcmEncoding) {
            case 3:
                // Unsigned 8-bit samples become the high byte of a signed 16-bit sample.
                for (int i = position; i < limit; i++) {
                    buffer.put((byte) 0);
                    // For example, 0xFF gives 255 - 128 = 127, 0x80 gives 0 and 0x00 gives -128.
                    buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }
                break;
            case 21:
                // Keep the two most significant bytes of each little-endian sample.
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i + 2));
                }
                break;
            case 22:
                // Applies the 3-byte rule above to 4-byte samples: bytes 2 and 3 are kept in
                // order.
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 2));
                    buffer.put(inputBuffer.get(i + 3));
                }
                break;
            case 268435456:
                // Big-endian input: write the two most significant bytes in little-endian order.
                for (int i = position; i < limit; i += 2) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case 1342177280:
                // Takes the first two bytes of each 3-byte sample and writes them swapped, as the
                // 2-byte big-endian case does.
                for (int i = position; i < limit; i += 3) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case 1610612736:
                // Applies the same swap to 4-byte samples: bytes 1 and 0 are written, and bytes 2
                // and 3 are dropped.
                for (int i = position; i < limit; i += 4) {
                    buffer.put(inputBuffer.get(i + 1));
                    buffer.put(inputBuffer.get(i));
                }
                break;
            case 4:
                // Convert 4-byte float [-1, 1] to 2-byte signed int.
                for (int i = position; i < limit; i += 4) {
                    float sample = inputBuffer.getFloat(i);
                    sample = LooperUtils.clamp(sample, -1f, 1f);
                    // The cast truncates toward zero. So 1 maps to 32767, -1 to -32767, and 0.5 to
                    // 16383 (0x3FFF), which is written low byte first as FF 3F.
                    short value = (short) (sample * Short.MAX_VALUE);
                    buffer.put((byte) (value & 0xFF));
                    buffer.put((byte) ((value >> 8) & 0xFF));
                }
                break;
            default:
                throw new IllegalStateException();
        }

        // The loops use absolute gets, so the input position is moved to its limit here to mark
        // all input consumed. flip then exposes the written bytes from index 0.
        inputBuffer.position(inputBuffer.limit());
        buffer.flip();
    }
}
