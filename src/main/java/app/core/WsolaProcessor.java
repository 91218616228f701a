/*
 * Singleton facade: process forwards every argument unchanged to
 * WsolaRegistry.engine.stretchFromStream and returns its boolean. The private constructor keeps
 * INSTANCE the only instance.
 */
package app.core;

import java.io.InputStream;
import java.io.OutputStream;

/** Stretches a PCM stream into another (the WSOLA stage of the piped speed pipeline). */
public final class WsolaProcessor {
    public static final WsolaProcessor INSTANCE = new WsolaProcessor();

    private WsolaProcessor() {
    }

    public boolean process(InputStream input, OutputStream output, float speed, int sampleRate, int channels,
                           long length, ProgressTracker progress, CancelSignal cancelled) {
        return WsolaRegistry.engine.stretchFromStream(input, output, speed, sampleRate, channels, length, progress, cancelled);
    }
}
