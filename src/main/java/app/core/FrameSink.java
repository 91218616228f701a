/*
 * Single-method callback; whoever drives frames passes each FrameRecord to onFrame.
 */
package app.core;

/** Receives decoded frames to show. */
public interface FrameSink {
    void onFrame(FrameRecord record);
}
