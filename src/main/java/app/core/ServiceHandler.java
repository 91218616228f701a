/*
 * Wraps a MediaController that is set later in bridge; until then the queries return empty
 * results. The constructor only stores its arguments and builds appHandler on the given looper. It
 * connects nothing itself.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaController;

/**
 * A controller connected to a media session service, used to read what it plays. It works
 * through bridge, the session connection the init task sets up; until then the queue is empty.
 */
public class ServiceHandler {
    public final Context context;
    public final Object sessionToken;
    public final Bundle connectionHints;
    public final ControllerListener listener;
    public final Handler appHandler;
    public final Object future;
    public final Object bitmapTask;
    public MediaController bridge;

    public ServiceHandler(Context context, Object sessionToken, Bundle connectionHints, ControllerListener listener,
                          Looper looper, Object future, Object bitmapTask) {
        this.context = context;
        this.sessionToken = sessionToken;
        this.connectionHints = connectionHints;
        this.listener = listener;
        this.appHandler = new Handler(looper);
        this.future = future;
        this.bitmapTask = bitmapTask;
    }

    public int getItemCount() {
        // Returns zero both when bridge is not set yet and when it has lost its connection, so
        // callers need no null check.
        return bridge != null && bridge.isConnected() ? bridge.getMediaItemCount() : 0;
    }

    /** The current queue entry; there is none while the queue is empty. */
    public MediaEntry getCurrentItem() {
        // Always null here, whatever the bridge holds.
        return null;
    }

    public void release() {
        // Does nothing when no controller was set.
        if (bridge != null) {
            bridge.release();
        }
    }
}
