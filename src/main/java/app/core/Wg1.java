package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Compose node updates (Updater.set under its shortened name). */
public final class Wg1 {
    private Wg1() {
    }

    /** Applies block to the current node with value. */
    public static void ʼ(Object composer, Object block, Object value) {
        ((Composer) composer).apply(value, (Function2) block);
    }
}
