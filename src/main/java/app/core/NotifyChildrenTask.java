/*
 * A Runnable holding a parent id, extras and a kind. When the handler runs it, it calls
 * notifyChildrenChangedOnHandler on impl with the parent id and extras.
 */
package app.core;

import android.os.Bundle;

/**
 * Posted to the browser service's handler when a parent's children change; kind 2 (the only one used) tells the
 * service's connected browsers on that thread.
 */
public final class NotifyChildrenTask implements Runnable {
    public final BrowserServiceImpl impl;
    public final String parentId;
    public final Bundle extras;
    public final int kind;

    public NotifyChildrenTask(BrowserServiceImpl impl, String parentId, Bundle extras, int kind) {
        this.impl = impl;
        this.parentId = parentId;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is never read, so every instance takes this path whatever its value.
        impl.notifyChildrenChangedOnHandler(parentId, extras);
    }
}
