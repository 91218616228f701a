/*
 * release has an empty body, so calling it does nothing.
 */
package app.core;

/** Handle of an open encoder or decoder session. */
public final class FrameHandle {
    public void release() {
    }
}
