/*
 * Callback for the ad SDK start. It updates RewardAdHelper's static flags, then wakes or fails the
 * requests waiting for the start.
 */
package app.core;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Start result of the rewarded-ad SDK: success marks the helper initialized and lets the queued
 * requests load; failure allows a later retry and fails the queued requests.
 */
public final class SdkStartListener implements GDTAdSdk.OnStartListener {
    public final RewardAdHelper helper;

    public SdkStartListener(RewardAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStartSuccess() {
        // initialized is set before the busy flag is cleared and the queue is dispatched, so the
        // dispatched requests see the SDK as ready.
        RewardAdHelper.initialized = true;
        RewardAdHelper.initializing.set(false);
        RewardAdHelper.dispatchReady();
    }

    @Override
    public void onStartFailed(Exception e) {
        // Also cleared on failure, so a later request may try to start the SDK again.
        RewardAdHelper.initializing.set(false);
        Logger3.log("RewardAdHelper: start failed: " + (e != null ? e.getMessage() : null));
        RewardAdHelper.dispatchResult(new AdError("广告服务启动失败，请稍后重试", BufferFillState.OTHER));
    }
}
