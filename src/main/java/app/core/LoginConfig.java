/*
 * Holds shared process-wide login screen state in one static flow.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Login screen settings: whether the login prompt dialog opens with the screen (on unless turned off). */
public final class LoginConfig {
    /**
     * Starts at TRUE; as with any StateFlow, setting an equal value again does not notify
     * collectors.
     */
    public static final MutableStateFlow<Boolean> promptEnabled = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    private LoginConfig() {
    }
}
