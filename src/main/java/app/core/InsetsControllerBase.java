/*
 * Implementations decide how a light status-bar request is applied to the window.
 */
package app.core;

/** Controls how the system bars look over a window. */
public abstract class InsetsControllerBase {
    public abstract void setLightStatusBars(boolean light);
}
