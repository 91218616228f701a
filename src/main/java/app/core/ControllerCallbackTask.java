/*
 * A single-method interface, usable as a lambda, whose work may throw RemoteException.
 */
package app.core;

import android.os.RemoteException;

/** Work run for one connected controller's callback, with the call's sequence number. */
public interface ControllerCallbackTask {
    void dispatchToCallbacks(RemoteCallback callback, int seq) throws RemoteException;
}
