/*
 * Holds one posted request and never changes it after construction, except errorCount, which
 * starts at zero and is the only field that can change afterwards.
 */
package app.core;

/** A request posted to a session's worker thread: its id, whether it may be retried, when it started (ms) and the request. */
public final class QueuedRequest {
    public final long taskId;
    public final boolean allowRetry;
    public final long startTimeMs;
    public final Object request;
    public int errorCount;

    public QueuedRequest(long taskId, boolean allowRetry, long startTimeMs, Object request) {
        this.taskId = taskId;
        this.allowRetry = allowRetry;
        this.startTimeMs = startTimeMs;
        this.request = request;
    }
}
