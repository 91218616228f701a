/*
 * Exposes one process-wide MutableStateFlow holding the linked map. It starts with head and tail
 * both set to WaveformLoader2.KIND_3 and PersistentHashMap.EMPTY as the entries; the private
 * constructor keeps the class from being instantiated.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The shared persistent linked map (head, tail, entries) that entries are added to and removed from lock-free. */
public final class StateRegistry {
    public static final MutableStateFlow<Object> store = StateFlowKt.MutableStateFlow(
            new LinkedState(WaveformLoader2.KIND_3, WaveformLoader2.KIND_3, PersistentHashMap.EMPTY));

    private StateRegistry() {
    }
}
