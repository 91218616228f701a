/*
 * Tracks the controllers of a browsing session, either adding them at once or posting the add to
 * the looper's handler. It returns already-completed futures for requested playback items. Closing
 * drops the tracked controllers and subscriptions along with all pending handler work.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of a media browsing session: its player, the connected controllers, the controller that
 * last subscribed to each parent id (dataList) and whether a library refresh is still owed
 * (pendingRefresh). Closed once released.
 */
public class BrowseContext {
    public final EventDispatcher player;
    public final Handler handler;
    public Object session;
    public Object scheduler;
    public Object tabTypes;
    public final Map<String, ControllerInfo> dataList = new HashMap<>();
    public final List<ControllerInfo> controllers = new ArrayList<>();
    public boolean pendingRefresh;
    private boolean closed;

    public BrowseContext(EventDispatcher player, Looper looper) {
        this.player = player;
        this.handler = new Handler(looper);
    }

    /** Controllers without a session token (platform controllers) never trigger a library refresh. */
    public static boolean shouldSkip(ControllerInfo controllerInfo) {
        // A null controller is treated like one without a token, so callers need no separate null
        // check.
        return controllerInfo == null || controllerInfo.sessionToken == null;
    }

    public boolean canRefresh(ControllerInfo controllerInfo) {
        // Membership uses the controller's equals, so a controller can refresh once it has been
        // attached.
        return controllers.contains(controllerInfo);
    }

    public void attach(ControllerInfo controllerInfo) {
        // The contains check keeps each controller in the list once, even when it is attached from
        // several paths.
        if (!controllers.contains(controllerInfo)) {
            controllers.add(controllerInfo);
        }
    }

    public void dispatch(ControllerInfo controllerInfo) {
        // The attach runs later on the looper thread, not during this call, and close() removes it
        // if it has not run yet.
        handler.post(() -> attach(controllerInfo));
    }

    /** The items to play from startIndex / startPositionMs (-1 / C.TIME_UNSET keep the current ones). */
    public ListenableFuture<Object[]> apply(ControllerInfo controllerInfo, List items, int startIndex, long startPositionMs) {
        attach(controllerInfo);
        // The future is already complete when returned and holds items, startIndex and
        // startPositionMs in that order, with the numbers boxed as Integer and Long.
        return Futures.immediateFuture(new Object[]{items, startIndex, startPositionMs});
    }

    public ListenableFuture<Object[]> resolveWith(ControllerInfo controllerInfo, List items, int startIndex, long startPositionMs) {
        // Gives the same result as apply, so it also attaches the controller.
        return apply(controllerInfo, items, startIndex, startPositionMs);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
        controllers.clear();
        dataList.clear();
        // Passing null removes every pending callback and message of this handler, including
        // attaches posted by dispatch.
        handler.removeCallbacksAndMessages(null);
    }
}
