/*
 * Holds the remote invalidation callbacks for a Room multi-instance invalidation service. When a
 * callback's process dies, the callback's cookie is passed to the service's ᐧ.remove.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        NullChecks.checkParameter((InvalidationCallback) callback, "callback");
        NullChecks.checkParameter(cookie, "cookie");
        // The cookie must be the Integer the callback was registered with, or the cast fails.
        this.service.ᐧ.remove((Integer) cookie);
    }
}
