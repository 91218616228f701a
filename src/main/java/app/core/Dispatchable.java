/*
 * Each dispatch call acts on one listener supplied by the caller.
 */
package app.core;

/** An event delivered to each listener in turn. */
public interface Dispatchable {
    void dispatch(Object listener);
}
