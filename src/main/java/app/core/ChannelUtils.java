/*
 * Base for a track component that pulls samples and formats from a ConnectionHandler stream and
 * shifts their timestamps by a per-stream offset. startStream must run before readSource, because
 * readSource dereferences the stream that startStream stores. Subclasses supply the decoding work
 * through render, supportsFormat and setStreamFormats. readingPositionUs records the latest sample
 * time read, and Long.MIN_VALUE marks that the stream was read to its end. buildException wraps
 * failures with the format's support level, and the static helpers mask and combine integer
 * capability flags.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public abstract class ChannelUtils implements MessageHandler {
   public final Object lock = new Object();
   public boolean started;
   public final int trackType;
   public int rendererIndex;
   public int state;
   public ConnectionHandler stream;
   public Handle[] formats;
   public long streamOffsetUs;
   /**
    * Long.MIN_VALUE means the end of the stream was read. The field starts there, so
    * hasReadStreamToEnd is true until startStream or readSource sets a real position.
    */
   public long readingPositionUs;
   /**
    * Re-entry guard for buildException; it is true only while supportsFormat runs inside it.
    */
   public boolean parsing;
   public Object formatInfo;
   public SampleBuffer sampleHolder;
   public Object drmSession;
   public ClockProvider clock;
   public PlaybackParameters formatSupport;
   public final ServiceRegistry2 buffer;
   public long timestampOffset;

   public ChannelUtils(int trackType) {
      this.trackType = trackType;
      this.buffer = new ServiceRegistry2(24, false);
      this.readingPositionUs = Long.MIN_VALUE;
      this.formatSupport = PlaybackParameters.DEFAULT;
   }

   @Override
   public void handleMessage(int messageType, Object message) {
   }

   public void updateSpeed(float currentSpeed, float targetSpeed) {
   }

   public static int combineFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int decoderSupport) {
      // Bit 128 is always set in the result, whatever the inputs.
      return formatSupport | adaptiveSupport | tunnelingSupport | 128 | decoderSupport;
   }

   public static int getDrmFlags(int flags) {
      // Masking with 384 keeps bits 128 and 256 and clears the rest.
      return flags & 384;
   }

   public static int getAdaptiveFlags(int flags) {
      return flags & 64;
   }

   public static boolean isPlayableSupport(int flags, boolean allowExceedsCapabilities) {
      // Only the low three bits count. For example, flags 131 leaves 3, which passes only when
      // allowExceedsCapabilities is true, while 132 leaves 4 and always passes.
      flags &= 7;
      return flags == 4 || allowExceedsCapabilities && flags == 3;
   }

   public final Exception2 buildException(Throwable cause, Handle format, boolean isRecoverable, int errorCode) {
      int support;
      label39: {
         // A nested call made while supportsFormat is already running skips the lookup and falls
         // through to the default support of 4, as does a null format.
         if (format != null && !this.parsing) {
            this.parsing = true;

            int formatFlags;
            try {
               formatFlags = this.supportsFormat(format);
            } catch (Exception2 e) {
               break label39;
            } finally {
               this.parsing = false;
            }

            // For example, supportsFormat returning 131 gives support 3.
            support = formatFlags & 7;
            return new Exception2(
               1,
               cause,
               errorCode,
               this.getName(),
               this.rendererIndex,
               format,
               support,
               isRecoverable
            );
         }
      }

      // No format, or the support lookup failed or is already running
      support = 4;
      return new Exception2(
         1,
         cause,
         errorCode,
         this.getName(),
         this.rendererIndex,
         format,
         support,
         isRecoverable
      );
   }

   public final Exception2 createRendererException(MediaCodecUtil.DecoderQueryException error, Handle format) {
      return this.buildException(error, format, false, 4002);
   }

   public final void disable() {
      Check.checkState(this.state == 0);
      this.buffer.clear();
      this.onDisabled();
   }

   public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
   }

   public int getCapabilities() {
      return 0;
   }

   public void onReset() {
   }

   public EditSession getEditSession() {
      return null;
   }

   public final boolean hasReadStreamToEnd() {
      return this.readingPositionUs == Long.MIN_VALUE;
   }

   public void onStarted() {
   }

   public void onStopped() {
   }

   public final void startStream(Handle[] formats, ConnectionHandler stream, long startPositionUs, long offsetUs, EventKey eventKey) {
      Check.checkState(!this.started);
      this.stream = stream;
      // An existing reading position is kept; only the end-of-stream sentinel is replaced by
      // startPositionUs.
      if (this.readingPositionUs == Long.MIN_VALUE) {
         this.readingPositionUs = startPositionUs;
      }

      this.formats = formats;
      this.streamOffsetUs = offsetUs;
      this.setStreamFormats(formats, startPositionUs, offsetUs);
   }

   public void onPositionReset(long positionUs, boolean joining) {
   }

   public void onStreamChanged() {
   }

   public void onDisabled() {
   }

   public void onRelease() {
   }

   public abstract String getName();

   public abstract void render(long positionUs, long elapsedRealtimeUs) throws Exception2;

   public abstract boolean isReady();

   public abstract boolean isEnded();

   public abstract int supportsFormat(Handle format) throws Exception2;

   public final int readSource(ServiceRegistry2 formatHolder, Base inputBuffer, int readFlags) {
      ConnectionHandler source = this.stream;
      source.getClass();
      int result = source.handle(formatHolder, inputBuffer, readFlags);
      // For result -4 with buffer flag 4, the reading position returns to the sentinel, and the
      // call reports -4 only if started, otherwise -3.
      if (result == -4) {
         if (inputBuffer.hasFlag(4)) {
            this.readingPositionUs = Long.MIN_VALUE;
            return this.started ? -4 : -3;
         }

         // Sample times are shifted by the stream offset, e.g. 2000 plus an offset of 500 gives
         // 2500, and the reading position only moves forward.
         inputBuffer.timeUs += this.streamOffsetUs;
         this.readingPositionUs = Math.max(this.readingPositionUs, inputBuffer.timeUs);
      } else if (result == -5) {
         Handle format = (Handle) formatHolder.value;
         format.getClass();
         long offsetUs = format.offsetUs;
         // Long.MAX_VALUE leaves the format as read. Otherwise the format is rebuilt with
         // timeoutMs set to offsetUs plus streamOffsetUs, e.g. 1000 plus 500 gives 1500.
         if (offsetUs != Long.MAX_VALUE) {
            TranscodeRequest builder = format.toBuilder();
            builder.timeoutMs = offsetUs + this.streamOffsetUs;
            formatHolder.value = builder.build();
         }
      }

      return result;
   }

   public abstract void setStreamFormats(Handle[] formats, long startPositionUs, long offsetUs);
}
