/*
 * Checks whether an IllegalStateException is Android's ForegroundServiceStartNotAllowedException,
 * thrown when starting a foreground service is refused.
 */
package app.core;

import android.app.ForegroundServiceStartNotAllowedException;

public abstract class ForegroundServiceExceptions {
    public static boolean isForegroundStartNotAllowed(IllegalStateException illegalStateException) {
        return illegalStateException instanceof ForegroundServiceStartNotAllowedException;
    }
}
