/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by passing samples through a Sonic
 * stretcher. configure only records formats, and flush creates or rewinds the stretcher, so flush
 * must run before input is queued. Data flows from queueInput through Sonic.process to getOutput.
 * Byte counters on both sides let scaleDurationForSpeed convert durations from the measured ratio.
 * queueEndOfStream pads and drains the stretcher, and isEnded then reports when no output frames
 * remain.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * Bytes accepted since the last flush or reset.
     */
    public long inputBytes;
    public AudioFormat inputFormat;
    public boolean inputEnded;
    public AudioFormat outputFormat;
    /**
     * Bytes handed out by getOutput since the last flush or reset.
     */
    public long outputBytes;
    public Sonic sonic;
    public ByteBuffer outputBuffer;
    /**
     * Input format snapshotted at flush; scaleDurationForSpeed reads it as the input rate.
     */
    public AudioFormat pendingFormat;
    public ShortBuffer shortBuffer;
    /**
     * Set by configure so that the next flush builds a new Sonic instead of rewinding the old one.
     */
    public boolean pendingFlush;
    public ByteBuffer buffer;
    public float speed = 1.0f;
    public float pitch = 1.0f;
    /**
     * -1 means no override: the output keeps the input rate.
     */
    public int outputSampleRate;
    /**
     * Output format snapshotted at flush; scaleDurationForSpeed reads it as the output rate.
     */
    public AudioFormat activeFormat;

    public SonicAudioProcessor() {
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingFormat = audioFormat;
        this.activeFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.shortBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
    }

    /**
     * Until 1024 output bytes exist it simply divides by speed, so speed 2 turns 1000 into 500.
     * After that it scales by outputBytes over the input bytes Sonic has consumed. For example,
     * 1000 × 5000 / 10000 gives 500.
     */
    public final long scaleDurationForSpeed(long j) {
        if (this.outputBytes < 1024) {
            return (long) ((double) j / this.speed);
        }
        long j2 = this.inputBytes;
        Sonic sonic = this.sonic;
        sonic.getClass();
        // Frames still buffered in Sonic are not yet reflected in the output, so they are
        // subtracted; 2 is the bytes per 16-bit sample.
        long j3 = j2 - ((long) (sonic.inputFrames * sonic.channelCount * 2));
        int i = this.activeFormat.sampleRate;
        int i2 = this.pendingFormat.sampleRate;
        // When the rates differ, the output side is multiplied by the input rate and the input
        // side by the output rate, so the ratio compares durations rather than bytes.
        return i == i2 ? LooperUtils.scaleLargeValue(j, this.outputBytes, j3, RoundingMode.FLOOR) : LooperUtils.scaleLargeValue(j, this.outputBytes * ((long) i2), j3 * ((long) i), RoundingMode.FLOOR);
    }

    @Override
    public final boolean isActive() {
        // Active only once configured, and only when speed or pitch differs from 1 by at least
        // 0.0001 or the rate changes. Speed 1.00005 with equal rates counts as inactive.
        return this.outputFormat.sampleRate != -1 && (Math.abs(this.speed - 1.0f) >= 0.0001f || Math.abs(this.pitch - 1.0f) >= 0.0001f || this.outputFormat.sampleRate != this.inputFormat.sampleRate);
    }

    @Override
    public final void queueEndOfStream() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            int i = sonic.inputFrames;
            float f = sonic.speed;
            float f2 = sonic.pitch;
            float f3 = sonic.rate;
            float f4 = f / f2;
            float f5 = (((float) i) / f4) + sonic.remainderFrames;
            float f6 = f2 * f3;
            // Expected output is input / (speed / pitch) plus the remainder, divided by pitch ×
            // rate and rounded. For example, 1000 frames at speed 2, pitch 1, rate 1 and no
            // remainder add 500 frames to those already queued.
            int size = sonic.outputFrames + ((int) ((f5 / f6) + 0.5f));
            int overlap = sonic.overlapLength;
            // Appends 2 × overlap frames of silence so that process can consume the real tail.
            int i2 = overlap * 2;
            sonic.inputBuffer = sonic.resize(sonic.inputBuffer, i, i + i2);
            for (int i3 = 0; i3 < (sonic.channelCount * i2); i3++) {
                sonic.inputBuffer[(sonic.channelCount * i) + i3] = 0;
            }
            sonic.inputFrames = i2 + sonic.inputFrames;
            sonic.process();
            // Trims any extra frames generated from the silence padding.
            if (sonic.outputFrames > size) {
                sonic.outputFrames = size;
            }
            // Clears the input state so nothing carries into the next stream.
            sonic.inputFrames = 0;
            sonic.maxPeriod = 0;
            sonic.remainderFrames = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final boolean isEnded() {
        return this.inputEnded && (this.sonic == null || (this.sonic.outputFrames * this.sonic.channelCount) * 2 == 0);
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        // Only encoding 2, 16-bit PCM in Media3, is accepted; any other encoding throws.
        if (audioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(audioFormat);
        }
        int i = this.outputSampleRate;
        if (i == -1) {
            i = audioFormat.sampleRate;
        }
        this.inputFormat = audioFormat;
        this.outputFormat = new AudioFormat(i, audioFormat.channelCount, 2);
        // Building the stretcher is deferred to flush, which then creates a new Sonic from these
        // formats.
        this.pendingFlush = true;
        return this.outputFormat;
    }

    @Override
    public final void flush() {
        // An inactive processor creates or rewinds no stretcher, but the counters and output below
        // are still reset.
        if (isActive()) {
            AudioFormat audioFormat = this.inputFormat;
            this.pendingFormat = audioFormat;
            this.activeFormat = this.outputFormat;
            // Rewinding zeroes Sonic's frame counters and period state but keeps its arrays.
            if (this.pendingFlush) {
                this.sonic = new Sonic(this.speed, this.pitch, audioFormat.sampleRate, audioFormat.channelCount, this.activeFormat.sampleRate);
            } else {
                Sonic sonic = this.sonic;
                if (sonic != null) {
                    sonic.inputFrames = 0;
                    sonic.outputFrames = 0;
                    sonic.remainderFrames = 0;
                    sonic.slopFrames = 0;
                    sonic.minPeriod = 0;
                    sonic.maxPeriod = 0;
                    sonic.inputSkipped = 0;
                    sonic.outputSkipped = 0;
                    sonic.pendingFrames = 0;
                    sonic.lastPeriod = 0;
                }
            }
        }
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public final void reset() {
        // Returns every field to its constructor state, dropping the stretcher and the rate
        // override.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        AudioFormat audioFormat = AudioFormat.NOT_SET;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        this.pendingFormat = audioFormat;
        this.activeFormat = audioFormat;
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.shortBuffer = byteBuffer.asShortBuffer();
        this.outputBuffer = byteBuffer;
        this.outputSampleRate = -1;
        this.pendingFlush = false;
        this.sonic = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // Empty buffers return before Sonic is touched.
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        Sonic sonic = this.sonic;
        sonic.getClass();
        ShortBuffer shorts = byteBuffer.asShortBuffer();
        int remaining = byteBuffer.remaining();
        this.inputBytes += (long) remaining;
        // For example, 4096 bytes of stereo are 2048 shorts, which is 1024 frames.
        int frames = shorts.remaining() / sonic.channelCount;
        int i = sonic.channelCount * frames * 2;
        // Makes room for the new frames after those already held; the returned array replaces the
        // old one.
        short[] resized = sonic.resize(sonic.inputBuffer, sonic.inputFrames, frames);
        sonic.inputBuffer = resized;
        shorts.get(resized, sonic.inputFrames * sonic.channelCount, i / 2);
        sonic.inputFrames = frames + sonic.inputFrames;
        // Reading through the short view does not move the byte buffer, so its position is
        // advanced by hand afterwards.
        sonic.process();
        ((Buffer) byteBuffer).position(byteBuffer.position() + remaining);
    }

    @Override
    public final ByteBuffer getOutput() {
        int i;
        Sonic sonic = this.sonic;
        // Pending bytes are frames × channels × 2; for example, 512 stereo frames need 2048 bytes.
        if (sonic != null && (i = (sonic.outputFrames * sonic.channelCount) * 2) > 0) {
            // The direct buffer is reallocated only when it is too small; otherwise it is reused
            // after clearing both views.
            if (this.buffer.capacity() < i) {
                this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
                this.shortBuffer = this.buffer.asShortBuffer();
            } else {
                ((Buffer) this.buffer).clear();
                ((Buffer) this.shortBuffer).clear();
            }
            ShortBuffer shortBuffer = this.shortBuffer;
            int i2 = sonic.channelCount;
            // Capacity is at least i, so every pending frame fits and i equals the bytes written.
            int frames = Math.min(shortBuffer.remaining() / i2, sonic.outputFrames);
            shortBuffer.put(sonic.outputBuffer, 0, i2 * frames);
            sonic.outputFrames -= frames;
            short[] output = sonic.outputBuffer;
            // Shifts any frames left over to the front of Sonic's output array.
            System.arraycopy(output, frames * i2, output, 0, i2 * sonic.outputFrames);
            this.outputBytes += (long) i;
            ((Buffer) this.buffer).limit(i);
            this.outputBuffer = this.buffer;
        }
        // The buffer is handed out once; the next call returns the empty buffer unless new output
        // has been produced.
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final long getDurationAfterProcessorApplied(long j) {
        return scaleDurationForSpeed(j);
    }
}
