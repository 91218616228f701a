/*
 * Holds one media metrics LogSessionId; EMPTY wraps LOG_SESSION_ID_NONE for cases with no session.
 */
package app.core;

import android.media.metrics.LogSessionId;

public final class LogSession {
    public static final LogSession EMPTY = new LogSession(LogSessionId.LOG_SESSION_ID_NONE);
    public final LogSessionId sessionId;

    public LogSession(LogSessionId logSessionId) {
        this.sessionId = logSessionId;
    }
}
