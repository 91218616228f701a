/*
 * source and future are one object, so waiters on future see whatever completes source. result
 * starts null.
 */
package app.core;

/** A result to be completed later: the producer completes source, consumers wait on future. */
public final class Deferred {
    public final RecordEvent source = new RecordEvent();
    public final RecordEvent future = source;
    public final Chain chain;
    public RecordEvent result;

    public Deferred() {
        this.chain = null;
    }

    public Deferred(Chain chain) {
        this.chain = chain;
    }
}
