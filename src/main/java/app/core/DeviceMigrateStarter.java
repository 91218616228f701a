/*
 * Starts null. Collectors of a MutableStateFlow see only the latest value, so quickly repeated
 * writes can skip intermediate states.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The receiving side's migration start state: the latest init value published to the receive screen's collectors. */
public final class DeviceMigrateStarter {
    public static final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(null);

    private DeviceMigrateStarter() {
    }
}
