/*
 * Pairs a kind with a listener so the registration can later take that listener back out of the
 * shared registry set.
 */
package app.core;

/** A registered pause action; unregister removes it from the registry. */
public final class ListenerRegistration {
    public final int kind;
    public final Object listener;

    public ListenerRegistration(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    public void unregister() {
        // Takes the shared registry lock so the removal cannot race other threads using the set;
        // removing an absent listener changes nothing.
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.listeners.remove(listener);
        }
    }
}
