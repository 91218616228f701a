/*
 * Keeps a session's controllers in two maps and a set, along with the player wrapper the session
 * owns. release ends the session's life: it releases the wrapper and empties both registries, and
 * isReleased lets other code check for this first.
 */
package app.core;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Session side of a media session: its token, connected controllers (by id and by callback),
 * the player wrapper and the stub that answers controller commands.
 */
public class SessionImpl {
    /**
     * host always refers to this same object.
     */
    public final SessionImpl host = this;
    public SessionStub stub;
    public SessionToken token;
    public Object listener;
    public Dispatcher dispatcher;
    public PlayerWrapper playerWrapper;
    public final Map<String, ControllerRecord> idRegistry = new HashMap<>();
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    /**
     * markActive adds to this set while holding the set's own lock.
     */
    private final Set<ControllerRecord> activeControllers = new HashSet<>();
    private ControllerRecord localController;
    private volatile boolean released;

    /** Remembers which controller last sent a command. */
    public void markActive(ControllerRecord controller) {
        // A HashSet keeps one entry per controller, so repeated commands from the same controller
        // add nothing.
        synchronized (activeControllers) {
            activeControllers.add(controller);
        }
    }

    public boolean isLocalController(ControllerRecord controller) {
        // Compares by identity; a null controller is never local.
        return controller != null && controller == localController;
    }

    /** Media key events are not handled by the session itself; returns whether one was consumed. */
    public boolean dispatchKeyEvent(KeyEvent event, boolean fromLegacy) {
        return false;
    }

    /** Custom commands carry no session-side action. */
    public void handleCommand(ControllerRecord controller, String command) {
    }

    /** Adding items from a controller is not supported; the result completes with null. */
    public PendingResult addMediaItems(ControllerRecord controller, Object items) {
        // The result is completed before it is returned, so callers get a finished result whose
        // value is null.
        PendingResult result = new PendingResult();
        result.complete(null);
        return result;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        // Any call after the first returns here, so sequential calls do not release the wrapper
        // twice.
        if (released) {
            return;
        }
        released = true;
        // Read into a local so the null check and the call use the same value even if the field is
        // replaced meanwhile.
        PlayerWrapper wrapper = playerWrapper;
        if (wrapper != null) {
            wrapper.release();
        }
        // Cleared last; after this, lookups by id or by callback find nothing.
        idRegistry.clear();
        callbackRegistry.callbacks.clear();
    }

    /** Controller callbacks with the id they registered under. */
    public static final class CallbackRegistry {
        public final Map<ControllerCallback, String> callbacks = new HashMap<>();

        public void register(ControllerCallback callback, String id) {
            // put replaces the id of a callback that is already registered, so each callback keeps
            // one id.
            callbacks.put(callback, id);
        }
    }
}
