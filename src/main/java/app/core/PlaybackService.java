/*
 * Abstract base for a session service. HashMap is not thread-safe, so reads and writes of
 * mediaKeys belong inside synchronized (lock).
 */
package app.core;

import android.app.Service;

import java.util.HashMap;

/** Service hosting media sessions: mediaKeys maps each session id to its key, guarded by lock. */
public abstract class PlaybackService extends Service {
    public final Object lock = new Object();
    public final HashMap<String, androidx.media3.session.MediaSession> mediaKeys = new HashMap<>();
}
