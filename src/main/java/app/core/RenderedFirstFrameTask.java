/*
 * All three fields are final and set once by the constructor, and run reads none of them, so
 * running the task changes nothing.
 */
package app.core;

import android.view.Surface;

/**
 * "First frame rendered" posted on a video renderer's event thread: the output surface and the time
 * (elapsedRealtime ms). The dispatcher here keeps no listener, so there is nobody to tell.
 */
public final class RenderedFirstFrameTask implements Runnable {
    public final VideoEventDispatcher dispatcher;
    public final Surface surface;
    public final long renderTimeMs;

    public RenderedFirstFrameTask(VideoEventDispatcher dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
    }
}
