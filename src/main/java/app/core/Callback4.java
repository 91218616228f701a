/*
 * Bridges an emoji font load to Compose state: onInitialized sets the shared MutableState to true,
 * and composables that read it see the change. owner is only held.
 */
package app.core;

import androidx.compose.runtime.MutableState;

/** Emoji font load callback of a text field: marks its loaded state true once the font is ready. */
public final class Callback4 {
    public final MutableState<Boolean> loaded;
    public final Object owner;

    public Callback4(MutableState<Boolean> loaded, Object owner) {
        this.loaded = loaded;
        this.owner = owner;
    }

    public void onInitialized() {
        loaded.setValue(Boolean.TRUE);
    }
}
