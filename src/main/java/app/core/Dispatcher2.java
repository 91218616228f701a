/*
 * Counts prepare and release calls and empties the pending request list when the count falls back
 * to zero. setPlayer only stores the looper, and register returns null for every format.
 */
package app.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * DRM session manager of the player: count of prepare calls (0 = released), the playback looper and
 * the pre-acquired session requests. The app plays no protected content: register acquires no
 * session (null).
 */
public class Dispatcher2 {
    public int count;
    public Looper looper;
    public final List<Object> pendingRequests = new ArrayList<>();

    public void prepare() {
        count++;
    }

    public void release() {
        // A release without a matching prepare is ignored, so the count never goes below zero.
        // Example: after two prepares, the list is cleared on the second release, not the first.
        if (count > 0 && --count == 0) {
            pendingRequests.clear();
        }
    }

    public void setPlayer(Looper playbackLooper) {
        this.looper = playbackLooper;
    }

    /** The DRM session for format, or null when the format needs none. */
    public Object register(Looper playbackLooper, Object eventDispatcher, Handle format, boolean shouldReleasePreacquiredSessions) {
        return null;
    }
}
