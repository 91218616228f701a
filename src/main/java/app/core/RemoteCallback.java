/*
 * Callback contract in which every method has an empty default body, so an implementer overrides
 * only the events it handles and ignores the rest. All but onSignal declare RemoteException.
 * notifyChanged carries a sequence number, a parent id and media3 LibraryParams, and dispatch
 * carries an IntSet of commands.
 */
package app.core;

import android.os.RemoteException;
import androidx.media3.session.MediaLibraryService.LibraryParams;

public interface RemoteCallback {
    default void onTextEvent(int n, String s, EventExtras extras) throws RemoteException {
    }

    default void onCountEvent(int n) throws RemoteException {
    }

    default void onSignal() {
    }

    default void onPayload(int n, PayloadInfo payloadInfo) throws RemoteException {
    }

    default void onRecord(int n, RecordInfo recordInfo) throws RemoteException {
    }

    default void onSession(int n, SessionInfo sessionInfo, RecordInfo recordInfo, boolean bl, boolean bl2, int n2) throws RemoteException {
    }

    default void onFrame(int n, FrameInfo frameInfo) throws RemoteException {
    }

    default void onState(int n, StateInfo stateInfo, boolean bl, boolean bl2, int n2) throws RemoteException {
    }

    default void notifyChanged(int sequence, String parentId, LibraryParams params) throws RemoteException {
    }

    default void dispatch(int sequence, IntSet commands) throws RemoteException {
    }
}
