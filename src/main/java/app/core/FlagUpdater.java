/*
 * A single-method callback that receives the new on or off state.
 */
package app.core;

/** Something a background toggle task switches on or off. */
public interface FlagUpdater {
    void setEnabled(boolean enabled);
}
