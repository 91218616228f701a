/*
 * Serves as the producer callback of an edit. The caller passes the encoder's output stream to
 * invoke, which decodes sourcePath into it through Transcoder.mergeToStream, using the stored
 * format and cancel signal.
 */
package app.core;

import java.io.OutputStream;

/**
 * PCM producer of an unchanged-speed edit: decodes the source in the target format into the
 * encoder's pipe, reporting decode progress from 0 to decodeEnd. Kind 0 feeds AAC, 1 feeds MP3.
 */
public final class DecodeTask implements Action2 {
    public final String sourcePath;
    public final TargetFormat format;
    public final CancelSignal isCancelled;
    public final Action2 progress;
    public final int decodeEnd;

    public DecodeTask(String sourcePath, TargetFormat format, CancelSignal isCancelled, Action2 progress, int decodeEnd, int kind) {
        this.sourcePath = sourcePath;
        this.format = format;
        this.isCancelled = isCancelled;
        this.progress = progress;
        this.decodeEnd = decodeEnd;
    }

    /** Writes the PCM to the given output stream; true when the whole source was decoded. */
    @Override
    public Object invoke(Object output) {
        // Without a progress listener no tracker is made and the transcoder receives null, so
        // decoding then reports nothing.
        ProgressTracker tracker = progress == null ? null : new ProgressTracker(progress, 0, decodeEnd, 0);
        // The argument must be an OutputStream. The transcoder's boolean comes back boxed as the
        // Action2 result.
        return Transcoder.mergeToStream(tracker, format, isCancelled, (OutputStream) output, sourcePath);
    }
}
