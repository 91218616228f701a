/*
 * It has a single method, so an implementation can be a lambda that takes the finished mode.
 */
package app.core;

/** Told when a support action mode of the window has finished. */
public interface ActionBarCallback {
    void onSupportActionModeFinished(ActionModeBase mode);
}
