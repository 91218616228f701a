/*
 * Bridges one rewarded-video listener of the ad SDK to the app's two callbacks. The StartFlag
 * fields are shared mutable flags: ssvSent records that the reward was delivered. Every failure
 * path hands startedOnce, startCallback and an AdError to RewardAdHelper.finishOnce. adRef holds
 * the ad object and is read only when loading completes, so it must be set before onADLoad
 * arrives. Events with no effect in the app (cached, show, expose, click, video complete) are
 * empty overrides.
 */
package app.core;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import java.util.Map;

/**
 * Listener of one rewarded video ad. A loaded ad is shown at once while the activity is alive;
 * the reward reaches callback once, with the request's transaction id. A load or show error, and
 * closing the ad before the reward, reach startCallback at most once.
 */
public final class RewardVideoCallback implements RewardVideoADListener {
    public final Activity activity;
    public final StartFlag failedOnce;
    public final ContinuationImpl3 adRef;
    public final StartFlag startedOnce;
    public final AdLoadCallback startCallback;
    public final StartFlag ssvSent;
    public final RewardCallback callback;
    public final String tranId;
    public final boolean useBid;

    public RewardVideoCallback(Activity activity, StartFlag failedOnce, ContinuationImpl3 adRef, StartFlag startedOnce,
                               AdLoadCallback startCallback, StartFlag ssvSent, RewardCallback callback, String tranId,
                               boolean useBid) {
        this.activity = activity;
        this.failedOnce = failedOnce;
        this.adRef = adRef;
        this.startedOnce = startedOnce;
        this.startCallback = startCallback;
        this.ssvSent = ssvSent;
        this.callback = callback;
        this.tranId = tranId;
        this.useBid = useBid;
    }

    @Override
    public void onADLoad() {
        // A finishing or destroyed activity cannot host the ad, so the load is reported as a
        // generic failure with state OTHER instead of being shown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            RewardAdHelper.finishOnce(startedOnce, startCallback,
                    new AdError(PathUtils.getString(StringIds.str_ad_fail_generic, "getString(...)"), BufferFillState.OTHER));
            return;
        }
        Object ad = adRef.value;
        // The instanceof check also skips an unset reference; then nothing is shown and no
        // callback fires.
        if (ad instanceof RewardVideoAD) {
            ((RewardVideoAD) ad).showAD();
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Only the first reward event passes tranId on. The same flag later tells onADClose that
        // the reward was granted.
        if (ssvSent.value) {
            return;
        }
        ssvSent.value = true;
        callback.invoke(tranId);
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        // A close after the reward is a normal finish; only a close without it reports USER_ABORT.
        if (!ssvSent.value) {
            RewardAdHelper.finishOnce(startedOnce, startCallback,
                    new AdError(PathUtils.getString(StringIds.str_ad_fail_user_abort, "getString(...)"), BufferFillState.USER_ABORT));
        }
    }

    @Override
    public void onError(com.qq.e.comm.util.AdError error) {
        // A null error counts as code 0, which falls through to the generic branch.
        int code = error == null ? 0 : error.getErrorCode();
        Logger3.log("RewardAdHelper: onError code=" + code + " msg=" + (error == null ? null : error.getErrorMsg()));
        int message;
        BufferFillState state;
        // Codes 3001 and 3003 map to the network message, 5004 maps to the targeting message with
        // FILL, and any other code maps to the generic message with OTHER.
        if (code == 3001 || code == 3003) {
            message = StringIds.str_ad_fail_network;
            state = BufferFillState.OTHER;
        } else if (code == 5004) {
            message = StringIds.str_ad_fail_targeting;
            state = BufferFillState.FILL;
        } else {
            message = StringIds.str_ad_fail_generic;
            state = BufferFillState.OTHER;
        }
        RewardAdHelper.finishOnce(startedOnce, startCallback, new AdError(PathUtils.getString(message, "getString(...)"), state));
    }
}
