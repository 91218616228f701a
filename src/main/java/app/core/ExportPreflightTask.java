/*
 * Runs synchronously through invoke and returns on the first failed check, in this order:
 * unreadable input, output length, decoded size, disk space. Durations are summed per input. The
 * PCM estimate uses the dub mix format from AudioFormatResolver, and the disk check goes through
 * ObjectPool2.hasSpace.
 */
package app.core;

/**
 * Check before a dub export runs: every given input must be readable, head + main + tail at most
 * 3 hours, the decoded PCM at most 800 MiB, and the disk must hold 2.5 times the temporary files.
 * Answers PreflightOk or a PreflightError with the message to show.
 */
public final class ExportPreflightTask implements CancelSignal {
    public final String mainPath;
    public final String headPath;
    public final String tailPath;
    public final String bgPath;
    public final String targetPath;

    public ExportPreflightTask(String mainPath, String headPath, String tailPath, String bgPath, String targetPath) {
        this.mainPath = mainPath;
        this.headPath = headPath;
        this.tailPath = tailPath;
        this.bgPath = bgPath;
        this.targetPath = targetPath;
    }

    @Override
    public Object invoke() {
        double outputSeconds = 0.0d;
        double decodedSeconds = 0.0d;
        for (String path : new String[]{mainPath, headPath, tailPath, bgPath}) {
            // Null inputs are skipped, so any of them, main included, may be absent.
            if (path == null) {
                continue;
            }
            double seconds = durationOf(path);
            // The negated test also rejects NaN, not just zero and negative values.
            if (!(seconds > 0.0d)) {
                return new PreflightError(ErrorLog.resolveString(StringIds.str_audio_edit_export_blocked_unreadable, "getString(...)"));
            }
            // The background plays under the main track, so only head, main and tail add length.
            if (path != bgPath) {
                outputSeconds += seconds;
            }
            decodedSeconds += seconds;
        }
        // 10800 s is the 3-hour limit; the background does not count toward it.
        if (outputSeconds > 10800.0d) {
            return new PreflightError(ErrorLog.resolveString(StringIds.str_audio_edit_export_blocked_too_long, "getString(...)"));
        }
        TargetFormat format = AudioFormatResolver.resolveDubMixFormat(mainPath, bgPath);
        // Example: 600 s decoded at 44100 Hz, 2 channels and 16 bits gives 600 × 44100 × 2 × 2 =
        // 105,840,000 bytes, under the 838,860,800-byte cap.
        long pcmBytes = (long) (decodedSeconds * format.sampleRate * format.channels * (format.bitDepth / 8));
        if (pcmBytes > 838860800L) {
            return new PreflightError(ErrorLog.resolveString(StringIds.str_audio_edit_export_blocked_pcm_too_large, "getString(...)"));
        }
        // Decoded inputs and the mixed PCM are on disk at once: twice the estimate, with 2.5x headroom.
        if (!ObjectPool2.hasSpace((long) (pcmBytes * 2 * 2.5d))) {
            Logger3.info("AudioEditExportGuard: not enough disk for dub pcm=" + pcmBytes + " target=" + targetPath);
            return new PreflightError(ErrorLog.resolveString(StringIds.str_audio_edit_export_blocked_disk, "getString(...)"));
        }
        return PreflightOk.INSTANCE;
    }

    /** The probed duration, or one estimated from the file size and bit rate when the probe has none. */
    private static double durationOf(String path) {
        AudioFileInfo info = AudioProbe.probe(path);
        if (info == null) {
            return 0.0d;
        }
        if (info.durationSeconds > 0.0d) {
            return info.durationSeconds;
        }
        long size = ErrorLog.getFileSize(path);
        // Example: a 960,000-byte file with no bit rate falls back to 64000 bps, so 960,000 × 8 /
        // 64000 = 120 s. Missing probe info or an empty file gives 0, which invoke reports as
        // unreadable.
        return size <= 0 ? 0.0d : size * 8.0d / (info.bitrate > 0 ? info.bitrate : 64000L);
    }
}
