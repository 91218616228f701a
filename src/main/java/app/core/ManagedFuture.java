package app.core;

/** A future whose failure can be read without waiting. */
public interface ManagedFuture {
}
