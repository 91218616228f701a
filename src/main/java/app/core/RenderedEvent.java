/*
 * run passes the whole event to notifier.listener on whichever thread runs the task, so the
 * listener gets the surface and the time together.
 */
package app.core;

import android.view.Surface;

/** "First frame rendered" for a player's listener: the output surface and the time (elapsedRealtime ms). */
public final class RenderedEvent implements Runnable {
    public final MainThreadNotifier notifier;
    public final Surface surface;
    public final long renderTimeMs;

    public RenderedEvent(MainThreadNotifier notifier, Surface surface, long renderTimeMs) {
        this.notifier = notifier;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        notifier.listener.onEvent(this);
    }
}
