/*
 * A per-client record with a mutable subscriptions map. It registers as the death recipient of the
 * client's binder, so a dead client's binding can be cleaned up.
 */
package app.core;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;

/**
 * One client connected to the media browser service: its tag, flags, id, callback binder holder
 * and subscriptions. When the client's binder dies, its binding is dropped on the main thread.
 */
public final class ServiceConnectionHolder implements IBinder.DeathRecipient {
    public final BrowseSession state;
    public final String tag;
    public final int flags;
    public final int clientId;
    public final DelegateHolder delegate;
    public final HashMap subscriptions = new HashMap();

    public ServiceConnectionHolder(BrowseSession state, String tag, int flags, int clientId, DelegateHolder delegate) {
        this.state = state;
        this.tag = tag;
        this.flags = flags;
        this.clientId = clientId;
        this.delegate = delegate;
    }

    @Override
    public void binderDied() {
        // binderDied runs on a binder thread, so the cleanup is posted to the main looper as an
        // ExecRunnable carrying this holder. A new Handler is made on each call.
        new Handler(Looper.getMainLooper()).post(new ExecRunnable(23, this));
    }
}
