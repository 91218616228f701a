package app.core;

import android.app.Activity;

import kotlin.Unit;

/**
 * Answer of granting export quota for a watched rewarded ad: a success shows how many ads are left
 * today and passes the new quota info to the listener; a failure shows the server's message. Either
 * way the ad flow has ended, so the ad flag is cleared and the callback (when given) runs.
 */
public final class GrantQuotaCallback implements Action2 {
    public final Activity activity;
    public final CancelSignal callback;
    public final Action2 listener;

    public GrantQuotaCallback(Activity activity, CancelSignal callback, Action2 listener) {
        this.activity = activity;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object value) {
        BuyHistoryPage page = (BuyHistoryPage) value;
        AdState.showing.set(false);
        if (page.success && page.data instanceof UserVipInfo) {
            UserVipInfo info = (UserVipInfo) page.data;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                AlertDialogBuilder builder = new AlertDialogBuilder();
                builder.setTitle(activity.getString(StringIds.str_ad_success_title));
                builder.setConfirm(activity.getString(StringIds.str_ad_success_ok));
                builder.setShowCancel(false);
                String message = activity.getString(StringIds.str_ad_success_remain_fmt, info.getAdRemainToday());
                if (info.isVipUnlimited()) {
                    message = message + "\n" + activity.getString(StringIds.str_ad_success_vip_hint);
                }
                AudioClipper.showCommonDialog(activity, message, builder, choice -> Unit.INSTANCE);
            }
            if (listener != null) {
                listener.invoke(info);
            }
        } else if (!page.silent) {
            String message = page.message;
            Logger3.toast(message == null || StringUtils.isBlank(message) ? activity.getString(StringIds.str_ad_fail_generic) : message);
        }
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
