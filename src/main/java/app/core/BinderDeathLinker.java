/*
 * Runnable that re-registers a client's connection record under the client's current binder. It
 * drops the binder's old entry from the session's bindings and removes the first connection with
 * the same clientId. Next it builds a replacement ServiceConnectionHolder, maps the binder to it,
 * and links it to the binder's death. The old tag and flags are carried over unless both a
 * non-empty tag and positive flags were supplied.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Iterator;

public final class BinderDeathLinker implements Runnable {
    public final Holder manager;
    public final DelegateHolder clientRef;
    public final int clientId;
    public final String tag;
    public final int flags;

    public BinderDeathLinker(int clientId, int flags, DelegateHolder clientRef, Holder manager, Bundle args, String tag) {
        this.manager = manager;
        this.clientRef = clientRef;
        this.clientId = clientId;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final void run() {
        IBinder binder = ((Messenger) this.clientRef.target).getBinder();
        ((BrowseSession) this.manager.session).bindings.remove(binder);
        BrowseSession browse = (BrowseSession) this.manager.session;
        ServiceConnectionHolder ref = null;
        // Iterate and find connection with matching clientId
        Iterator iterator = browse.connections.iterator();
        while (iterator.hasNext()) {
            ServiceConnectionHolder candidate = (ServiceConnectionHolder) iterator.next();
            if (candidate.clientId == clientId) {
                // Example: tag "" with flags 5, or tag "x" with flags 0, keeps the old
                // connection's tag and flags. Tag "x" with flags 5 leaves ref null, so the
                // supplied values are used below.
                if (TextUtils.isEmpty(tag) || flags <= 0) {
                    // No new parameters given: keep the old connection's ones
                    ref = new ServiceConnectionHolder(
                        (BrowseSession) manager.session,
                        candidate.tag,
                        candidate.flags,
                        candidate.clientId,
                        clientRef
                    );
                }
                // Remove the old one
                iterator.remove();
                // Only the first connection with this clientId is removed.
                break;
            }
        }
        // If not found or new parameters were given, create new
        if (ref == null) {
            ref = new ServiceConnectionHolder(
                (BrowseSession) manager.session,
                tag,
                flags,
                clientId,
                clientRef
            );
        }
        // Store the connection with the new binder
        browse.bindings.put(binder, ref);
        try {
            // Registers the holder as the binder's death recipient. A RemoteException, thrown when
            // the binder is already dead, is swallowed, and the mapping put above stays in place.
            binder.linkToDeath(ref, 0);
        } catch (RemoteException ignored) {
        }
    }
}
