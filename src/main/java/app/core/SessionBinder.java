/*
 * Declares the binder calls a controller makes on a remote session; each call carries the
 * controller and its sequence number. Single items travel as Bundles, and a whole list travels
 * through a BundleListRetriever placed from startIndex. Any call can fail with RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.BundleListRetriever;

/**
 * The remote media session a controller talks to: custom commands and playlist edits, each sent
 * with the controller's stub and a sequence number.
 */
public interface SessionBinder {
    void dispatch(Object controller, int seq, Bundle command, Bundle args) throws RemoteException;

    void sendMediaItems(Object controller, int seq, int startIndex, BundleListRetriever items) throws RemoteException;

    void replaceMediaItem(Object controller, int seq, int index, Bundle item) throws RemoteException;

    void addMediaItemWithIndex(Object controller, int seq, int index, Bundle item) throws RemoteException;

    void removeMediaItem(Object controller, int seq, int index) throws RemoteException;
}
