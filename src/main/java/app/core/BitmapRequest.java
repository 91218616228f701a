package app.core;

/** A request for decoded bitmap frames. */
public interface BitmapRequest {
}
