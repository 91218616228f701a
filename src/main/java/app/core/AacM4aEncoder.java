/*
 * Encodes raw PCM, two bytes per sample per channel, into AAC audio in an MPEG-4 file, using
 * MediaCodec to compress and MediaMuxer to write. encodePcmFile opens the file and passes it to
 * encodeStream. encodeStream checks the arguments, configures the codec and muxer, runs
 * encodeLoop, then tears both down. encodeLoop alternates feeding input buffers with calls to
 * drainOutput, which adds the muxer track when the codec's format changes and starts the muxer at
 * the first real sample. A one-element muxerStarted array is shared through these calls so cleanup
 * knows whether the muxer must be stopped. A failed or cancelled run deletes the output file.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import kotlin.io.CloseableKt;

public abstract class AacM4aEncoder {

  public AacM4aEncoder() {
  }

  /**
   * Returns true only when encoding reached end of stream, the muxer stopped cleanly and a
   * non-empty file exists. Progress runs from 1 while starting, up to 90 while input is queued,
   * and 100 on success. isCancelled is checked before any file work and again on every pass of the
   * encode loop.
   */
  public static boolean encodeStream(final InputStream inputStream, final long pcmFileSize, final String m4aPath, final int sampleRate, final int channelCount, final int bitRate, final Action2 progress, final ValueProvider isCancelled) {
    NullChecks.checkParameterNotNull(m4aPath, "m4aPath");
    NullChecks.checkParameterNotNull(isCancelled, "isCancelled");
    if((Boolean) isCancelled.get()) {
      return false;
    }
    // Accepts mono or stereo only. bitRate is multiplied by 1000 below, so 128 becomes 128000 bits
    // per second.
    if(sampleRate > 0 && channelCount >= 1 && channelCount < 3 && bitRate > 0) {
      if(!OutputPaths.isUsable(m4aPath)) {
        return false;
      }
      File parentDir = FileHelper.getParentDir(m4aPath);
      if(parentDir != null) {
        parentDir.mkdirs();
      }
      // An array so encodeLoop and drainOutput can report back whether the muxer was started, even
      // when an exception ends the try block early.
      boolean[] muxerStarted = {false};
      MediaCodec mediaCodec = null;
      MediaMuxer mediaMuxer = null;
      boolean encoded = false;
      boolean muxerStopped;
      try {
        MediaFormat mediaFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
        // Profile 2 is AAC-LC in MediaCodecInfo.CodecProfileLevel.
        mediaFormat.setInteger("aac-profile", 2);
        mediaFormat.setInteger("bitrate", bitRate * 1000);
        // Matches the 64 KiB read buffer in encodeLoop, so one read fits one input buffer.
        mediaFormat.setInteger("max-input-size", 65536);
        mediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; this configures an encoder rather than a
        // decoder.
        mediaCodec.configure(mediaFormat, null, null, 1);
        mediaCodec.start();
        // Format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
        mediaMuxer = new MediaMuxer(m4aPath, 0);
        // encodeLoop closes inputStream itself on every exit path.
        encoded = AacM4aEncoder.encodeLoop(mediaCodec, mediaMuxer, inputStream, pcmFileSize, sampleRate, channelCount, progress, isCancelled, muxerStarted);
      }
      catch(Exception exception) {
        AppLog.error("AacM4aEncoder: \u7f16\u7801\u5931\u8d25 path=" + m4aPath + " error=" + exception.getMessage());
      }
      finally {
        // stop and release are tried separately, so a failing stop still lets the codec be
        // released. The muxer is released after the codec.
        if(mediaCodec != null) {
          try {
            mediaCodec.stop();
          }
          catch(Exception ignored) {
          }
        }
        if(mediaCodec != null) {
          try {
            mediaCodec.release();
          }
          catch(Exception ignored) {
          }
        }
        // muxerStopped is false if the muxer was never created, never started, or failed to stop,
        // and any of these fails the whole encode.
        muxerStopped = AacM4aEncoder.releaseMuxer(mediaMuxer, muxerStarted[0]);
      }
      File outputFile = new File(m4aPath);
      boolean success = encoded && muxerStopped && outputFile.exists() && outputFile.length() > 0L;
      if(success) {
        if(progress != null) {
          progress.call(100);
        }
      }
      else {
        // Removes a partial or empty output so a failed encode leaves no file behind.
        outputFile.delete();
      }
      return success;
    }
    AppLog.error("AacM4aEncoder: \u65e0\u6548\u53c2\u6570 rate=" + sampleRate + " ch=" + channelCount + " br=" + bitRate);
    return false;
  }

  /**
   * Pulls every ready output buffer without waiting, timeout 0, and writes encoded samples to the
   * muxer. It returns when the codec has nothing more for now, at end of stream, or on failure.
   * Only trackStore[0] is read; the updated track index travels back in DrainResult.
   */
  public static DrainResult drainOutput(final MediaCodec mediaCodec, final MediaMuxer mediaMuxer, final MediaCodec.BufferInfo bufferInfo, final int[] trackStore, final boolean[] muxerStarted) {
    int trackIndex = trackStore[0];
    while(true) {
      int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0L);
      // -2: output format changed
      if(outputIndex == -2) {
        // The muxer track can be added only once, so a second format change counts as a failure.
        if(trackIndex >= 0) {
          AppLog.error("AacM4aEncoder: \u8f93\u51fa\u683c\u5f0f\u91cd\u590d\u53d8\u5316");
          return new DrainResult(trackIndex, muxerStarted[0], false, true);
        }
        trackIndex = mediaMuxer.addTrack(mediaCodec.getOutputFormat());
        continue;
      }
      // -1: no output available yet
      if(outputIndex == -1) {
        return new DrainResult(trackIndex, muxerStarted[0], false, false);
      }
      // Other negative codes, such as -3 for output buffers changed, carry no data and are
      // skipped.
      if(outputIndex < 0) {
        continue;
      }
      ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
      if(outputBuffer == null) {
        return new DrainResult(trackIndex, muxerStarted[0], false, true);
      }
      // Codec config data is not written as a sample.
      if((bufferInfo.flags & 2) != 0) {
        bufferInfo.size = 0;
      }
      // MediaMuxer must have its track added before start, so the muxer is started lazily here,
      // once a track exists and real data arrives.
      if(bufferInfo.size > 0 && trackIndex >= 0) {
        if(!muxerStarted[0]) {
          mediaMuxer.start();
          muxerStarted[0] = true;
        }
        // Limits the buffer to the valid region reported in bufferInfo before writing.
        outputBuffer.position(bufferInfo.offset);
        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
        mediaMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
      }
      mediaCodec.releaseOutputBuffer(outputIndex, false);
      // End of stream flag
      if((bufferInfo.flags & 4) != 0) {
        return new DrainResult(trackIndex, muxerStarted[0], true, false);
      }
    }
  }

  /**
   * Rejects a missing or empty PCM file before opening it. The stream is closed through
   * CloseableKt.closeFinally as with Kotlin's use, so a close failure is added as suppressed to
   * any thrown error.
   */
  public static boolean encodePcmFile(final String pcmPath, final String m4aPath, final int sampleRate, final int channelCount, final int bitRate, Action2 progress, ValueProvider isCancelled) {
    try {
      NullChecks.checkParameterNotNull(pcmPath, "pcmPath");
      NullChecks.checkParameterNotNull(m4aPath, "m4aPath");
      NullChecks.checkParameterNotNull(isCancelled, "isCancelled");
      if((Boolean) isCancelled.get()) {
        return false;
      }
      File pcmFile = new File(pcmPath);
      if(!pcmFile.exists() || pcmFile.length() == 0L) {
        AppLog.error("AacM4aEncoder: PCM \u4e0d\u5b58\u5728\u6216\u4e3a\u7a7a path=" + pcmPath);
        return false;
      }
      FileInputStream fileInputStream = new FileInputStream(pcmFile);
      boolean encoded;
      try {
        encoded = AacM4aEncoder.encodeStream(fileInputStream, pcmFile.length(), m4aPath, sampleRate, channelCount, bitRate, progress, isCancelled);
      }
      catch(Throwable throwable) {
        try {
          throw throwable;
        }
        finally {
          CloseableKt.closeFinally(fileInputStream, throwable);
        }
      }
      CloseableKt.closeFinally(fileInputStream, null);
      return encoded;
    }
    catch(Throwable throwable) {
      // Rethrows the original throwable unchanged, including a checked IOException from opening
      // the file.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Runs the codec until its output reaches end of stream, returning true, or until cancellation
   * or a drain failure, returning false. Each pass queues at most one input buffer, then drains
   * output. Once input is done, passes only drain, checking isCancelled each time.
   */
  public static boolean encodeLoop(final MediaCodec mediaCodec, final MediaMuxer mediaMuxer, final InputStream inputStream, final long pcmFileSize, final int sampleRate, final int channelCount, final Action2 progress, final ValueProvider isCancelled, final boolean[] muxerStarted) throws IOException {
    // At least 1 so the progress division cannot divide by zero when the size is 0 or unknown.
    long totalBytes = RangeUtils.coerceAtLeast(pcmFileSize, 1L);
    int frameBytes = channelCount * 2;
    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    boolean completed;
    // The stream is closed on every way out of this method.
    try {
      byte[] buffer = new byte[0x10000];
      if(progress != null) {
        progress.call(1);
      }
      int trackIndex = -1;
      long bytesQueued = 0L;
      boolean outputDone = false;
      boolean inputDone = false;
      while(true) {
        if(outputDone) {
          completed = true;
          break;
        }
        if((Boolean) isCancelled.get()) {
          completed = false;
          break;
        }
        if(!inputDone) {
          // Waits up to 10 ms for an input buffer. If none is free, the pass still drains output,
          // which frees the codec to accept more input.
          int inputIndex = mediaCodec.dequeueInputBuffer(10000L);
          if(inputIndex >= 0) {
            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
            if(inputBuffer == null) {
              completed = false;
              break;
            }
            inputBuffer.clear();
            // Reads no more than either the local buffer or the codec buffer can hold.
            int read = inputStream.read(buffer, 0, Math.min(0x10000, inputBuffer.capacity()));
            if(read > 0) {
              // Queue whole sample frames only.
              int length = read - read % frameBytes;
              if(length <= 0) {
                // A read shorter than one frame, such as 3 bytes in stereo where a frame is 4,
                // would trim to 0, so it is queued as read.
                length = read;
              }
              inputBuffer.put(buffer, 0, length);
              // The presentation time in microseconds comes from bytes already queued. At 44100 Hz
              // stereo, 176400 bytes per second, a buffer starting after 176400 bytes gets
              // 1000000.
              mediaCodec.queueInputBuffer(inputIndex, 0, length, 1000000L * bytesQueued / (sampleRate * channelCount * 2), 0);
              bytesQueued += ((long)length);
              // Input covers 1 to 90 percent. Half of a 10000000-byte file gives 90 * 5000000 /
              // 10000000 = 45.
              int percent = RangeUtils.coerceIn((int) (90L * bytesQueued / totalBytes), 1, 90);
              if(progress != null) {
                progress.call(percent);
              }
            }
            else {
              // At end of input, flag 4, BUFFER_FLAG_END_OF_STREAM, is queued with an empty buffer
              // so the codec flushes and then signals end of stream on output.
              mediaCodec.queueInputBuffer(inputIndex, 0, 0, 1000000L * bytesQueued / (sampleRate * channelCount * 2), 4);
              inputDone = true;
            }
          }
        }
        // A fresh array carries the current track index in; the result's index replaces it.
        DrainResult drainResult = AacM4aEncoder.drainOutput(mediaCodec, mediaMuxer, bufferInfo, new int[]{trackIndex}, muxerStarted);
        trackIndex = drainResult.trackIndex;
        if(drainResult.failed) {
          completed = false;
          break;
        }
        if(drainResult.endOfStream) {
          outputDone = true;
        }
      }
    }
    catch(Throwable throwable) {
      try {
        throw throwable;
      }
      finally {
        CloseableKt.closeFinally(inputStream, throwable);
      }
    }
    CloseableKt.closeFinally(inputStream, null);
    return completed;
  }

  /**
   * Always releases the muxer when one exists, logging rather than throwing on failure. Returns
   * true only if stop was called and succeeded.
   */
  public static boolean releaseMuxer(final MediaMuxer mediaMuxer, final boolean started) {
    if(mediaMuxer == null) {
      return false;
    }
    boolean stopped = false;
    // Stop is tried only after a start, since MediaMuxer rejects stop in any other state.
    if(started) {
      try {
        mediaMuxer.stop();
        stopped = true;
      }
      catch(Exception exception0) {
        AppLog.error("MediaMuxerRelease: stop \u5931\u8d25 " + exception0.getClass().getSimpleName());
        // Force the muxer into its stopped state so release() does not fail as well.
        try {
          Field stoppedStateField = MediaMuxer.class.getDeclaredField("MUXER_STATE_STOPPED");
          stoppedStateField.setAccessible(true);
          int stoppedState = stoppedStateField.getInt(null);
          Field stateField = MediaMuxer.class.getDeclaredField("mState");
          stateField.setAccessible(true);
          stateField.setInt(mediaMuxer, stoppedState);
        }
        catch(Exception exception1) {
          AppLog.error("MediaMuxerRelease: \u53cd\u5c04\u6539\u72b6\u6001\u5931\u8d25 " + exception1.getClass().getSimpleName());
        }
      }
    }
    try {
      mediaMuxer.release();
    }
    catch(Exception exception2) {
      AppLog.error("MediaMuxerRelease: release \u5931\u8d25 " + exception2.getClass().getSimpleName());
    }
    return stopped;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
