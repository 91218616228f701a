/*
 * Stretches 16-bit PCM in time by a speed factor, through three entry points: file to file, file
 * into a stream, and stream into a stream. isStretchAllowed decides up front whether a given input
 * and channel count can be stretched at that speed. The two default methods add no behaviour of
 * their own. They forward to isStretchAllowed and stretchFile, and processFile also adapts a plain
 * Action2 progress callback.
 */
package app.core;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * WSOLA time stretching of 16-bit PCM, file to file or into a stream. supportsStreaming and
 * processFile are the names the speed pipelines call isStretchAllowed and stretchFile by.
 */
public interface PcmStretcher {
    boolean isStretchAllowed(String inputPath, float speed, int channels);

    boolean stretchFile(String inputPath, String outputPath, float speed, int sampleRate, int channels,
                        ProgressListener listener, CancelSignal cancelled) throws InterruptedException;

    boolean stretchToStream(String inputPath, OutputStream outputStream, float speed, int sampleRate, int channels,
                            ProgressTracker progress, CancelSignal cancelled);

    /**
     * length is the number of bytes to expect from inputStream.
     */
    boolean stretchFromStream(InputStream inputStream, OutputStream outputStream, float speed, int sampleRate, int channels,
                              long length, ProgressTracker progress, CancelSignal cancelled);

    default boolean supportsStreaming(String inputPath, float speed, int channels) {
        return isStretchAllowed(inputPath, speed, channels);
    }

    default boolean processFile(String inputPath, String outputPath, float speed, int sampleRate, int channels,
                                Action2 progress, CancelSignal cancelled) throws InterruptedException {
        // A null or existing ProgressListener is passed on as it is; any other Action2 is wrapped
        // so that each progress value reaches it through invoke.
        ProgressListener listener = progress == null || progress instanceof ProgressListener ? (ProgressListener) progress
                : new ProgressListener() {
                    @Override
                    public Object invoke(Object value) {
                        return progress.invoke(value);
                    }
                };
        return stretchFile(inputPath, outputPath, speed, sampleRate, channels, listener, cancelled);
    }
}
