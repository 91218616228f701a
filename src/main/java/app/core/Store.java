/*
 * Holds reset state: a plain flag that starts false, and a MutableStateFlow whose pending value
 * starts null.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Owner of a reset (ResetCoroutine): whether it has been reset, and the pending value a reset clears.
 */
public final class Store {
    public boolean reset;
    public final MutableStateFlow<Object> pending = StateFlowKt.MutableStateFlow(null);
}
