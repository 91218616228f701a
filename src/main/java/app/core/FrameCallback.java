package app.core;

/** Receives frame timing callbacks. */
public interface FrameCallback {
}
