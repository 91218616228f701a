/*
 * Static composition local for the image loader: readers get null unless a provider sets it, and a
 * changed value recomposes the whole provided subtree.
 */
package app.core;

import coil.ImageLoader;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Composition local for the image engine a screen provides; null when none is provided. */
public final class EngineLocals {
    public static final ProvidableCompositionLocal<ImageLoader> ENGINE = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private EngineLocals() {
    }
}
