/*
 * Contract for reaching the download service. Tasks are addressed by an int id for status and
 * pause, and are started by url and path. start is a default method that forwards to startTask
 * with the same arguments, so an implementation only has to supply startTask.
 */
package app.core;


import com.liulishuo.filedownloader.model.FileDownloadHeader;
import android.content.Context;

/** Connection to the download service: bind, task status, start and pause, foreground state. */
public interface DownloadServiceBridge {
    void bind(Context context);

    boolean isConnected();

    byte getStatus(int taskId);

    boolean startTask(String url, String path, boolean force, FileDownloadHeader settings);

    default boolean start(String url, String path, boolean force, FileDownloadHeader settings) {
        return startTask(url, path, force, settings);
    }

    boolean pauseTask(int taskId);

    boolean isForeground();

    void cancelForeground();
}
