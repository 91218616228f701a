package app.core;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

/**
 * Launch state of one download: its request (info), status (10 = waiting in the launch pool,
 * 11 = handed to the download service, -2 = paused, -1 = error) guarded by lock, bytes done so far.
 */
public class DownloadTask2 {
    public final Object lock = new Object();
    public final DownloadInfo info;
    public volatile int status;
    public long soFarBytes;
    public Throwable error;

    public DownloadTask2(DownloadInfo info) {
        this.info = info;
    }

    public int getId() {
        return info.getId();
    }

    /** Marks the task failed with the given cause and returns the matching error snapshot. */
    public MessageSnapshot toError(Throwable cause) {
        status = -1;
        error = cause;
        return MessageSnapshotTaker.catchException(getId(), soFarBytes, cause);
    }
}
