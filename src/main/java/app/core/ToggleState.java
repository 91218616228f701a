/*
 * Holds one public boolean that is read and written directly, with no locking.
 */
package app.core;

/** A mutable on/off value; a default holder starts on. */
public final class ToggleState {
    public boolean value;

    public ToggleState(boolean value) {
        this.value = value;
    }
}
