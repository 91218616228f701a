/*
 * Thin wrapper around NotificationManagerCompat for posting and cancelling notifications by id;
 * show is an alias for notify.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Posts and removes a service's notifications. */
public final class ForegroundNotifier {
    private final NotificationManagerCompat manager;

    public ForegroundNotifier(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    @SuppressWarnings("MissingPermission")
    public void notify(int id, Notification notification) {
        // Posting again with the same id replaces the shown notification rather than adding a new
        // one.
        manager.notify(id, notification);
    }

    public void show(int id, Notification notification) {
        notify(id, notification);
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
