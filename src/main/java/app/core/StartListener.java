/*
 * Callback interface receiving the exception that a failed task ended with.
 */
package app.core;

/** Told when a task fails (and was not cancelled); receives the failure. */
public interface StartListener {
    void onFailure(Exception error);
}
