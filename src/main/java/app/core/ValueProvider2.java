package app.core;

/**
 * Supplies the task context on demand; each call may return a fresh value.
 */
public interface ValueProvider2 {
    TaskContext provide();
}
