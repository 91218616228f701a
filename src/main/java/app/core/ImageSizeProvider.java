/*
 * Has one method, which returns an untyped Object that callers must check or cast.
 */
package app.core;

/** Resolves the size an image should load at; the result goes to the continuation when it suspends. */
public interface ImageSizeProvider {
    Object createResult(BitmapLoadContinuation sink);
}
