/*
 * Prepares a file path so that a result can be written to it.
 */
package app.core;

import java.io.File;

/** Output path checks before a result file is written. */
public final class TargetPaths {
    private TargetPaths() {
    }

    /** Makes the parent directory and removes an old file at path; true when the file can then be written. */
    public static boolean ensureWritable(String path) {
        File file = new File(path);
        // The absolute form gives a bare name such as "out.wav" a parent in the working directory.
        // The parent is null only for a filesystem root.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent == null) {
            return false;
        }
        if (!parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        // Each failing step returns false at once, and a directory made before the failure stays
        // in place.
        if (file.exists() && !file.delete()) {
            return false;
        }
        return parent.canWrite();
    }
}
