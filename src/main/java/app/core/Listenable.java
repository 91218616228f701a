/*
 * Declares setListener, the one call through which a Listener gets attached.
 */
package app.core;

/** Observes values published through a Listener. */
public interface Listenable {
    void setListener(Listener listener);
}
