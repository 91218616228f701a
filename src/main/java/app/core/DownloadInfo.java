/*
 * Callers set the request fields directly. getId computes the id lazily and keeps it in id. status
 * is volatile, so a value written by DownloadTask2.update on another thread is seen by readers.
 */
package app.core;


import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * A download task's request: url, target directory (or full path when useFileName is false), file
 * name, whether a partial file may be resumed, and its settings. The id is derived from url and path.
 */
public class DownloadInfo {
    public String url;
    public String directory;
    public boolean useFileName;
    public String fileName;
    public boolean isResumable = true;
    public FileDownloadHeader settings;
    public int id;
    public volatile byte status;

    public int getId() {
        // An id of 0 means not yet computed. A null url leaves it at 0, so the next call tries
        // again. Once it is cached, later changes to url or directory no longer change it. A null
        // directory uses the two-argument form without a path.
        if (id == 0 && url != null) {
            id = directory != null ? FileDownloadUtils.generateId(url, directory, useFileName) : FileDownloadUtils.generateId(url, null);
        }
        return id;
    }

    @Override
    public String toString() {
        // toString calls getId, so printing can compute and cache the id as a side effect.
        return "DownloadInfo(id=" + getId() + ", url=" + url + ", directory=" + directory + ")";
    }
}
