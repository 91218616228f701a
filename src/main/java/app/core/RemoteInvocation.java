/*
 * A single abstract method, so a lambda can supply it; sendRequest may throw RemoteException.
 */
package app.core;

import android.os.RemoteException;

/** A call sent to a remote service through its client; the answer completes completion. */
public interface RemoteInvocation {
    void sendRequest(Object client, Object completion) throws RemoteException;
}
