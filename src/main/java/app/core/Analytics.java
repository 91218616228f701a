/*
 * Coordinates refreshes of the signed-in user's VIP state, throttled by a time interval so that at
 * most one refresh job is launched while REFRESH_IN_FLIGHT is set. refreshIfStale checks the
 * stored user id and token, decides under LOCK whether to start, and launches VipRefreshJob on the
 * IO dispatcher. Callers that arrive while a refresh is in flight queue their callback in
 * PENDING_CALLBACKS. onRefreshResult updates the session and lastRefreshMillis from the outcome.
 * dispatchPendingCallbacks is the only place that clears REFRESH_IN_FLIGHT, so until it runs every
 * later call just queues its callback.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class Analytics {

    /**
     * Guards the stale check, the in-flight flag and the pending list in refreshIfStale and
     * dispatchPendingCallbacks. This keeps a callback from being queued after the list is drained
     * but before the flag resets, where no one would answer it.
     */
    public static final Object LOCK = new Object();
    public static final AtomicBoolean REFRESH_IN_FLIGHT = new AtomicBoolean(false);
    public static final AtomicBoolean CLEAR_SUPPRESSED = new AtomicBoolean(false);
    /** Same flag as CLEAR_SUPPRESSED. */
    public static final AtomicBoolean suppressSessionClear = CLEAR_SUPPRESSED;
    /**
     * Holds callbacks waiting for the running refresh; only dispatchPendingCallbacks empties it.
     */
    public static final CopyOnWriteArrayList<CancelSignal> PENDING_CALLBACKS =
            new CopyOnWriteArrayList<>();
    public static final Lazy SCHEDULER =
            LazyKt.lazy(new ResultProvider(24));

    /**
     * Holds the start or result time of the last refresh; it is 0 until the first one, so the
     * first call is not throttled.
     */
    public static volatile long lastRefreshMillis = 0L;

    public static void refreshVip(CancelSignal callback) {
        // 1800000 ms is a 30-minute interval.
        refreshIfStale(1800000L, "vip_action", callback);
    }

    public static void refreshIfStale(long intervalMillis, String reason, CancelSignal callback) {
        String token;
        String uid;
        // Without both a user id and a token there is nothing to refresh, but the callback is
        // still answered on a background thread.
        if (StringUtils.isBlank(MmkvStore.getString2("USER_ID", ""))
                || StringUtils.isBlank(MmkvStore.getString2("TOKEN", ""))) {
            if (callback != null) {
                BackgroundExecutor.execute(new CallbackTask(5, callback)::run);
            }
            return;
        }
        boolean shouldRun;
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            // An interval of 0 or less disables throttling. For example, with an interval of
            // 1800000 and a refresh 10 minutes ago, now minus last is 600000, which is below the
            // interval, so the call skips.
            if (intervalMillis > 0 && now - lastRefreshMillis < intervalMillis) {
                // The call is throttled but a refresh is running, so the callback waits for that
                // refresh instead of being answered now.
                if (REFRESH_IN_FLIGHT.get()) {
                    if (callback != null) {
                        PENDING_CALLBACKS.add(callback);
                    }
                    Logger3.log("VipRefreshCoordinator: skip reason=" + reason
                            + " intervalMs=" + intervalMillis
                            + " but wait inFlight pending=" + PENDING_CALLBACKS.size());
                    return;
                }
                Logger3.log("VipRefreshCoordinator: skip reason=" + reason
                        + " intervalMs=" + intervalMillis);
                // Null credentials mark "no refresh"; the callback stays set so it is answered
                // right away below.
                uid = null;
                token = null;
            } else {
                if (callback != null) {
                    PENDING_CALLBACKS.add(callback);
                }
                // The callback is queued before the compareAndSet, so either this refresh or the
                // one already running answers it.
                shouldRun = REFRESH_IN_FLIGHT.compareAndSet(false, true);
                if (!shouldRun) {
                    Logger3.log("VipRefreshCoordinator: skip reason=" + reason + " inFlight, wait pending=" + PENDING_CALLBACKS.size());
                    return;
                }
                // Stamping the start time under the lock throttles callers that arrive before the
                // result does.
                lastRefreshMillis = now;
                uid = MmkvStore.getString2("USER_ID", "");
                token = MmkvStore.getString2("TOKEN", "");
                // Cleared because the queued copy will be answered by dispatchPendingCallbacks,
                // not by the immediate path below.
                callback = null;
            }
        }
        // A skipped refresh still answers its caller.
        if (callback != null) {
            BackgroundExecutor.execute(new CallbackTask(5, callback)::run);
            return;
        }
        // Reached with null credentials only when a skip had no callback.
        if (uid == null) {
            return;
        }
        if (token == null) {
            return;
        }
        // Only the caller that won the compareAndSet gets here, with the credentials read under
        // the lock.
        CoroutineLauncher.launch(Coroutines.scopeFor(Dispatchers3.io),
                null, 0, new VipRefreshJob(uid, token, reason, null), 3
        );
    }

    /**
     * Every branch stamps lastRefreshMillis so that the next stale check measures from this
     * result.
     */
    public static void onRefreshResult(BuyHistoryPage page, String reason) {
        if (page.success) {
            LoginResponse data = (LoginResponse) page.data;
            if (data != null && !StringUtils.isBlank(data.getUserId())) {
                UserSession.saveSession(data);
                synchronized (AccountManager.LOCK) {
                    // The account refresh runs under AccountManager's own lock, not this class's
                    // LOCK.
                    AccountManager.refresh();
                }
                lastRefreshMillis = System.currentTimeMillis();
                Logger3.log("VipRefreshCoordinator: refreshed userState reason=" + reason);
                return;
            }
            // A success that carries no user id is handled like a logged-out answer unless
            // clearing is suppressed.
            lastRefreshMillis = System.currentTimeMillis();
            if (CLEAR_SUPPRESSED.get()) {
                Logger3.log("VipRefreshCoordinator: success but empty data, clear suppressed reason=" + reason);
            } else {
                UserSession.clear();
                Logger3.log("VipRefreshCoordinator: success but empty data, cleared reason=" + reason);
            }
            return;
        }
        if (Intrinsics.areEqual(page.code, 101) || Intrinsics.areEqual(page.code, 102)) {
            // Backdates the stamp by 14340000 ms, which is 60 s short of 14400000. For that
            // interval the next refresh may run after 60 s, as logged; with refreshVip's 1800000
            // interval the next call is not throttled at all.
            lastRefreshMillis = System.currentTimeMillis() - 14340000L;
            Logger3.log("VipRefreshCoordinator: transport fail, keep credentials, retryAfter=60000ms reason=" + reason + " code=" + page.code);
            return;
        }
        // Any other failure code is treated as a business failure.
        if (CLEAR_SUPPRESSED.get()) {
            lastRefreshMillis = System.currentTimeMillis();
            Logger3.log("VipRefreshCoordinator: business fail suppressed clear reason=" + reason + " code=" + page.code);
            return;
        }
        UserSession.clear();
        lastRefreshMillis = System.currentTimeMillis();
        Logger3.log("VipRefreshCoordinator: business fail, cleared session reason=" + reason + " code=" + page.code);
    }

    /**
     * Snapshots and clears the pending list and resets the flag in one locked step, then runs the
     * callbacks outside the lock.
     */
    public static void dispatchPendingCallbacks() {
        ObjectRef callbacks = new ObjectRef();
        synchronized (LOCK) {
            callbacks.element = new ArrayList<>(PENDING_CALLBACKS);
            PENDING_CALLBACKS.clear();
            REFRESH_IN_FLIGHT.set(false);
        }
        // No task is posted when nobody was waiting.
        if (((List) callbacks.element).isEmpty()) return;
        BackgroundExecutor.execute(new DispatchTask4(8, new VipRefreshCoordinator((List) callbacks.element))::run);
    }

    /** Refreshes the VIP state when the last refresh is older than intervalMillis (0: always), tagged with reason. */
    public static void logEvent(long intervalMillis, String reason, CancelSignal callback) {
        refreshIfStale(intervalMillis, reason, callback);
    }

    /** Runs the callback on the main thread, after the message being handled. */
    public static void post(CancelSignal callback) {
        BackgroundExecutor.post(callback::invoke);
    }
}
