/*
 * Listener for a reward-video ad that shows the ad once it loads and ends the flow through
 * RewardAdHelper.finishOnce. Shared StartFlag objects carry state between callbacks: loadState for
 * showing, rewardState for a granted reward, and fallbackState for finishing. On close, a rewarded
 * user triggers adLoader with placementId, and anyone else gets a user-abort error. On error, a
 * targeting-filter failure may reload once; otherwise the message is mapped to a targeting,
 * generic or network string.
 */
package app.core;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

public final class RewardAdCallback implements RewardVideoADListener {
    public final Activity activity;
    public final ContinuationImpl3 adHolder;
    public final Action2 adListener;
    public final Action2 adLoader;
    /**
     * Finish flag passed to every finishOnce call. It is also set before the reload and the
     * adLoader call.
     */
    public final StartFlag fallbackState;
    public final boolean allowRetry;
    /**
     * Set on the first onADLoad so the ad is shown at most once.
     */
    public final StartFlag loadState;
    public final String placementId;
    /**
     * Set by onReward and read by onADClose to choose between the reward path and a user-abort
     * failure.
     */
    public final StartFlag rewardState;

    public RewardAdCallback(Activity activity, StartFlag loadState, ContinuationImpl3 adHolder, StartFlag fallbackState, ComplianceCallback adListener, StartFlag rewardState, RewardAdCallback2 adLoader, String placementId, boolean allowRetry) {
        this.activity = activity;
        this.loadState = loadState;
        this.adHolder = adHolder;
        this.fallbackState = fallbackState;
        this.adListener = adListener;
        this.rewardState = rewardState;
        this.adLoader = adLoader;
        this.placementId = placementId;
        this.allowRetry = allowRetry;
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onADClick() {
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onADClose() {
        // After a reward, the first close sets fallbackState and calls adLoader with placementId,
        // and later closes return early. Without a reward, the flow ends with a user-abort error.
        if (this.rewardState.value) {
            if (this.fallbackState.value) {
                return;
            }
            this.fallbackState.value = true;
            this.adLoader.invoke(this.placementId);
            return;
        }
        RewardAdHelper.finishOnce(this.fallbackState, (ComplianceCallback) this.adListener, new app.core.AdError(PathUtils.getString(StringIds.str_ad_fail_user_abort, "getString(...)"), BufferFillState.USER_ABORT));
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onADExpose() {
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onADLoad() {
        // Nothing is shown if the activity is finishing or the ad was already shown. loadState is
        // set before showAD, so a repeated load event cannot show the ad twice.
        if (this.activity.isFinishing() || this.loadState.value) {
            return;
        }
        this.loadState.value = true;
        Object result;
        try {
            ((RewardVideoAD) this.adHolder.value).showAD();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable from showAD becomes a failed result, which is reported as a generic
            // failure.
            result = ResultUtils.createFailure(e);
        }
        Throwable failure = ResultChecks.exceptionOrNull(result);
        if (failure != null) {
            RewardAdHelper.finishOnce(this.fallbackState, (ComplianceCallback) this.adListener, new app.core.AdError(PathUtils.getString(StringIds.str_ad_fail_generic, "getString(...)"), BufferFillState.FILL));
        }
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onADShow() {
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onError(AdError adError) {
        // A null error becomes code -1 with an empty message, so the checks below need no null
        // tests.
        int errorCode = adError != null ? adError.getErrorCode() : -1;
        String errorMsg = adError != null ? adError.getErrorMsg() : null;
        if (errorMsg == null) {
            errorMsg = "";
        }
        Logger3.log("RewardAdHelper: onError code=" + errorCode + " msg=" + errorMsg);
        // A targeting filter is recognised by code 5014 or by the listed substring in the message.
        boolean targetingFiltered = errorCode == 5014 || StringUtils.contains(errorMsg, "定向过滤", false);
        if (this.allowRetry) {
            if (targetingFiltered && !this.activity.isFinishing()) {
                Logger3.log("RewardAdHelper: targeting filter, retry once");
                this.fallbackState.value = true;
                // The reload uses the same loader and listener with false as its last argument,
                // and this handler returns without reporting a failure.
                RewardAdHelper.loadRewardAd(this.activity, (RewardAdCallback2) this.adLoader, (ComplianceCallback) this.adListener, false);
                return;
            }
        }
        String lowerCase = errorMsg.toLowerCase(Locale.ROOT);
        // A failure counts as generic unless its code is in retryErrorCodes or its message
        // contains one of the listed substrings.
        boolean genericFailure = !RewardAdHelper.retryErrorCodes.contains(errorCode) && !StringUtils.contains(lowerCase, "网络", false) && !StringUtils.contains(lowerCase, "超时", false) && !StringUtils.contains(lowerCase, "无填充", false) && !StringUtils.contains(lowerCase, "没有广告", false) && !StringUtils.contains(errorMsg, "填充", false);
        // The targeting string takes priority, then the generic one, and the network string is the
        // fallback. E.g. a code in retryErrorCodes other than 5014 gets the network message.
        String message = targetingFiltered ? PathUtils.getString(StringIds.str_ad_fail_targeting, "getString(...)") : genericFailure ? PathUtils.getString(StringIds.str_ad_fail_generic, "getString(...)") : PathUtils.getString(StringIds.str_ad_fail_network, "getString(...)");
        // Error paths in onError and onADLoad report FILL; only onADClose reports USER_ABORT.
        RewardAdHelper.finishOnce(this.fallbackState, (ComplianceCallback) this.adListener, new app.core.AdError(message, BufferFillState.FILL));
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onReward(Map<String, Object> map) {
        this.rewardState.value = true;
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onVideoCached() {
    }

    @Override // com.qq.e.ads.rewardvideo.RewardVideoADListener
    public final void onVideoComplete() {
    }
}
