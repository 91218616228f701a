/*
 * Restarts a composition-locals provider group by running the same provider call again with the
 * saved values and content. The kind field selects whether the saved object is one provided value
 * or an array of them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a composition-locals provider group: re-runs PrefsKeys.provideLocal (kind 3, one
 * provided value) or provideLocals (kind 2, an array of them) with the same content.
 */
public final class ComposeLambdaWrapper implements Function2<Composer, Integer, Unit> {
    public final Object provided;
    public final Function2<Composer, Integer, Unit> content;
    public final int changed;
    /**
     * Set to 3 for a single provided value; any other value is treated as an array.
     */
    public final int kind;

    public ComposeLambdaWrapper(Object provided, Function2<Composer, Integer, Unit> content, int changed, int kind) {
        this.provided = provided;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The cast must match what was stored: with kind 3 and an array saved, or any other kind
        // with a single value saved, the cast throws ClassCastException.
        if (kind == 3) {
            // Each re-run passes the saved changed mask with its lowest bit set; the force
            // argument is not used.
            PrefsKeys.INSTANCE.provideLocal((ProvidedValue<?>) provided, content, composer, changed | 1);
        } else {
            PrefsKeys.INSTANCE.provideLocals((ProvidedValue<?>[]) provided, content, composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
