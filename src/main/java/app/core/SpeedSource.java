/*
 * Adapts a WSOLA time-stretch to the single-argument Action2 shape. The caller hands it the
 * encoder's input stream, and invoke runs WsolaRegistry.engine over inputPath with the stored
 * speed and PCM format, writing straight into that stream. When a listener is given, progress is
 * rescaled through a ProgressTracker so this stage covers progressStart to 100.
 */
package app.core;

import java.io.OutputStream;

/**
 * CancelSignal of a streamed speed change: WSOLA-stretches the PCM file into the encoder's input
 * stream, reporting progress from progressStart to 100. mode 0 feeds AAC, 1 MP3.
 */
public final class SpeedSource implements Action2 {
    public final String inputPath;
    public final float speed;
    public final int sampleRate;
    public final int channels;
    public final Action2 progress;
    public final int progressStart;
    public final CancelSignal cancel;
    public final int mode;

    public SpeedSource(String inputPath, float speed, int sampleRate, int channels, Action2 progress, int progressStart,
                       CancelSignal cancel, int mode) {
        this.inputPath = inputPath;
        this.speed = speed;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.progress = progress;
        this.progressStart = progressStart;
        this.cancel = cancel;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object output) {
        // No listener means no tracker, and the engine then gets null. With progressStart 40, the
        // stretch reports across the 40 to 100 band rather than 0 to 100.
        ProgressTracker tracker = progress != null ? new ProgressTracker(progress, progressStart, 100, 0) : null;
        // The argument must be an OutputStream or the cast throws; whatever the engine returns is
        // passed back as invoke's result.
        return WsolaRegistry.engine.stretchToStream(inputPath, (OutputStream) output, speed, sampleRate, channels, tracker, cancel);
    }
}
