/*
 * Packs a target, payload and extra object plus a kind code into one callback that serves several
 * interfaces. Each entry point casts the three objects to the types it expects, so callers must
 * build it with matching objects. For a finished FFmpegKit session, it stores success in a shared
 * AtomicBoolean, logs the tail of a failed run and then counts down a CountDownLatch, which
 * releases a waiting thread. The other entry points forward session commands, change notifications
 * and position discontinuities. apply(Object) uses kind to choose how a library result is turned
 * into a future posted on the session handler.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import androidx.media3.session.SessionCommand;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

// Multi-purpose callback; kind selects what apply(Object) builds.
public final class CallbackDispatcher implements FFmpegSessionCompleteCallback, AsyncFunction, SessionRequestHandler, ControllerCallbackTask, ListenerEvent, RemoteSessionTask {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Fixes kind at 4 and keeps the SessionCommand out of the fields. onResult later casts target
     * to SessionService, payload to Bundle and extra to ResultReceiver.
     */
    public CallbackDispatcher(SessionService host, SessionCommand request, Bundle arguments, ResultReceiver resultReceiver) {
        this.kind = 4;
        this.target = host;
        this.payload = arguments;
        this.extra = resultReceiver;
    }

    public CallbackDispatcher(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void apply(FFmpegSession session) {
        boolean success = ReturnCode.isSuccess(session.getReturnCode());
        AtomicBoolean flag = (AtomicBoolean) this.target;
        flag.set(success);
        // Logs only when the run failed and the StartFlag payload's value is false.
        if (!flag.get() && !((StartFlag) this.payload).value) {
            String allLogs = session.getAllLogsAsString();
            ReturnCode code = session.getReturnCode();
            NullChecks.checkNotNull(allLogs);
            int length = allLogs.length();
            // Keeps at most the last 800 characters of the log. A 2000-character log starts at
            // index 1200, and a 300-character log starts at 0, which keeps the whole string.
            String safe = allLogs.substring(length - (800 > length ? length : 800));
            NullChecks.checkExpression(safe, "substring(...)");
            StringBuilder msg = new StringBuilder("FfmpegExecutor: failed rc=");
            msg.append(code);
            msg.append(" log=");
            msg.append(safe);
            AudioEngine.logChunked('I', null, msg.toString(), false);
        }
        ((CountDownLatch) this.extra).countDown();
    }

    @Override
    public void onResult(ControllerRecord request) {
        Bundle bundle = (Bundle) this.payload;
        SessionService host = (SessionService) this.target;
        // A missing argument bundle becomes Bundle.EMPTY. host.getClass() throws
        // NullPointerException first if host is null.
        if (bundle == null) {
            host.getClass();
            bundle = Bundle.EMPTY;
        }
        PendingResult pending = host.commandProcessor.process(request);
        ResultReceiver receiver = (ResultReceiver) this.extra;
        // The pending result is forwarded only when a ResultReceiver was given, through a listener
        // attached with DirectExecutor.INSTANCE.
        if (receiver != null) {
            pending.addListener(new EventRunnable(pending, 3, receiver), DirectExecutor.INSTANCE);
        }
    }

    @Override
    public void dispatchToCallbacks(RemoteCallback remoteCallback, int i) throws RemoteException {
        // Notifies a callback only when the string payload is among the values that the
        // SessionCore's tabTypes map holds for that callback. A callback with no entry in the map
        // gets nothing.
        Collection collection = (Collection) ((SessionCore) this.target).tabTypes.asMap().get(remoteCallback);
        if (collection != null) {
            String str = (String) this.payload;
            if (collection.contains(str)) {
                remoteCallback.notifyChanged(i, str, (LibraryParams) this.extra);
            }
        }
    }

    @Override
    public void accept(Object obj) {
        PlayerEventListener listener = (PlayerEventListener) obj;
        // Passes the Integer extra first, then the position info from the snapshot in the target
        // pool, then the one in the payload pool, in that order.
        listener.onPositionDiscontinuityAt(
                (Integer) this.extra,
                ((PlayerSnapshot) ((Pool) this.target).value).position.info,
                ((PlayerSnapshot) ((Pool) this.payload).value).position.info);
    }

    @Override
    public void notifyResult(SessionBinder callback, int i) throws RemoteException {
        Entry entry = (Entry) this.target;
        // getClass() fails fast on a null entry before the command is turned into a Bundle.
        entry.getClass();
        Bundle commandBundle = ((SessionCommand) this.payload).toBundle();
        callback.dispatch(entry.token, i, commandBundle, (Bundle) this.extra);
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Case 5 and the default case build the same chain. They wrap the work in an EventRunnable
        // for the ControllerRecord payload, post it to the session handler with a fresh
        // SessionOutcome through LooperUtils.postOrRun, and return the Context2 future that was
        // handed into that posted runnable.
        switch (this.kind) {
            case 5: {
                // Case 5 forwards a single CommandResult through a SwitchRunnable built with the
                // extra CallbackHandler.
                CommandResult command = (CommandResult) obj;
                SessionCore self = (SessionCore) this.target;
                Handler serverHandler = self.handler;
                Object result = this.payload;
                EventRunnable eventRunnable = new EventRunnable(
                        self, (ControllerRecord) result,
                        new SwitchRunnable(self, (CallbackHandler) this.extra, command, 20));
                SessionOutcome outcome = new SessionOutcome(0);
                int i = LooperUtils.sdkInt;
                Context2 future = new Context2();
                LooperUtils.postOrRun(serverHandler,
                        new SwitchRunnable(future, eventRunnable, outcome, 28));
                return future;
            }
            case 6: {
                // The library result passes on unchanged; a session released meanwhile sends
                // nothing back (null).
                SessionStub stub = (SessionStub) this.target;
                return Futures.immediateFuture(stub.session.isReleased() ? null : obj);
            }
            default: {
                // The default case forwards a list through a TaskRunnable built with the extra
                // ListTask and the same ControllerRecord.
                List list = (List) obj;
                SessionCore self = (SessionCore) this.target;
                Handler serverHandler = self.handler;
                Object result = this.payload;
                EventRunnable eventRunnable = new EventRunnable(
                        self, (ControllerRecord) result,
                        new TaskRunnable(self, (ListTask) this.extra, (ControllerRecord) result, list, 9));
                SessionOutcome outcome = new SessionOutcome(0);
                int i = LooperUtils.sdkInt;
                Context2 future = new Context2();
                LooperUtils.postOrRun(serverHandler,
                        new SwitchRunnable(future, eventRunnable, outcome, 28));
                return future;
            }
        }
    }
}
