/*
 * Wraps the ad SDK's rewarded video. init starts the SDK, loadRewardAd creates and loads a new ad
 * on every call, and queued PendingAdRequest entries are drained by dispatchReady or
 * dispatchResult. The shared static state is the initializing and initialized flags plus the
 * pending list. Each drain copies and then clears the list, so a queued request is invoked at most
 * once per drain. Each load gets its own StartFlag objects, which make sure the start callback
 * fails at most once.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.ab.main.app.CxwkApplication;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

/**
 * 广点通激励视频封装。
 */
public final class RewardAdHelper {

    /**
     * INSTANCE below refers to this same object, so either name can be used.
     */
    public static final RewardAdHelper instance = new RewardAdHelper();
    public static final RewardAdHelper INSTANCE = instance;
    /**
     * Keeps two concurrent init calls from both starting the SDK; it is reset when init fails so a
     * later call can try again.
     */
    public static final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * volatile so the early check in init sees writes made on other threads.
     */
    public static volatile boolean initialized = false;

    public static final CopyOnWriteArrayList<PendingAdRequest> pendingCallbacks = new CopyOnWriteArrayList<>();

    public static final Set<Integer> retryErrorCodes = SetFactory.setOf(new Integer[]{5004, 5005, 5006, 3003, 3001});

    /** 初始化 GDT SDK */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When already initialized, init returns without touching the pending list.
        if (initialized) return;
        // If the app id is blank, every pending request receives the failure and init stops
        // without changing either flag.
        if (StringUtils.isBlank("YOUR_GDT_APP_ID")) {
            Logger3.log("RewardAdHelper: GDT_APP_ID empty, skip init");
            dispatchResult(new AdError("广告服务启动失败，请稍后重试", BufferFillState.OTHER));
            return;
        }
        // Only one caller can win the compareAndSet; a losing caller returns unless initialization
        // finished in the meantime.
        if (!initializing.compareAndSet(false, true) && !initialized) return;
        Object binding;
        try {
            GDTAdSdk.initWithoutStart(context.getApplicationContext(), "YOUR_GDT_APP_ID");
            // SDK startup completes through the listener passed here; init only reports failures
            // thrown synchronously in this block.
            GDTAdSdk.start(new SdkStartListener(this));
            binding = Unit.INSTANCE;
        } catch (Throwable t) {
            binding = ResultUtils.createFailure(t);
        }
        Throwable exception = ResultChecks.exceptionOrNull(binding);
        if (exception != null) {
            // Clearing the flag lets a later init call attempt startup again.
            initializing.set(false);
            Logger3.log("RewardAdHelper: init failed: " + exception.getMessage());
            dispatchResult(new AdError("广告服务启动失败，请稍后重试", BufferFillState.OTHER));
        }
    }

    /**
     * 加载激励视频广告。
     */
    public static void loadRewardAd(Activity activity, RewardCallback callback, AdLoadCallback startCallback, boolean useBid) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // A UUID string has 36 characters; removing its 4 dashes leaves 32 hex characters, which
        // serve as this load's transaction id.
        final String tranId = StringMatchers.replace(uuid, "-", "");
        // These flags and the ad holder are created fresh for each call and shared with the
        // listener and finishOnce, so every load tracks its own state.
        StartFlag ssvSent = new StartFlag();
        StartFlag failedOnce = new StartFlag();
        StartFlag startedOnce = new StartFlag();
        ContinuationImpl3 adRef = new ContinuationImpl3();

        Object binding;
        {
            RewardVideoCallback listener = new RewardVideoCallback(activity, failedOnce, adRef, startedOnce, startCallback, ssvSent, callback, tranId, useBid);
            try {
                RewardVideoAD ad = new RewardVideoAD(activity, "YOUR_GDT_PLACEMENT_ID", listener, true);
                // The ad is stored before loadAD is called, so the listener, which holds adRef,
                // can reach it when callbacks arrive.
                adRef.value = ad;
                ad.loadAD();
                binding = Unit.INSTANCE;
            } catch (Throwable t) {
                binding = ResultUtils.createFailure(t);
            }
            Throwable exception = ResultChecks.exceptionOrNull(binding);
            if (exception != null) {
                Logger3.log("RewardAdHelper: create/load failed " + exception.getMessage());
                CxwkApplication application = CxwkApplication.instance;
                String message = PathUtils.getString(StringIds.str_ad_fail_generic, "getString(...)");
                // Goes through finishOnce with startedOnce, so the start callback is not called
                // again if this load has already finished.
                finishOnce(startedOnce, startCallback, new AdError(message, BufferFillState.FILL));
            }
        }
    }

    public static void dispatchResult(AdError result) {
        // The list is copied and cleared before any callback runs; a request added by a callback
        // lands in the emptied list and waits for the next drain.
        List pending = (List) ListUtils2.toList(pendingCallbacks);
        pendingCallbacks.clear();
        for (PendingAdRequest item : (List<PendingAdRequest>) pending) {
            try {
                // A callback that throws is caught and ignored, so the remaining callbacks still
                // run.
                item.failCallback.invoke(result);
            } catch (Throwable t) {
                ResultUtils.createFailure(t);
            }
        }
    }

    public static void dispatchReady() {
        // Uses the same copy-and-clear step as dispatchResult, but invokes readyCallback.
        List pending = (List) ListUtils2.toList(pendingCallbacks);
        pendingCallbacks.clear();
        for (PendingAdRequest item : (List<PendingAdRequest>) pending) {
            try {
                item.readyCallback.invoke();
            } catch (Throwable t) {
                ResultUtils.createFailure(t);
            }
        }
    }

    public static void finishOnce(StartFlag once, AdLoadCallback callback, AdError result) {
        // The first call with a given flag sets it and fires onFail; later calls with the same
        // flag do nothing.
        if (once.value) return;
        once.value = true;
        callback.onFail(result);
    }
}
