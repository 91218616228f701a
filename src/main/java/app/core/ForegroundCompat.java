/*
 * Puts a service into the foreground through ServiceCompat, turning a runtime refusal into a
 * warning log instead of a crash.
 */
package app.core;

import android.app.Notification;
import android.app.Service;

import androidx.core.app.ServiceCompat;

/** Starts a service in the foreground with a service type, logging (with tag) when the system refuses. */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification, int type, String tag) {
        try {
            ServiceCompat.startForeground(service, id, notification, type);
        } catch (RuntimeException e) {
            // Nothing is rethrown, so callers continue as if the call had succeeded.
            Logger3.warn("startForeground " + tag + " failed: " + e.getMessage());
        }
    }
}
