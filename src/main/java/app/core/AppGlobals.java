/*
 * Shares one lazily held image loader and fixed alignment defaults across the process, and passes
 * download ids through to the download library.
 */
package app.core;

import coil.ImageLoader;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/** Process-wide values: the shared image engine (guarded by ENGINE_LOCK), default alignments and download ids. */
public final class AppGlobals {
    public static final Object ENGINE_LOCK = new Object();
    /**
     * volatile makes a loader written under ENGINE_LOCK visible to threads that read it without
     * the lock; it stays null until something sets it.
     */
    public static volatile ImageLoader sharedEngine;
    public static final BoxAlignment START_ALIGNMENT = BoxAlignment.TOP_START;
    public static final BoxAlignment DEFAULT_ALIGNMENT = BoxAlignment.CENTER;

    private AppGlobals() {
    }

    /** The download id for a url and target path, as the download library derives it. */
    public static int generateId(String url, String path, boolean pathAsDirectory) {
        // Pass the same url, path and directory flag as when the download started, so that the
        // returned id matches that task.
        return FileDownloadUtils.generateId(url, path, pathAsDirectory);
    }
}
