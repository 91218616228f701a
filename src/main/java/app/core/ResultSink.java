/*
 * Both methods default to doing nothing, so an implementer overrides only the delivery path it
 * uses; send may throw RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/** Receives a result: a value (accept) or, across processes, a result code with a bundle (send). */
public interface ResultSink {
    default void accept(Object result) {
    }

    default void send(int resultCode, Bundle resultData) throws RemoteException {
    }
}
