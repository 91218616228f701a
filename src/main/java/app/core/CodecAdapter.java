/*
 * Declares what a media codec wrapper must offer: fetching and queuing input buffers, including
 * encrypted ones described by CryptoInfo, dequeuing, rendering or dropping output buffers,
 * switching the output surface, passing parameters, and flushing or releasing the codec.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;

public interface CodecAdapter {

  ByteBuffer getInputBuffer(int i);

  ByteBuffer getOutputBuffer(int i);

  void queueInputBuffer(int i, int i2, long j, int i3);

  void queueSecureInputBuffer(int i, CryptoInfo cryptInfo, long j, int i2);

  void dropOutputBuffer(int index);

  void releaseOutputBuffer(int index, boolean render);

  void setOutputSurface(Surface surface);

  /**
   * Returns false for every Format unless an implementation overrides it.
   */
  default boolean supportsFormat(Format cCodecFormat) {
    return false;
  }

  int dequeueInputBufferIndex();

  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  MediaFormat getOutputFormat();

  void setCallback(FrameRenderCallback callback, Handler handler);

  void setOutputBufferTimestamp(int i, long j);

  void setParameters(Bundle bundle);

  void release();

  void flush();
}
