/*
 * Decides whether several audio files may be joined by copying encoded frames. canStreamCopy asks
 * FileExtension about every source against the target path. isAllowed first rules out OTHER and
 * WAV targets and then runs that same test, and deleteFile removes a file at a given path.
 */
package app.core;

import java.io.File;
import java.util.List;

/** Decides when audio files can be joined by copying their encoded frames instead of re-encoding. */
public final class StreamCopyGate {
    private StreamCopyGate() {
    }

    /** True for two or more sources that all share the target's copyable format (mp3, m4a, aac). */
    public static boolean canStreamCopy(String targetPath, List<String> sourcePaths) {
        // One source, or none, gives false whatever the formats.
        if (sourcePaths.size() < 2) {
            return false;
        }
        // The loop stops at the first source that fails; with three sources where only the third
        // fails, false comes back at the third.
        for (String path : sourcePaths) {
            if (!FileExtension.canStreamCopy(path, targetPath)) {
                return false;
            }
        }
        return true;
    }

    /** The same test for a target given by its extension. */
    public static boolean isAllowed(FileExtension target, List<String> sourcePaths) {
        // OTHER and WAV give false before any source is looked at. Other extensions are tested
        // through canStreamCopy with a path built from "target" and the extension.
        return target != FileExtension.OTHER && target != FileExtension.WAV
                && canStreamCopy("target" + target.extension, sourcePaths);
    }

    public static boolean deleteFile(String path) {
        // A null path gives false without touching the disk, and File.delete also gives false when
        // nothing was deleted.
        return path != null && new File(path).delete();
    }
}
