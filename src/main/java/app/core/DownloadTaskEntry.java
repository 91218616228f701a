/*
 * Pairs a task with a lock object made per entry, so each download has its own lock; hunter never
 * changes.
 */
package app.core;

/** A running download as the message station sees it: the lock its status changes run under and its task. */
public final class DownloadTaskEntry {
    public final Object lock = new Object();
    public final DownloadTask2 hunter;

    public DownloadTaskEntry(DownloadTask2 hunter) {
        this.hunter = hunter;
    }
}
