/*
 * Exposes AppDirs.cachePath as the private cache root for work files.
 */
package app.core;

/** Root folders of the app's private storage. */
public final class StorageRoots {
    private StorageRoots() {
    }

    /** The private cache folder work files are written to first. */
    public static String cacheDir() {
        return AppDirs.cachePath;
    }
}
