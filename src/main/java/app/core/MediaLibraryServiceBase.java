/*
 * Caches once, in onCreate, the binder that media3 builds for the library interface, and serves
 * that same binder to every bind whose action is the session or library interface. Any other
 * action, or a null intent, gets null. onGetSession ignores which controller asks and returns the
 * first added library session, or null when there is none.
 */
package app.core;

import android.content.Intent;
import android.os.IBinder;

import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

/**
 * Base of the media library service (media3's MediaLibraryService): it keeps the service binder that controllers
 * bind to from onCreate until onDestroy; reads and writes of the binder hold {@code lock}. A controller is given
 * the library session the service added.
 */
public abstract class MediaLibraryServiceBase extends MediaLibraryService {
    public final Object lock = new Object();
    public IBinder libraryBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (lock) {
            // Calls super.onBind directly, so the cached binder is media3's own and bypasses this
            // class's action filter.
            libraryBinder = super.onBind(new Intent(MediaLibraryService.SERVICE_INTERFACE));
        }
    }

    @Override
    public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        for (MediaSession added : getSessions()) {
            if (added instanceof MediaLibrarySession) return (MediaLibrarySession) added;
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null || (!MediaSessionService.SERVICE_INTERFACE.equals(intent.getAction())
                && !MediaLibraryService.SERVICE_INTERFACE.equals(intent.getAction()))) {
            return null;
        }
        synchronized (lock) {
            return libraryBinder;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (lock) {
            // Clearing the binder under the lock means a bind that arrives after destroy gets
            // null.
            libraryBinder = null;
        }
    }
}
