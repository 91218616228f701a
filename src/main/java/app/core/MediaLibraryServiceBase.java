package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the media library service: it makes the binder that controllers bind to in onCreate and drops it in
 * onDestroy; reads and writes of the binder hold {@code lock}.
 */
public abstract class MediaLibraryServiceBase extends Service {
    public final Object lock = new Object();
    public MediaLibraryBinder libraryBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (lock) {
            libraryBinder = new MediaLibraryBinder(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null || !"androidx.media3.session.MediaSessionService".equals(intent.getAction())) {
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
            libraryBinder = null;
        }
    }
}
