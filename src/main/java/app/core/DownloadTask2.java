/*
 * Tracks one download between launch and its end. The constructor builds owner from the same info,
 * so both refer to one request. update copies the service's status into both this task and info.
 * toError sets the failed state here and builds the snapshot from the id and the bytes done so
 * far.
 */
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
    public final Owner owner;

    public DownloadTask2(DownloadInfo info) {
        this.info = info;
        this.owner = new Owner(info);
    }

    public int getId() {
        return info.getId();
    }

    /** Marks the task failed with the given cause and returns the matching error snapshot. */
    public MessageSnapshot toError(Throwable cause) {
        // status and error are set before the snapshot is built, so anyone who later reads status
        // sees -1. The snapshot carries soFarBytes as it stood at the failure.
        status = -1;
        error = cause;
        return MessageSnapshotTaker.catchException(getId(), soFarBytes, cause);
    }

    /** Applies a status message from the download service: the task (and its request) take its status. */
    public void update(Object message) {
        // Messages of any other type are ignored and change nothing.
        if (message instanceof MessageSnapshot) {
            MessageSnapshot snapshot = (MessageSnapshot) message;
            status = snapshot.getStatus();
            info.status = snapshot.getStatus();
            // A status other than -1 leaves any earlier error in place.
            if (snapshot.getStatus() == -1) {
                error = snapshot.getThrowable();
            }
        }
    }

    /** The task as its message handler sees it: the request it came from and whether its path is a directory. */
    public static final class Owner {
        public final DownloadInfo origin;
        public final boolean pathAsDirectory;

        public Owner(DownloadInfo origin) {
            this.origin = origin;
            // The value is copied once, so a later change to origin.useFileName does not reach
            // pathAsDirectory.
            this.pathAsDirectory = origin.useFileName;
        }
    }
}
