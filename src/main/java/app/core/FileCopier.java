/*
 * Static helpers: copy and copyFile both delegate to FileIo.copy and return its result, and
 * getFileName returns the file's last name segment.
 */
package app.core;

import java.io.File;

/** Whole-file copies and file names. */
public final class FileCopier {
    private FileCopier() {
    }

    public static File copy(File source, File target) {
        return FileIo.copy(source, target);
    }

    public static File copyFile(File source, File target) {
        return FileIo.copy(source, target);
    }

    public static String getFileName(File file) {
        return file.getName();
    }
}
