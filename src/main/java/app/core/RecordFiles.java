/*
 * Thin static facade: every method passes its argument straight to the matching TaskFiles method
 * and returns that result unchanged, adding no checks or caching.
 */
package app.core;

import java.io.File;
import java.util.List;

/** A recording task's files, as {@link TaskFiles} keeps them: folder, "seg_" PCM and MP3 parts, latest main PCM. */
public final class RecordFiles {
    private RecordFiles() {
    }

    public static File taskDir(String taskId) {
        return TaskFiles.taskDirectory(taskId);
    }

    public static List listPcmParts(String taskId) {
        return TaskFiles.listPcmSegments(taskId);
    }

    public static List listEncodedParts(String taskId) {
        return TaskFiles.listMp3Segments(taskId);
    }

    public static File latestFile(File taskDir) {
        return TaskFiles.latestPcmFile(taskDir);
    }
}
