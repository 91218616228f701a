/*
 * Passes a download to AudioFileDownloadUtil and adapts its Kotlin completion lambda, which must
 * return Unit, to the caller's callback.
 */
package app.core;


import kotlin.Unit;
import android.app.Activity;

import com.ab.main.ui.utils.AudioFileDownloadUtil;

/** Downloads a file to a local path with a progress dialog, then hands the path to the callback. */
public final class FileDownloader {
    private FileDownloader() {
    }

    public static void download(Activity activity, String url, String title, String targetPath, Action2<String, ?> callback) {
        AudioFileDownloadUtil.INSTANCE.downLoadAudio(activity, url, title, targetPath, path -> {
            // The callback gets the path reported by the downloader.
            callback.invoke(path);
            return kotlin.Unit.INSTANCE;
        });
    }
}
