/*
 * register declares RemoteException, so a failed binder call reaches the caller.
 */
package app.core;

import android.os.RemoteException;

/** The remote media session a controller talks to; register attaches a callback binder. */
public interface Remote {
    void register(Stub stub) throws RemoteException;
}
