/*
 * Copies the log session id held in a holder's session info onto an AudioTrack, skipping the call
 * when the id is LOG_SESSION_ID_NONE.
 */
package app.core;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioTrackHelper {
    public static void applyLogSessionId(AudioTrack track, AudioSessionHolder holder) {
        SessionInfo info = holder.info;
        LogSessionId sessionId = info.sessionId;
        if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            track.setLogSessionId(sessionId);
        }
    }
}
