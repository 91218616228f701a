/*
 * Thin wrappers around Compose's DisposableEffect and LaunchedEffect, each keyed on one value and
 * called with a changed mask of zero.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose effect helpers: a disposable effect keyed on a value, a launched (coroutine) effect keyed on a value. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** DisposableEffect(key, effect): runs effect when key enters or changes, disposing the previous result. */
    public static void rememberValue(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        // Passing 0 as the changed mask lets the composer compare the key itself on every
        // recomposition.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** LaunchedEffect(key, block): runs block in a coroutine while key stays the same. */
    public static void rememberEffect(Composer composer, Function2 block, Object key) {
        // The parameter order differs from LaunchedEffect's. When the key changes, the running
        // coroutine is cancelled and the block starts again; leaving the composition cancels it.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
