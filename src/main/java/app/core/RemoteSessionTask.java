/*
 * Also a single-method interface: notifyResult gets the binder and the sequence number and may
 * throw RemoteException.
 */
package app.core;

import android.os.RemoteException;

/** A call to make on a remote session's binder, with the call's sequence number. */
public interface RemoteSessionTask {
    void notifyResult(SessionBinder callback, int seq) throws RemoteException;
}
