/*
 * Immutable holder; the handler is fixed at construction and used for every event of the renderer.
 */
package app.core;

import android.os.Handler;

/** Posts a video renderer's events to its listener on handler (null when there is no listener). */
public final class VideoEventDispatcher {
    public final Handler handler;

    public VideoEventDispatcher(Handler handler) {
        this.handler = handler;
    }
}
