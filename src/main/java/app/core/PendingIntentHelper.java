/*
 * Wraps a single PendingIntent query in a static helper; the private constructor keeps the class
 * from being instantiated.
 */
package app.core;

import android.app.PendingIntent;

/** PendingIntent checks for API 31 and later. */
public final class PendingIntentHelper {
    private PendingIntentHelper() {
    }

    /** Whether the intent starts an activity, as a session activity intent must. */
    public static boolean isMutable(PendingIntent intent) {
        return intent.isActivity();
    }
}
