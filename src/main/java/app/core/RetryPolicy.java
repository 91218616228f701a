package app.core;

/** Marks the schema helper handed to the event store; it adds no methods of its own. */
public interface RetryPolicy {
}
