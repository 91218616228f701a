/*
 * Three of the checks only forward to RuntimeGuard.canWrite. prepare adds parent-folder creation,
 * and check probes a finished file with AudioProbe.
 */
package app.core;

import java.io.File;

/**
 * Output checks: writes are allowed only while the runtime guard allows them, and a finished
 * file must be readable audio with a duration.
 */
public final class FileValidator {
    private FileValidator() {
    }

    public static boolean isValid(String outputPath) {
        return RuntimeGuard.canWrite();
    }

    public static boolean isValidPath(String outputPath) {
        return RuntimeGuard.canWrite();
    }

    public static boolean validate(String outputPath) {
        return RuntimeGuard.canWrite();
    }

    /** Checks the write gate and creates the output's parent folder. */
    public static boolean prepare(String outputPath) {
        if (!RuntimeGuard.canWrite()) {
            return false;
        }
        // The parent folder is created only after the gate passes, so a refused write leaves no
        // folder behind.
        File parent = new File(outputPath).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return true;
    }

    /** True when the file probes as audio with a positive duration; tag names the caller in the log. */
    public static boolean check(File file, String tag) {
        AudioFileInfo info = AudioProbe.probeAudioFile(file.getAbsolutePath());
        // A null probe result and a zero duration both fail, so a probe reporting 0.0 seconds logs
        // a warning and returns false.
        boolean ok = info != null && info.durationSeconds > 0.0d;
        if (!ok) {
            // The absolute path is logged so the failing file can be found.
            Logger3.warn(tag + ": invalid audio path=" + file.getAbsolutePath());
        }
        return ok;
    }
}
