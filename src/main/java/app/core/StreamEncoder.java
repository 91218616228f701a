/*
 * Pairs a native encoder handle with its output path. The static encode hands the work to
 * PcmStreamPipe.encodeToMp3File and uses no StreamEncoder instance.
 */
package app.core;

/**
 * An open LAME stream encoder: its native handle and the MP3 file it writes. encode() pipes a producer's PCM into
 * a new MP3 file through {@link PcmStreamPipe}.
 */
public final class StreamEncoder {
    public final long handle;
    public final String path;

    public StreamEncoder(long handle, String path) {
        this.handle = handle;
        this.path = path;
    }

    /** Encodes the PCM the producer writes to the pipe into src.path as MP3; false when it fails or is cancelled. */
    public static boolean encode(PcmSource src, ProgressTracker tracker, CancelSignal cancel, Action2 producer) {
        // The pipe's result is returned unchanged, so false covers failure and cancellation alike.
        return PcmStreamPipe.encodeToMp3File(src, tracker, cancel, producer);
    }
}
