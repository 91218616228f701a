/*
 * Holds the service, a raw HashMap of controllers, and an executor for the service's main thread.
 * The constructor derives the executor from the service, used as a Context.
 */
package app.core;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Notification side of a media service: one controller future per session entry, completed on the main thread.
 */
public final class NotificationState {
    public final MediaLibraryServiceBase service;
    public final HashMap controllers = new HashMap();
    public final Executor mainExecutor;

    public NotificationState(MediaLibraryServiceBase service) {
        this.service = service;
        // ContextCompat.getMainExecutor works on all API levels and posts work to the main looper.
        this.mainExecutor = ContextCompat.getMainExecutor(service);
    }
}
