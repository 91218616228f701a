/*
 * Immutable value set once in the constructor; priority is stored as given, with no range check.
 */
package app.core;

/** Options of the transport a session connector uses: a priority and whether it is restricted. */
public final class TransportContext2 {
    public final int priority;
    public final boolean restricted;

    public TransportContext2(int priority, boolean restricted) {
        this.priority = priority;
        this.restricted = restricted;
    }
}
