package app.core;

import androidx.compose.runtime.Composer;

/** The marker of a composition slot that holds nothing yet (Composer.Empty under a shortened name). */
public final class Xg {
    public static final Object ʻ = Composer.Companion.getEmpty();

    private Xg() {
    }
}
