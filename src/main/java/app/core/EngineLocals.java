package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Composition local for the image engine a screen provides; null when none is provided. */
public final class EngineLocals {
    public static final ProvidableCompositionLocal<ImageEngine> ENGINE = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private EngineLocals() {
    }
}
