/*
 * Checks the reply to a reward application. For a successful one, it tells the user and refreshes
 * the export quota on the activity that asked.
 */
package app.core;


import kotlin.Unit;
import com.ab.main.ui.module.account.activity.GetExportQuotaActivity;

/**
 * Answer to a promotion reward application (kind 0): on success the screen says the application was sent and
 * reloads the quota; a failure was already shown as a toast by the request.
 */
public final class PromoRewardCallback implements Action2, ProgressListener {
    public final GetExportQuotaActivity activity;
    public final int kind;

    public PromoRewardCallback(GetExportQuotaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Anything other than a successful BuyHistoryPage is ignored, and an activity that is
        // finishing is left alone, so no toast or reload follows it as it closes.
        if (value instanceof BuyHistoryPage && ((BuyHistoryPage) value).success && !activity.isFinishing()) {
            Logger3.toast(StringIds.str_export_quota_promo_apply_ok, false);
            activity.loadExportQuota();
        }
        return kotlin.Unit.INSTANCE;
    }
}
