/*
 * Holds the composer's marker for an unfilled slot, so callers can test whether a remembered value
 * is still missing.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** The marker a composer returns for a slot that holds no remembered value yet. */
public final class EmptySlot {
    public static final Object VALUE = Composer.Companion.getEmpty();

    private EmptySlot() {
    }
}
