/*
 * isUsable checks only the path itself: a missing path passes with no check of its parent folder,
 * while an existing read-only file gives false.
 */
package app.core;

import java.io.File;

/** Checks on output file paths. */
public final class OutputPaths {
    private OutputPaths() {
    }

    /** True for a non-blank path that is not a directory and, if a file is already there, may be overwritten. */
    public static boolean isUsable(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        return !file.isDirectory() && (!file.exists() || file.canWrite());
    }
}
