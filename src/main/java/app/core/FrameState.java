/*
 * Plain mutable fields; nothing here checks renderState or keeps the time in step.
 */
package app.core;

/** Render progress of a video output: state (3 = first frame rendered) and when. */
public final class FrameState {
    public int renderState;
    public long renderTimeUs;
}
