/*
 * Builds the export-quota screen and keeps it current with the server. onCreate inflates the
 * layout, requires every listed child view to be present, puts them in an ExportQuotaBinding, then
 * sets the title bar and navigation. Every onResume after the binding exists posts
 * WS_GET_EXPORT_QUOTA with an empty body, through a ResponseCallback that wraps a ContextCallback
 * on this activity. showQuota draws an ExportQuota into the bound views and records the toast text
 * for the watch-ad button. applyPromoReward posts a reward claim of its own, through a
 * PromoRewardCallback.
 */
package com.ab.main.ui.module.account.activity;

import app.core.ActionTask;
import app.core.ApiClient;
import app.core.BaseActivity;
import app.core.ContextCallback;
import app.core.ExportQuota;
import app.core.ExportQuotaBinding;
import app.core.LayoutResIds;
import app.core.PathUtils;
import app.core.PromoRewardCallback;
import app.core.ResponseCallback;
import app.core.RewardInfo;
import app.core.StringIds;
import app.core.ToastType;
import app.core.ToolbarBinding;
import app.core.ViewFinder;
import app.core.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class GetExportQuotaActivity extends BaseActivity {

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Null until onCreate has found every required view; onResume checks it before loading, and
     * showQuota dereferences it without a check.
     */
    public ExportQuotaBinding binding;

    /**
     * Toast text for a tap on the watch-ad button once today's ad views are used up; showQuota
     * sets it to null while views remain.
     */
    public String watchAdToastHint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated with no parent and attachToRoot false, then cast to LinearLayout,
        // so the layout's root element must be a LinearLayout or the cast throws
        // ClassCastException.
        View root = getLayoutInflater().inflate(LayoutResIds.activity_get_export_quota, null, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id, and the exception at the end names it.
        int id = ViewIds.adHeadlineTv;
        TextView adHeadlineTv = (TextView) ViewFinder.findView(root, id);
        if (adHeadlineTv != null) {
            id = ViewIds.balanceUnitTv;
            TextView balanceUnitTv = (TextView) ViewFinder.findView(root, id);
            if (balanceUnitTv != null) {
                id = ViewIds.balanceValueTv;
                TextView balanceValueTv = (TextView) ViewFinder.findView(root, id);
                if (balanceValueTv != null) {
                    id = ViewIds.buyVipBtn;
                    TextView buyVipBtn = (TextView) ViewFinder.findView(root, id);
                    if (buyVipBtn != null) {
                        id = ViewIds.cardBuyVip;
                        // cardBuyVip and cardWatchAd must exist for the screen to open, but they
                        // are not copied into the binding.
                        LinearLayout cardBuyVip = (LinearLayout) ViewFinder.findView(root, id);
                        if (cardBuyVip != null) {
                            id = ViewIds.cardWatchAd;
                            LinearLayout cardWatchAd = (LinearLayout) ViewFinder.findView(root, id);
                            if (cardWatchAd != null) {
                                id = ViewIds.freeShareBtn;
                                TextView freeShareBtn = (TextView) ViewFinder.findView(root, id);
                                if (freeShareBtn != null) {
                                    id = ViewIds.inviteBtn;
                                    LinearLayout inviteBtn = (LinearLayout) ViewFinder.findView(root, id);
                                    if (inviteBtn != null) {
                                        id = ViewIds.promoContentBtn;
                                        TextView promoContentBtn = (TextView) ViewFinder.findView(root, id);
                                        if (promoContentBtn != null) {
                                            id = ViewIds.promoReviewBtn;
                                            TextView promoReviewBtn = (TextView) ViewFinder.findView(root, id);
                                            if (promoReviewBtn != null) {
                                                id = ViewIds.statusHintTv;
                                                TextView statusHintTv = (TextView) ViewFinder.findView(root, id);
                                                if (statusHintTv != null) {
                                                    id = ViewIds.statusTitleTv;
                                                    TextView statusTitleTv = (TextView) ViewFinder.findView(root, id);
                                                    if (statusTitleTv != null) {
                                                        id = ViewIds.toolbarLayout;
                                                        View toolbarLayout = ViewFinder.findView(root, id);
                                                        if (toolbarLayout != null) {
                                                            // The toolbar is a nested layout, so it gets its own
                                                            // ToolbarBinding instead of a bare view.
                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
                                                            id = ViewIds.watchAdBtn;
                                                            TextView watchAdBtn = (TextView) ViewFinder.findView(root, id);
                                                            if (watchAdBtn != null) {
                                                                LinearLayout mainLinearLayout = (LinearLayout) root;
                                                                ExportQuotaBinding quotaBinding = new ExportQuotaBinding(0);
                                                                quotaBinding.adHeadlineTv = adHeadlineTv;
                                                                quotaBinding.balanceUnitTv = balanceUnitTv;
                                                                quotaBinding.balanceValueTv = balanceValueTv;
                                                                quotaBinding.buyVipBtn = buyVipBtn;
                                                                quotaBinding.freeShareBtn = freeShareBtn;
                                                                quotaBinding.inviteBtn = inviteBtn;
                                                                quotaBinding.promoContentBtn = promoContentBtn;
                                                                quotaBinding.promoReviewBtn = promoReviewBtn;
                                                                quotaBinding.statusHintTv = statusHintTv;
                                                                quotaBinding.statusTitleTv = statusTitleTv;
                                                                quotaBinding.toolbarLayout = toolbarBinding;
                                                                quotaBinding.watchAdBtn = watchAdBtn;
                                                                // The binding is stored before setContentView and
                                                                // the title setup, so onResume, which comes after
                                                                // onCreate, finds it non-null.
                                                                binding = quotaBinding;
                                                                setContentView(mainLinearLayout);
                                                                ToolbarBinding titleBar = (ToolbarBinding) binding.toolbarLayout;
                                                                BaseActivity.setupTitleBar(this, StringIds.str_get_export_quota_title, titleBar, false, 12);
                                                                setupNavigation(true, new ActionTask(25, this));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        // onResume also runs right after the first onCreate, so the quota loads on first display
        // as well as on every return.
        super.onResume();
        // 页面回到前台时刷新额度
        if (this.binding != null) {
            loadExportQuota();
        }
    }

    /**
     * rewardType is sent unchanged beside a fixed applyRemark, and the call uses ToastType.TOAST,
     * where the quota load uses SILENT.
     */
    public final void applyPromoReward(String rewardType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rewardType", rewardType);
        params.put("applyRemark", "用户从获取导出次数页提交");
        ApiClient.postRequest("WS_APPLY_PROMO_REWARD", params, RewardInfo.class, ToastType.TOAST,
                new PromoRewardCallback(this, 0));
    }

    public final void loadExportQuota() {
        ContextCallback action = new ContextCallback(0, this);
        // The quota request has an empty parameter map, and its result goes to the
        // ResponseCallback wrapping the ContextCallback built above.
        ApiClient.postRequest("WS_GET_EXPORT_QUOTA", new HashMap<>(), ExportQuota.class, ToastType.SILENT,
                new ResponseCallback(action, 0));
    }

    /**
     * quota must be non-null. Both branches set the same six views, so switching between VIP and
     * normal state leaves no stale text. Example: a non-VIP quota with balance 3 shows "3" with
     * the unit visible; an unlimited quota shows the unlimited string and hides the unit.
     */
    public final void showQuota(ExportQuota quota) {
        // VIP 时额度不限，隐藏余额单位
        if (quota.isUnlimited()) {
            ((TextView) binding.statusTitleTv).setText(PathUtils.getString(StringIds.str_export_quota_vip_unlimited, "getString(...)"));
            ((TextView) binding.balanceValueTv).setText(PathUtils.getString(StringIds.str_export_quota_balance_unlimited, "getString(...)"));
            ((TextView) binding.balanceUnitTv).setVisibility(View.GONE);
            ((TextView) binding.statusHintTv).setText(getString(StringIds.str_export_quota_hint_vip_ad_fmt, quota.getAdRemain()));
            ((TextView) binding.adHeadlineTv).setText(PathUtils.getString(StringIds.str_export_quota_path_ad_headline_vip, "getString(...)"));
            ((TextView) binding.buyVipBtn).setText(PathUtils.getString(StringIds.str_vip_power_buy_renew, "getString(...)"));
        } else {
            ((TextView) binding.statusTitleTv).setText(PathUtils.getString(StringIds.str_export_quota_page_mine_title, "getString(...)"));
            ((TextView) binding.balanceValueTv).setText(String.valueOf(quota.getBalance()));
            ((TextView) binding.balanceUnitTv).setVisibility(View.VISIBLE);
            ((TextView) binding.statusHintTv).setText(getString(StringIds.str_export_quota_hint_ad_fmt, quota.getAdRemain()));
            ((TextView) binding.adHeadlineTv).setText(PathUtils.getString(StringIds.str_export_quota_path_ad_headline, "getString(...)"));
            ((TextView) binding.buyVipBtn).setText(PathUtils.getString(StringIds.str_vip_power_buy_go, "getString(...)"));
        }

        // 看广告按钮：剩余次数为 0 时变灰，并记下点击时的提示
        if (quota.getAdRemain() > 0) {
            ((TextView) binding.watchAdBtn).setText(PathUtils.getString(StringIds.str_watch_ad_unlock, "getString(...)"));
            ((TextView) binding.watchAdBtn).setAlpha(1.0f);
            // Example: adRemain 2 gives the unlock label at full opacity and no toast hint;
            // adRemain 0 or less gives the done label at 0.45 alpha plus the done toast text.
            watchAdToastHint = null;
        } else {
            ((TextView) binding.watchAdBtn).setText(PathUtils.getString(StringIds.str_watch_ad_today_done, "getString(...)"));
            ((TextView) binding.watchAdBtn).setAlpha(0.45f);
            watchAdToastHint = PathUtils.getString(StringIds.str_watch_ad_today_done_toast, "getString(...)");
        }
        ((TextView) binding.watchAdBtn).setEnabled(true);
    }
}
