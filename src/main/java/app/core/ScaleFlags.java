/*
 * Exposes a State wrapping false, created once when the class loads; the State type itself offers
 * reading only.
 */
package app.core;

import androidx.compose.runtime.State;

/** Switches of font scaling; nonLinearDisabled is off, so non-linear scaling is used where available. */
public final class ScaleFlags {
    public static final State<Boolean> nonLinearDisabled = new Ready(false);

    private ScaleFlags() {
    }
}
