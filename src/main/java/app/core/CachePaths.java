/*
 * Decides by a string prefix on absolute paths; no file is opened or resolved.
 */
package app.core;

import java.io.File;

/** Tells whether a path lies inside the app's cache folder. */
public final class CachePaths {
    private CachePaths() {
    }

    public static boolean isInCache(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        // The trailing separator stops a sibling such as "/data/cache2/x" from matching a root of
        // "/data/cache", and it makes the root folder itself answer false.
        String cacheDir = new File(AppDirs.cachePath).getAbsolutePath() + File.separator;
        return new File(path).getAbsolutePath().startsWith(cacheDir);
    }
}
