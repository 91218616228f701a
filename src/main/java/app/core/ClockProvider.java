/*
 * Wraps the Android boot-time clock and handler creation behind one object, shared as DEFAULT, so
 * media code reads time and builds handlers through it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The clock of the media code: elapsed time since boot, and handlers on a looper. */
public class ClockProvider {
    public static final ClockProvider DEFAULT = new ClockProvider();
    /**
     * INSTANCE is the same object as DEFAULT, not a second clock.
     */
    public static final ClockProvider INSTANCE = DEFAULT;

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public Handler2 createHandler(Looper looper, Handler.Callback callback) {
        return new Handler2(looper, callback);
    }
}
