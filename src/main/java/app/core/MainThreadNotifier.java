/*
 * Hands decoder-counter updates and events to a Handler so they run on its thread; both are
 * silently dropped when the handler is null.
 */
package app.core;

import android.os.Handler;
import androidx.media3.exoplayer.DecoderCounters;

public final class MainThreadNotifier {
    public final Handler handler;
    public final EventListener listener;

    public MainThreadNotifier(Handler handler, EventListener eventListener) {
        this.handler = handler;
        this.listener = eventListener;
    }

    public void notifyUpdate(DecoderCounters target) {
        // Entering the counters' monitor waits for any thread holding it, and makes writes made
        // under that lock visible before the task is posted.
        synchronized (target) {
            // Acquires and releases the target's monitor before posting
        }

        if (handler != null) {
            handler.post(new DelayedTask2(this, target, 1));
        }
    }

    public void dispatchEvent(EventData event) {
        if (handler != null) {
            handler.post(new EventRunnable(this, 22, event));
        }
    }
}
