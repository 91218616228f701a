package app.core;

/** Options of a play queue (how its current item is resolved; see QueueState.resolveItem). */
public final class QueueOptions {
}
