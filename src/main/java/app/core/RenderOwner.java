/*
 * All fields are public and assigned from outside. prepareFrame is the only method that changes
 * state, storing the time in pendingPts; recordFrame and scheduleNext store nothing. counters is
 * made together with the owner and is never replaced.
 */
package app.core;

import android.view.Surface;

/**
 * The video renderer side that tunnelled frame callbacks render for: its codec and output
 * surface, the active callback, frame state and counters, and the steps of rendering one frame.
 */
public class RenderOwner {
    public FrameRenderCallback activeRenderer;
    public Object codec;
    public boolean endOfStream;
    public long pendingPts;
    public final Counters counters = new Counters();
    public FrameState state;
    public Surface outputSurface;
    public MainThreadNotifier notifier;
    public boolean firstFrameRendered;
    public Exception2 pendingError;

    /** Makes the frame with this presentation time current. */
    public void prepareFrame(long presentationTimeUs) {
        pendingPts = presentationTimeUs;
    }

    /** Notes that the frame with this time was output. */
    public void recordFrame(long presentationTimeUs) {
    }

    /** Arranges the frame after this one. */
    public void scheduleNext(long presentationTimeUs) {
    }

    /** Frame counts of the renderer. */
    public static final class Counters {
        /**
         * Starts at 0; nothing in this class changes it.
         */
        public int renderedFrames;
    }
}
