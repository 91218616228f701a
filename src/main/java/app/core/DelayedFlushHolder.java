/*
 * Wraps a Dispatcher. flushPending sends message 2 to its handler only when the dispatcher has a
 * flush pending, and otherwise does nothing.
 */
package app.core;

public final class DelayedFlushHolder {
    public final Dispatcher dispatcher;

    public DelayedFlushHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void flushPending() {
        Dispatcher dispatcher = this.dispatcher;
        // Throws NullPointerException here if the dispatcher is null.
        dispatcher.getClass();
        if (dispatcher.pendingFlush) {
            dispatcher.handler.dispatchMessage(2);
        }
    }
}
