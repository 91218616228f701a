/*
 * An async source whose run always returns the shared completed future, whether or not the
 * dispatch happened.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;

/* Dispatches the callback to the weakly held context, if it is still alive. */

public final class WeakCallbackTask implements AsyncSource {

    public final ToolbarBinding                  owner;
    public final ControllerInfo callback;

    public WeakCallbackTask(ToolbarBinding owner, ControllerInfo callback, IntSet digraph) {
        this.owner    = owner;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture run() {
        // owner.owner is cast to a WeakReference. If the referent has been cleared, dispatch is
        // skipped but the completed future is still returned.
        BrowseContext ref = (BrowseContext) ((WeakReference<?>) owner.owner).get();
        if (ref != null) ref.dispatch(callback);
        return CompletedFutures.EMPTY;
    }
}
