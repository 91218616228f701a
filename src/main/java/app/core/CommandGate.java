/*
 * Records which session command codes each connected controller may send, and answers permission
 * checks against those records under one lock.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The session commands each connected controller may send; a controller not listed may send none. */
public final class CommandGate {
    /**
     * Maps each controller to its allowed codes; every method locks on the gate, so lookups never
     * see a half-applied update.
     */
    private final Map<ControllerRecord, Set<Integer>> available = new HashMap<>();

    public synchronized void setAvailableCommands(ControllerRecord controller, Set<Integer> commandCodes) {
        // Replaces the controller's previous set wholesale instead of merging with it; the given
        // set is stored as passed.
        available.put(controller, commandCodes);
    }

    public synchronized void remove(ControllerRecord controller) {
        available.remove(controller);
    }

    public synchronized boolean isCommandAvailable(ControllerRecord controller, int commandCode) {
        Set<Integer> codes = available.get(controller);
        // A controller with no entry, whether it was removed or never added, is refused every
        // command.
        return codes != null && codes.contains(commandCode);
    }
}
