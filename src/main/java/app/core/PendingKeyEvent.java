/*
 * Pairs a fixed owner with a mutable slot for the Runnable of its queued delivery.
 */
package app.core;

/** A session's play/pause key press waiting to be delivered (pending is the queued delivery, null once done). */
public final class PendingKeyEvent {
    public final Object owner;
    public Runnable pending;

    public PendingKeyEvent(Object owner) {
        this.owner = owner;
    }
}
