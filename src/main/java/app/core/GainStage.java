/*
 * Serves as the producer side of a pipe: invoke wraps the sink in a gain stream, runs the decoder
 * into it, and only then finishes the gain stream. The Boolean result comes back boxed as Object.
 */
package app.core;

import java.io.OutputStream;

/**
 * PCM producer of a streamed volume change: decodes the source in the target format, applies the planned gain
 * (plan.speed) and writes the PCM into the encoder's pipe, reporting decode progress from plan.progressBase to
 * progressEnd. Kind 0 feeds AAC, 1 MP3.
 */
public final class GainStage implements Action2 {
    public final SpeedResult plan;
    public final TargetFormat format;
    public final String sourcePath;
    public final CancelSignal cancel;
    public final Action2 progress;
    public final int progressEnd;
    public final int kind;

    public GainStage(SpeedResult plan, TargetFormat format, String sourcePath, CancelSignal cancel, Action2 progress,
                     int progressEnd, int kind) {
        this.plan = plan;
        this.format = format;
        this.sourcePath = sourcePath;
        this.cancel = cancel;
        this.progress = progress;
        this.progressEnd = progressEnd;
        this.kind = kind;
    }

    /** Writes the gained PCM to the given output stream; true when the whole source was decoded. */
    @Override
    public Object invoke(Object output) {
        // A tracker is built only with a progress callback and a non-empty range; progressBase 40
        // with progressEnd 40 gives none, so the decode runs without reports.
        ProgressTracker tracker = progress != null && plan.progressBase < progressEnd
                ? new ProgressTracker(progress, plan.progressBase, progressEnd, 0) : null;
        PcmGainOutputStream gained = new PcmGainOutputStream((OutputStream) output, plan.speed, format.channels);
        // A null decode result returns false at once and leaves finish uncalled; output must be an
        // OutputStream or the cast throws.
        if (MediaPcmDecoder.streamDecodeToPcm(tracker, format, cancel, gained, sourcePath) == null) {
            return false;
        }
        gained.finish();
        return true;
    }
}
