/*
 * Interface with no methods; NONE is a shared anonymous instance of it.
 */
package app.core;

/** Listener of one image request's events; the loader uses {@link #NONE}, which ignores them. */
public interface RequestListener {
    RequestListener NONE = new RequestListener() {
    };
}
