/*
 * sendResult has an empty default, so implementers override only what they need.
 */
package app.core;

import android.os.RemoteException;

/** Action2 of a connected media controller: receives command results (nothing to send by default). */
public interface ControllerCallback {
    default void sendResult(ControllerInfo info) throws RemoteException {
    }
}
