/*
 * Ticks the float window's elapsed-time label once a second. Each run reads the controller's
 * timer, writes the time since the timer's start, and posts itself again one second later on that
 * timer's handler. Once the timer is missing or no longer running, the next run ends the loop.
 */
package app.core;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

/** Each second of a recording (kind 0): shows the elapsed time in the float window and ticks again while running. */
public final class TickRunnable implements Runnable {
    public final AutoRecordFloatUiController controller;
    public final int kind;

    public TickRunnable(AutoRecordFloatUiController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        TickTimer timer = controller.timer;
        // A run after stop, or before the controller has a timer, returns here without re-posting,
        // which is what ends the chain.
        if (timer == null || !timer.running) {
            return;
        }
        // Example: 75,400 ms elapsed gives 75 whole seconds, which formatElapsedTime shows as
        // 01:15.
        long elapsedMs = SystemClock.elapsedRealtime() - timer.startMs;
        TextView timeText = controller.timeText;
        if (timeText != null) {
            timeText.setText(DateUtils.formatElapsedTime(elapsedMs / 1000));
        }
        timer.handler.postDelayed(this, 1000L);
    }
}
