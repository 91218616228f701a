/*
 * A single-method interface, so it can be implemented with a lambda.
 */
package app.core;

/** Something a posted task starts. */
public interface TaskLauncher {
    void launch();
}
