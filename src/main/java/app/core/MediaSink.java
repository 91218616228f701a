/*
 * Declares a media sink's lifecycle calls (start, seek, flush, stop, shutdown), plus option
 * updates and event submission that carries CryptoData.
 */
package app.core;

import android.os.Bundle;
import androidx.media3.extractor.TrackOutput.CryptoData;

public interface MediaSink {

  void start();

  void seekTo(int index, int offset, long positionUs, int flags);

  void flush();

  void stop();

  void shutdown();

  void applyOptions(Bundle options);

  void submitEvent(int offset, CryptoData cryptoInfo, long positionUs, int presentCount);
}
