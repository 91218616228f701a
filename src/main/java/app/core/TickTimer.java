/*
 * Holds the clock shared with the tick task. start records startMs, sets running and posts tick
 * once, and the task keeps re-posting itself on handler while running stays true.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Once-a-second tick on the main thread, counted from start; built stopped. */
public final class TickTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick;
    public boolean running;
    public long startMs;

    public TickTimer(Runnable tick) {
        this.tick = tick;
    }

    public void start() {
        // Removing a pending tick first stops a restart from leaving two tick chains running side
        // by side.
        handler.removeCallbacks(tick);
        startMs = SystemClock.elapsedRealtime();
        running = true;
        handler.post(tick);
    }
}
