/*
 * A Compose DisposableEffect body that stores a holder, a kind and a view and returns a disposal
 * step.
 */
package app.core;


import kotlinx.coroutines.Job;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/**
 * Job effect of a composition, by kind: 14 ties a view's {@link ViewStateHolder} to the composition that
 * reads it; the holder keeps its state per view (cached by view), so entering and leaving need no further work.
 */
public final class PredicateFunction implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final Object holder;
    public final int kind;
    public final Object view;

    public PredicateFunction(Object holder, int kind, Object view) {
        this.holder = holder;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        // The dispose step is empty for every kind, so leaving the composition releases nothing
        // from this object; each call returns another empty step.
        return () -> {
        };
    }
}
