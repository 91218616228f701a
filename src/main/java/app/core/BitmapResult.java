package app.core;

/** The decoder made for a bitmap request. */
public interface BitmapResult {
}
