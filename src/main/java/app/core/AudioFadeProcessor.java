/*
 * Scales 16-bit PCM samples by a volume and can silence everything outside a time window.
 * onConfigure passes an accepted format through unchanged. queueInput walks the input frame by
 * frame, works out each frame's position in microseconds from framePosition and the sample rate,
 * and writes the scaled, clamped samples to an output buffer of the same size. framePosition
 * carries across queueInput calls and is zeroed by onReset; onFlush zeroes it only when
 * resetOnFlush is set, which the constructor sets to false.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioFadeProcessor extends BaseAudioProcessor {
   public final Long endUs;
   public long framePosition;
   public final boolean resetOnFlush;
   public final Long startUs;
   public volatile float volume;

   public AudioFadeProcessor(Long startUs, Long endUs, float volume) {
      super();
      this.startUs = startUs;
      this.endUs = endUs;
      this.resetOnFlush = false;
      // Volume is clamped to 0..1 here; later writes to the public volatile field are not clamped.
      this.volume = MathUtils.clampFloat(volume, 0.0F, 1.0F);
   }

   @Override
   public final void onFlush() {
      if (this.resetOnFlush) {
         this.framePosition = 0L;
      }
   }

   @Override
   public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws AudioFormatException {
      // Formats whose encoding is not 2 are rejected, since queueInput reads every sample as a
      // short; the returned format equals the input, so the output layout matches the input.
      if (inputAudioFormat.encoding != 2) {
         throw new AudioFormatException(inputAudioFormat);
      } else {
         return inputAudioFormat;
      }
   }

   @Override
   public final void onReset() {
      this.framePosition = 0L;
   }

   @Override
   public final void queueInput(ByteBuffer inputBuffer) {
      AudioFormat inputAudioFormat = this.pendingInputFormat;
      Intrinsics.checkNotNullExpressionValue(inputAudioFormat, "inputAudioFormat");
      int frameSize = inputAudioFormat.bytesPerFrame;
      // framePosition counts frames; the position in microseconds is derived from it per frame.
      long sampleRate = (long)inputAudioFormat.sampleRate;
      inputBuffer = inputBuffer.order(ByteOrder.LITTLE_ENDIAN);
      // The output buffer is sized to the whole remaining input because each sample is written
      // back at the same width; bytes of a trailing partial frame stay unread in the input.
      ByteBuffer outputBuffer = this.replaceOutputBuffer(inputBuffer.remaining());
      ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
      outputBuffer = outputBuffer.order(byteOrder);
      Long start = this.startUs;
      Long end = this.endUs;
      boolean hasRange = false;
      // The window applies only when both bounds are set and end is after start; otherwise every
      // frame uses the plain volume.
      if (start != null && end != null) {
         hasRange = end > start;
      }

      while (inputBuffer.remaining() >= frameSize) {
         // The volatile volume is read once per frame, so a change from another thread takes
         // effect at a frame boundary.
         float volume = this.volume;
         if (hasRange) {
            // silence outside the [start, end) window
            long positionUs = this.framePosition * 1000000L / sampleRate;
            // Example at 48000 Hz with start 0 and end 1000000: frame 24000 is at 500000 µs and
            // plays, while frame 48000 is at 1000000 µs and is silenced because end is exclusive.
            if (start > positionUs || positionUs >= end) {
               volume = 0.0F;
            }
         }

         int i = frameSize / 2;

         for (int outByte = 0; outByte < i; outByte++) {
            float sample = (float)(short)inputBuffer.getShort();
            // The product is truncated toward zero, then clamped to the short range so it cannot
            // wrap when written.
            int intensity = (int)(sample * volume);
            outputBuffer.putShort((short)MathUtils.clampInt(intensity, Short.MIN_VALUE, Short.MAX_VALUE));
         }

         this.framePosition++;
      }

      ((Buffer)outputBuffer).flip();
   }
}
