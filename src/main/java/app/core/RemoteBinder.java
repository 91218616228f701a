/*
 * Carrying the session id and sequence number lets one reply be told apart from another of the
 * same session; a failed call throws RemoteException.
 */
package app.core;

import android.os.RemoteException;

/** The remote end of a session connection: receives the result code of the operation with the given sequence number. */
public interface RemoteBinder {
    void sendResult(int sessionId, int sequenceNumber, int resultCode) throws RemoteException;
}
