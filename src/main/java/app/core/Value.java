/*
 * A node of a singly linked list of listeners. TOMBSTONE has no task and no executor and is one
 * shared instance, so it can be told apart from any real listener by identity.
 */
package app.core;

import java.util.concurrent.Executor;

/** A completion listener of a future: the task, where to run it, and the next listener. */
public final class Value {
    public static final Value TOMBSTONE = new Value(null, null);

    public final Runnable task;
    public final Executor executor;
    /**
     * Not final, so a node can be linked to the one after it once both exist.
     */
    public Value next;

    public Value(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
