/*
 * Static front for the two decode paths. Each method only forwards its arguments, in its own
 * parameter order, to MediaPcmDecoder or Transcoder, which do the work.
 */
package app.core;

import java.io.OutputStream;

/** Decodes the main track of a mix to PCM on a stream, as is or converted to the mix format. */
public final class MainTrackDecoder {
    private MainTrackDecoder() {
    }

    /** Decodes a track already in the mix format; null on failure. */
    public static DecodeResult decodeRaw(String path, OutputStream out, int sampleRate, int channels, CancelSignal cancel,
                                          ProgressTracker progress) {
        // The result and the failure handling are those of decodeRawToStream.
        return MediaPcmDecoder.decodeRawToStream(path, out, sampleRate, channels, cancel, progress);
    }

    /** Decodes a track and converts it to the format when it differs. */
    public static boolean decodeConverted(ProgressTracker progress, TargetFormat format, CancelSignal cancel, OutputStream out,
                                          String path) {
        // The arguments are reordered here, because Transcoder.mergeToStream takes progress first
        // and the path last.
        return Transcoder.mergeToStream(progress, format, cancel, out, path);
    }
}
