/*
 * Scales 16-bit PCM samples into a fresh output buffer. Frames are counted across calls so that
 * each sample's time in microseconds can be tested against the optional range. A flush restarts
 * the count at zero.
 */
package app.core;


import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Audio processor that scales 16-bit PCM by volume, within [startUs, endUs) of the stream when
 * those are given (null means from the start / to the end).
 */
public final class VolumeEffect extends BaseAudioProcessor {
    public final Long startUs;
    public final Long endUs;
    public final float volume;
    private long framesRead;

    public VolumeEffect(Long startUs, Long endUs, float volume) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.volume = volume;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException {
        // Any other encoding is refused at configure time, because queueInput reads two-byte
        // samples.
        if (format.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(format);
        }
        return format;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        int channels = Math.max(1, inputAudioFormat.channelCount);
        ByteBuffer output = replaceOutputBuffer(input.remaining());
        input.order(ByteOrder.LITTLE_ENDIAN);
        int sample = 0;
        while (input.remaining() >= 2) {
            // A sample's time comes from the frames read before this buffer plus the frame the
            // sample belongs to. At 48000 Hz stereo, sample 96000 of the first buffer is frame
            // 48000, which is 1000000 us.
            long timeUs = (framesRead + sample / channels) * 1_000_000L / Math.max(1, inputAudioFormat.sampleRate);
            boolean inRange = (startUs == null || timeUs >= startUs) && (endUs == null || timeUs < endUs);
            short value = input.getShort();
            int scaled = inRange ? Math.round(value * volume) : value;
            // The result is clamped to the short range, so a gain of 3.0 on 20000 gives 32767
            // instead of wrapping.
            output.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled)));
            sample++;
        }
        framesRead += sample / channels;
        output.flip();
    }

    @Override
    protected void onFlush() {
        framesRead = 0;
    }
}
