/*
 * Provides a null-tolerant existence check and a parent lookup on path strings.
 */
package app.core;

import java.io.File;

/** Existence and parent-directory checks on paths. */
public final class FileHelper {
    private FileHelper() {
    }

    public static boolean exists(String path) {
        // Null and empty paths short-circuit before a File is built, so both answer false.
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static File getParentDir(String path) {
        // Returns null for a bare name with no directory part.
        return new File(path).getParentFile();
    }
}
