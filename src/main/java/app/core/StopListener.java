/*
 * Callback interface receiving the task object once it has finished.
 */
package app.core;

/** Told when a task completes, whatever the outcome; receives the finished task. */
public interface StopListener {
    void onStop(Object task);
}
