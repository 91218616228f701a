/*
 * Handles three callback roles, chosen by mode. Mode 0 reacts to an ad load failure by cancelling
 * or by showing a failure dialog. Mode 1 handles that dialog's answer and may open BugVipActivity.
 * Any other mode, set to 2 by the AckCallback constructor, records or refuses a web-export
 * compliance acknowledgement. Mode 0 creates the mode-1 instance and passes on the same activity
 * and callback, so both steps end the same CancelSignal.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import kotlin.Unit;

public final class ComplianceCallback implements Action2, AdLoadCallback {
    public final int mode;
    public final CancelSignal callback;
    public final Activity activity;

    /**
     * Used for the compliance prompt. The mode is fixed at 2, so invoke takes the default branch.
     */
    public ComplianceCallback(AckCallback ackCallback, Activity activity) {
        this.mode = 2;
        this.callback = ackCallback;
        this.activity = activity;
    }

    public ComplianceCallback(Activity activity, CancelSignal callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Failure path from the ad loader. It reuses the mode-0 branch, so this is only meaningful on
     * an instance built with mode 0.
     */
    @Override
    public void onFail(AdError error) {
        invoke(error);
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                AdError failure = (AdError) argument;
                Intrinsics.checkNotNullParameter(failure, "failure");
                // Clears the shared "ad showing" flag before any early return, so a failed load
                // never leaves it set.
                AdState.showing.set(false);
                // Unwrap the context chain to find the hosting activity
                Context context = this.activity;
                Activity host;
                // An Activity is itself a ContextWrapper, so the Activity test must sit inside the
                // wrapper test. A plain activity matches on the first pass. If a non-wrapper
                // context is reached, host is null and the dialog is still shown.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        host = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        host = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // A finishing or destroyed activity cannot host a dialog, so the flow ends by
                // cancelling the callback.
                if (host != null && (host.isFinishing() || host.isDestroyed())) {
                    CancelSignal cancelSignal = this.callback;
                    if (cancelSignal != null) {
                        cancelSignal.cancel();
                    }
                    return unit;
                }
                // The user cancelled the ad on purpose, so the message is only logged and no
                // dialog is shown.
                if (failure.reason == BufferFillState.USER_ABORT) {
                    Logger3.logInfo(failure.message);
                    CancelSignal cancelSignal2 = this.callback;
                    if (cancelSignal2 != null) {
                        cancelSignal2.cancel();
                    }
                    return unit;
                }
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
                int str_ad_fail_title = StringIds.str_ad_fail_title;
                CxwkApplication application = CxwkApplication.instance;
                String stringTitle = AppContextHolder2.getContext().getString(str_ad_fail_title);
                Intrinsics.checkNotNullExpressionValue(stringTitle, "getString(...)");
                dialogBuilder.setTitle(stringTitle);
                int str_ad_fail_go_vip = StringIds.str_ad_fail_go_vip;
                String stringConfirm = AppContextHolder2.getContext().getString(str_ad_fail_go_vip);
                Intrinsics.checkNotNullExpressionValue(stringConfirm, "getString(...)");
                dialogBuilder.setConfirm(stringConfirm);
                int str_ad_fail_ok = StringIds.str_ad_fail_ok;
                String stringCancel = AppContextHolder2.getContext().getString(str_ad_fail_ok);
                Intrinsics.checkNotNullExpressionValue(stringCancel, "getString(...)");
                dialogBuilder.setCancel(stringCancel);
                // The dialog has a cancel button and can be cancelled with back, but a touch
                // outside does not close it, so the user must pick a button.
                dialogBuilder.setShowCancel(true);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setCanceledOnTouchOutside(false);
                // Passes a new mode-1 instance, so the dialog's Boolean answer comes back into
                // case 1 below.
                AudioClipper.showCommonDialog(this.activity, failure.message, dialogBuilder, new ComplianceCallback(this.activity, this.callback, 1));
                return unit;
            case 1:
                // True means the confirm ("go VIP") button. Either answer then cancels the
                // callback.
                if (((Boolean) argument).booleanValue()) {
                    this.activity.startActivity(new Intent(this.activity, BugVipActivity.class));
                }
                CancelSignal cancelSignal3 = this.callback;
                if (cancelSignal3 != null) {
                    cancelSignal3.cancel();
                }
                return unit;
            default:
                // Acceptance stores acknowledgement version 1 and releases the waiting callback.
                // Refusal closes the activity instead, and the callback is not cancelled.
                if (((Boolean) argument).booleanValue()) {
                    MmkvStore.putInt2("WEB_EXPORT_COMPLIANCE_ACK_VERSION", 1);
                    this.callback.cancel();
                    return unit;
                }
                this.activity.finish();
                return unit;
        }
    }

}
