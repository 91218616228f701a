/*
 * Action2 with two behaviors chosen by constructor argument order: kind 0 reacts to a Boolean
 * decision, kind 1 to a reward transaction id. Kind 0, given true and a live activity, starts a
 * reward ad through RewardAdHelper with a new kind-1 instance as reward handler and a
 * ComplianceCallback for failures; given false or a finishing or destroyed activity, it clears
 * AdState.showing and invokes callback if present. Kind 1 posts a quota-grant request whose reply
 * goes to a GrantQuotaCallback built from the same activity, callback and listener.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import kotlin.Unit;

public final class RewardAdCallback2 implements Action2, RewardCallback {
    public final CancelSignal callback;
    public final Activity activity;
    public final Action2 listener;
    public final int kind;

    public RewardAdCallback2(CancelSignal cancelSignal, Activity activity, Action2 action2) {
        // Argument order alone picks kind: callback first gives 0 here, activity first gives 1 in
        // the other constructor.
        this.kind = 0;
        this.callback = cancelSignal;
        this.activity = activity;
        this.listener = action2;
    }

    public RewardAdCallback2(Activity activity, CancelSignal cancelSignal, Action2 action2) {
        this.kind = 1;
        this.activity = activity;
        this.callback = cancelSignal;
        this.listener = action2;
    }

    @Override // app.core.Action2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                Activity activity = this.activity;
                // Every path that does not start an ad clears AdState.showing and invokes
                // callback when it is non-null, so the gate is never left set.
                if (zBooleanValue) {
                    Intrinsics.checkNotNullParameter(activity, "context");
                    // Unwrap the context chain to find the hosting activity.
                    Context context = activity;
                    Activity activity3 = null;
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            break;
                        }
                        if (context instanceof Activity) {
                            activity3 = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    // The ad proceeds only while the activity is neither finishing nor destroyed.
                    if (activity3 == null || (!activity3.isFinishing() && !activity3.isDestroyed())) {
                        RewardAdHelper rewardAdHelper = RewardAdHelper.INSTANCE;
                        RewardAdCallback2 rewardAdCallback2 = new RewardAdCallback2(activity, this.callback, this.listener);
                        ComplianceCallback complianceCallback = new ComplianceCallback(activity, this.callback, 0);
                        // With a blank placement id the failure goes to complianceCallback.onFail
                        // with BufferFillState.OTHER and no ad task is built.
                        if (StringUtils.isBlank("YOUR_GDT_REWARD_POS_ID")) {
                            Logger3.log("激励广告位未配置，请先在优量汇创建广告位并填写 GDT_REWARD_POS_ID");
                            complianceCallback.onFail(new AdError("激励广告位未配置，请先在优量汇创建广告位并填写 GDT_REWARD_POS_ID", BufferFillState.OTHER));
                        } else {
                            MixExportTask mixExportTask = new MixExportTask(activity, rewardAdCallback2, complianceCallback, 4);
                            // When the helper is ready the task runs at once; otherwise it is
                            // queued in pendingCallbacks, init is called with the application
                            // context, and dispatchReady runs only if init has set initialized by
                            // the time it returns, else the request stays queued.
                            if (RewardAdHelper.initialized) {
                                mixExportTask.run();
                            } else {
                                RewardAdHelper.pendingCallbacks.add(new PendingAdRequest(mixExportTask, complianceCallback));
                                Context applicationContext = activity.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                rewardAdHelper.init(applicationContext);
                                if (RewardAdHelper.initialized) {
                                    RewardAdHelper.dispatchReady();
                                }
                            }
                        }
                    } else {
                        AdState.showing.set(false);
                        CancelSignal cancelSignal = this.callback;
                        if (cancelSignal != null) {
                            cancelSignal.invoke();
                        }
                    }
                } else {
                    AdState.showing.set(false);
                    CancelSignal cancelSignal2 = this.callback;
                    if (cancelSignal2 != null) {
                        cancelSignal2.invoke();
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0, which here means 1; a null clientTransId throws before any
            // request is sent.
            default:
                String clientTransId = (String) obj;
                Intrinsics.checkNotNullParameter(clientTransId, "clientTransId");
                RewardAdHelper rewardAdHelper2 = RewardAdHelper.INSTANCE;
                GrantQuotaCallback grantQuotaCallback = new GrantQuotaCallback(this.activity, this.callback, this.listener);
                // The request body pairs the transaction id with the same placement id string
                // tested in kind 0; UserVipInfo.class and ToastType.SILENT are passed along with
                // it.
                HashMap map = new HashMap();
                map.put("clientTransId", clientTransId);
                map.put("placementId", "YOUR_GDT_REWARD_POS_ID");
                ApiClient.postRequest("WS_GRANT_QUOTA_FROM_AD", map, UserVipInfo.class, ToastType.SILENT, new ResponseCallback(grantQuotaCallback, 1));
                return Unit.INSTANCE;
        }
    }
}
