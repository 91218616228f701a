/*
 * Creates a session with a random UUID and registers it in the shared SESSIONS map under
 * SESSION_LOCK. For a media library service whose host wraps a media3 Player, it also builds and
 * adds a media3 library session with the same id. The no-argument constructor registers nothing
 * and leaves session and core null.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;
import androidx.media3.session.MediaLibraryService;

import java.util.HashMap;
import java.util.UUID;

/**
 * A screen's session view model, or a media session over a player: the session (also core) is
 * registered by id in SESSIONS, under SESSION_LOCK, until the owner removes and closes it.
 */
public abstract class SessionBase extends ViewModel {
    /**
     * Every read or write of SESSIONS must hold this lock, because the map is a plain HashMap.
     */
    public static final Object SESSION_LOCK = new Object();
    public static final HashMap SESSIONS = new HashMap();

    public Session session;
    public Session core;
    public SessionHost host;
    public PendingIntent sessionActivity;
    public Object callback;
    public Bundle extras;

    public SessionBase() {
    }

    public SessionBase(Context context, SessionHost host, PendingIntent sessionActivity, SessionCallback callback,
                       WaveformLoader2 bitmapLoader, Bundle connectionHints, Bundle extras, ChannelFlowProducer bitmapCache) {
        this.host = host;
        this.sessionActivity = sessionActivity;
        this.callback = callback;
        this.extras = extras;
        Session created = new Session(UUID.randomUUID().toString());
        synchronized (SESSION_LOCK) {
            // A clash would overwrite another live session's entry, so the constructor throws
            // instead.
            if (SESSIONS.containsKey(created.id)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + created.id);
            }
            SESSIONS.put(created.id, created);
        }
        this.session = created;
        // session and core start as the same object.
        this.core = created;
        // a media service's player is served by a media3 library session the service hands to its controllers
        if (context instanceof MediaLibraryService && host instanceof PlayerWrapper && ((PlayerWrapper) host).delegate instanceof Player) {
            // setId uses created.id, so the media3 session and the SESSIONS key share one id.
            created.media = new MediaLibraryService.MediaLibrarySession.Builder((MediaLibraryService) context,
                    (Player) ((PlayerWrapper) host).delegate, new MediaLibraryService.MediaLibrarySession.Callback() { })
                    .setId(created.id).setSessionActivity(sessionActivity).build();
            ((MediaLibraryService) context).addSession(created.media);
        }
    }

    public Session getSession() {
        return session;
    }

    public SessionHost getPlayer() {
        return host;
    }
}
