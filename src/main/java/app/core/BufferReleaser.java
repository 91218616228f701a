/*
 * A callback contract with one no-argument release method.
 */
package app.core;

/** Runs once the frame queue has drained while draining was requested. */
public interface BufferReleaser {
    void release();
}
