/*
 * Every method locks the manager, so add and fail called from different threads never interleave.
 */
package app.core;

import java.util.ArrayList;

/** The downloads handed to the download service: add keeps one entry per download, fail drops it with its error. */
public final class TaskManager {
    public final ArrayList tasks = new ArrayList();

    public synchronized void add(DownloadInfo info) {
        // Duplicates are judged by DownloadInfo.equals.
        if (!tasks.contains(info)) {
            tasks.add(info);
        }
    }

    public synchronized void fail(DownloadInfo info, Object error) {
        tasks.remove(info);
        Logger3.log("Download " + info.getId() + " failed: " + error);
    }
}
