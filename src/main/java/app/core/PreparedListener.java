/*
 * When a MediaPlayer finishes preparing, invokes the cancel signal only if the poller's current
 * target id still matches the id captured at construction, so a prepare for an older target has no
 * effect.
 */
package app.core;

import android.media.MediaPlayer;

/** Listener invoked when a MediaPlayer finishes preparing. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int targetId;
    public final ProgressPoller holder;
    public final CancelSignal playback;

    public PreparedListener(int targetId, ProgressPoller holder, CancelSignal playback) {
        this.targetId = targetId;
        this.holder = holder;
        this.playback = playback;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int current = this.holder.currentTargetId;
        if (this.targetId == current) {
            this.playback.invoke();
        }
    }
}
