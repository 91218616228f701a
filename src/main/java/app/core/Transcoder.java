package app.core;

import java.io.InputStream;
import java.io.OutputStream;

public interface Transcoder {

    /**
     * Only transcode declares InterruptedException; the path-to-stream and stream variants declare
     * no checked exception and report the outcome through their boolean result.
     */
    boolean transcode(String input, String output, float quality,
                      int sizeLimit, int minBitrate,
                      Action2 progressCallback,
                      NegatedCheck shouldStop) throws InterruptedException;

    boolean writeTo(String input, OutputStream destFileSize,
                    float quality, int sizeLimit, int minBitrate,
                    ProgressTracker progressTracker, NegatedCheck shouldStop);

    boolean copyStream(InputStream input, OutputStream output,
                       float quality, int sizeLimit, int minBitrate,
                       long inputLength, ProgressTracker progressTracker,
                       CancelSignal cancelSignal);

    boolean isReady(String path, float quality, int minBitrate);
}
