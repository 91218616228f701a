package app.core;

/** Details of one frame passed over a remote callback. */
public final class FrameInfo {
}
