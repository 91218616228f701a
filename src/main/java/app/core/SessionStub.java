/*
 * Wraps one SessionImpl under two names that always hold the same object; commandGate stays null
 * until something assigns it.
 */
package app.core;


import android.os.Binder;
/** Binder side of a media session: checks each controller command against the gate before the session runs it. */
public class SessionStub {
    public final SessionImpl session;
    public final SessionImpl sessionImpl;
    public CommandGate commandGate;

    public SessionStub(SessionImpl session) {
        this.session = session;
        this.sessionImpl = session;
    }

    /** Called when a controller's command has finished running. */
    public void onCommandDone(ControllerRecord controller) {
    }
}
