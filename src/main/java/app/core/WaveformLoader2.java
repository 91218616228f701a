/*
 * Three shared instances, KIND_3 to KIND_5, stand for distinct results, and lock with the volatile
 * sCallback are shared static state. encodePcm checks for cancellation first, chooses the encoder
 * from the target's extension, and treats an empty output file as a failure.
 */
package app.core;

import java.io.File;
import java.util.Locale;

/**
 * Shared markers and helpers. By kind: 3 marks a missing neighbour link, 4 is the default metadata
 * decoder factory, 5 marks a file that is not recognised. Also holds the app-wide coroutine scope
 * and encodes raw 16-bit PCM into a target file.
 */
public final class WaveformLoader2 implements ParseResult {
    public static final Object lock = new Object();
    public static volatile CoroutineScopeImpl sCallback;
    public static final WaveformLoader2 KIND_3 = new WaveformLoader2(3);
    public static final WaveformLoader2 KIND_4 = new WaveformLoader2(4);
    public static final WaveformLoader2 KIND_5 = new WaveformLoader2(5);

    public final int kind;

    public WaveformLoader2(int kind) {
        this.kind = kind;
    }

    /** True for the metadata MIME types the default decoder factory handles. */
    public boolean isMetadataMime(Handle format) {
        String mime = format.mimeType;
        // The MIME type must match exactly, so a null type or one with parameters is not treated
        // as metadata.
        return "application/id3".equals(mime) || "application/x-emsg".equals(mime) || "application/x-scte35".equals(mime)
                || "application/x-icy".equals(mime) || "application/vnd.dvb.ait".equals(mime);
    }

    /**
     * Encodes PCM into targetPath: WAV keeps the samples under a RIFF header (the PCM file is consumed), anything else is
     * encoded as AAC in an MP4 container at the source's bit rate (128 kbps when unknown).
     */
    public static boolean encodePcm(String pcmPath, String targetPath, int sampleRate, int channels, String sourcePath, ProgressTracker progress, CancelSignal isCancelled) {
        // A request that is already cancelled returns false before any file is touched.
        if (Boolean.TRUE.equals(isCancelled.invoke())) {
            return false;
        }
        boolean done;
        // The extension test ignores case, so .WAV also takes the WAV path.
        if (targetPath.toLowerCase(Locale.ROOT).endsWith(".wav")) {
            done = FfmpegBridge.encodePcmToWav(pcmPath, sampleRate, channels, targetPath);
        } else {
            int bitRate = AudioProbe.readBitrate(sourcePath);
            // A bit rate of 0 or less falls back to 128000. Cancellation is checked through the
            // lambda while encoding runs.
            done = AacM4aEncoder.encodePcmFile(pcmPath, targetPath, sampleRate, channels, bitRate > 0 ? bitRate : 128000, null,
                    () -> isCancelled.invoke());
        }
        // If the encoder reports success but leaves an empty or absent file, the call still counts
        // as a failure.
        done = done && new File(targetPath).length() > 0L;
        if (done && progress != null) {
            // Progress jumps to 100 only on success; a failure leaves it where it was.
            progress.setProgress(100);
        }
        return done;
    }

    public static boolean encodePcmWithDefaults(int sampleRate, String pcmPath, int channels, String targetPath, String sourcePath) {
        // Runs without progress, with a ProgressSink of kind 0 as the cancel check.
        return encodePcm(pcmPath, targetPath, sampleRate, channels, sourcePath, null, new ProgressSink(0));
    }
}
