/*
 * Null-tolerant wrappers over java.io.File, plus forwards to AudioFileUtils, for callers that work
 * with path strings.
 */
package app.core;

import java.io.File;

/** Path-based file checks and operations. */
public final class FileOps {
    private FileOps() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static long length(String path) {
        // A null path gives 0, as does a missing file, since File.length returns 0 in that case.
        return path == null ? 0L : new File(path).length();
    }

    public static boolean delete(String path) {
        // A null path and a failed delete both give false. File.delete removes only files or empty
        // directories.
        return path != null && new File(path).delete();
    }

    public static File parentDir(String path) {
        return new File(path).getParentFile();
    }

    public static String join(String first, String second) {
        // Plain concatenation with no separator added: "/out" and "a.mp3" give "/outa.mp3". The
        // first part must therefore end with its own separator.
        return first + second;
    }

    public static boolean isSafePath(String path) {
        return AudioFileUtils.isSafePath(path);
    }

    public static String getExtensionIncludeDot(String path) {
        return AudioFileUtils.getExtensionWithDot(path);
    }

    public static boolean copyFileIfPresent(String source, String target) {
        return AudioFileUtils.copyFileIfPresent(source, target);
    }
}
