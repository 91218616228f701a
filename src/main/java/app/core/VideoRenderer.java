/*
 * Shared state of a video renderer that its frame-processing listener reads and writes. Subclasses
 * decide how a state change is dispatched and how a failure becomes an exception. buildFrame takes
 * the failure, its position in microseconds, whether it can be recovered from and an error code.
 */
package app.core;

import android.view.Surface;

/**
 * The video renderer state its frame-processing listener updates: output surface, event
 * dispatcher, first-frame flag and a pending renderer error (made by buildFrame from a failure,
 * its position, whether it is recoverable and an error code).
 */
public abstract class VideoRenderer {
    public Surface outputSurface;
    public VideoEventDispatcher eventDispatcher;
    public boolean firstFrameRendered;
    /**
     * Holds the exception built by buildFrame until the renderer raises it.
     */
    public Exception pendingFrame;

    public abstract void dispatchState(int state, int reason);

    public abstract Exception buildFrame(Object failure, long positionUs, boolean recoverable, int errorCode);
}
