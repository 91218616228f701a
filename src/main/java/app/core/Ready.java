/*
 * Compose State whose getValue always returns the boolean passed to the constructor, boxed.
 */
package app.core;

import androidx.compose.runtime.State;

/** A state that never changes, e.g. "already loaded". */
public final class Ready implements State<Boolean> {
    private final boolean value;

    public Ready(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }
}
