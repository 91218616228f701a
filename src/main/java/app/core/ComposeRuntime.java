/*
 * Stores one-time yes/no flags in the key-value store and runs composable content, either with
 * provided composition locals or directly.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Stored yes/no flags (set once, e.g. "do not ask again"), and running composable content with provided locals. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static boolean containsKey(String key) {
        // The store is chosen from the key, so containsKey and putFlag for the same key reach the
        // same store; a flag is set when its key exists at all.
        return MmkvStore.storeFor(key).containsKey(key);
    }

    public static void putFlag(String key) {
        // Once written, the flag stays; nothing here clears it.
        MmkvStore.storeFor(key).encode(key, true);
    }

    public static void provideLocals(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        // The values are visible only inside the content lambda.
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** Runs the content of a composition with the given composer. */
    public static void runComposable(Object composition, Function2 content, Composer composer, int changed) {
        // The content is invoked directly with the given changed mask.
        content.invoke(composer, changed);
    }
}
