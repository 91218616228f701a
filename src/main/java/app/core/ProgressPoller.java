/*
 * Holds the state of a position poller: a main-thread Handler, the player, the callback and the
 * flags that decide whether polling goes on; readValue is the only read it makes.
 */
package app.core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls a media player's position (every 100 ms while running, attached and active; not while
 * paused) and hands it to the callback. currentTargetId is the item the player is preparing.
 */
public final class ProgressPoller {
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer player;
    public Callback callback;
    public boolean running;
    public boolean attached;
    public boolean active;
    public boolean paused;
    public int lastValue;
    public int currentTargetId;

    /** The player's position in ms, 0 without a player. */
    public int readValue() {
        MediaPlayer current = player;
        // Reading player into a local once keeps the null check and the call on the same object if
        // the field is cleared meanwhile.
        return current == null ? 0 : current.getCurrentPosition();
    }

    /** Receives each polled position. */
    public interface Callback {
        void onValue(int value);
    }
}
