/*
 * Provides static pass-throughs to FileDownloader's utility class, plus fixed log settings. flags,
 * FLAGS and debugLevel are compile-time constants equal to zero.
 */
package app.core;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/** Download engine helpers: process checks, the foreground-service rule, id keys and paths, and the log flags. */
public final class DebugFlags {
    public static final int flags = 0;
    public static final int FLAGS = flags;
    public static final int debugLevel = 0;

    private DebugFlags() {
    }

    public static boolean isInFileDownloaderProcess(Context context) {
        return FileDownloadUtils.isDownloaderProcess(context);
    }

    public static boolean shouldForeground(Context context) {
        return FileDownloadUtils.needMakeServiceForeground(context);
    }

    public static String keyOf(String text) {
        // Returns the library's MD5 string of text for use as an id key.
        return FileDownloadUtils.md5(text);
    }

    public static String join(String directory, String fileName) {
        return FileDownloadUtils.generateFilePath(directory, fileName);
    }
}
