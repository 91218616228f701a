/*
 * Every method has an empty default, so a listener implements only the callbacks it needs;
 * dispatchTo may throw RemoteException because it reaches a remote callback.
 */
package app.core;

import android.os.RemoteException;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

/**
 * Listener of a session's life and events; every method defaults to doing nothing, so each
 * listener overrides the ones it handles.
 */
public interface SessionListener {
    default void onSessionEnded() {
    }

    default void onEvent(PointerEvent event, PointerEventPass dispatch, long mark) {
    }

    default void dispatchTo(RemoteCallback callback, int sequence) throws RemoteException {
    }

    default void updateState(Entry entry) {
    }
}
