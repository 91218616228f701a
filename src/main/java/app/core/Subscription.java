/*
 * value and handler are fixed at construction. The two flags start false and are volatile, so a
 * write made on one thread is seen on others.
 */
package app.core;

/** A listener registration: the value it was made for, the handler told of progress, and whether it was cancelled or has been notified. */
public final class Subscription {
    public final Object value;
    public final ProgressListener handler;
    public volatile boolean cancelled;
    public volatile boolean notified;

    public Subscription(Object value, ProgressListener handler) {
        this.value = value;
        this.handler = handler;
    }
}
