/*
 * Dispatches callbacks for a VIP purchase screen by caseId, and every case acts on the same
 * activity. Case 0 inflates a list item and binds its text views into a holder, case 2 selects the
 * clicked item, and the default case replaces the activity's item list from a result page and
 * selects the first item. Case 3 handles a payment query result. On success it ends polling and
 * posts a login request, passing a new case-1 handler that caches and shows the super VIP info. On
 * failure it decrements the attempt counter and posts a delayed task after 1500 ms while attempts
 * remain and a query is still pending.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.main.app.CxwkApplication;
import com.ab.main.databinding.ActivityBuyVipBinding;
import com.ab.main.ui.module.account.activity.BugVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;

public final class BugVipHandler implements Action2, ProgressListener {
    public final BugVipActivity activity;
    // Selects which of the activity's callbacks this instance handles.
    public final int caseId;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BugVipActivity activity = this.activity;
        switch (this.caseId) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) obj;
                int inflateDefault = 0;
                NullChecks.checkNotNullParameter(viewGroup, "viewGroup");
                // attachToRoot is false, so the parent only supplies layout params and the caller
                // adds the view itself.
                View inflate = activity.getLayoutInflater().inflate(LayoutResIds.item_buy_vip, viewGroup, false);
                NullChecks.checkNotNullExpressionValue(inflate, "inflate(...)");
                VipItemHolder holder = new VipItemHolder(inflate);
                holder.nameTv = (TextView) holder.findView(ViewIds.nameTv);
                holder.descTv = (TextView) holder.findView(ViewIds.descTv);
                holder.saleTv = (TextView) holder.findView(ViewIds.saleTv);
                holder.priceTv = (TextView) holder.findView(ViewIds.priceTv);
                holder.saleStrTv = (TextView) holder.findView(ViewIds.saleStrTv);
                return holder;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int refreshDefault = 0;
                // The login result can arrive after the screen has closed, so UI work is skipped
                // once the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (booleanValue) {
                        String superVipInfo = UserSession.getInstance().getSuperVipInfo();
                        NullChecks.checkNotNullExpressionValue(superVipInfo, "getSuperVipInfo(...)");
                        // The fresh info is cached under SUPPER_VIP_RECORD before a non-cancelable
                        // dialog shows it formatted into str_vip_tip.
                        Constants.putString2("SUPPER_VIP_RECORD", superVipInfo);
                        CxwkApplication application = CxwkApplication.instance;
                        String format = StringHelper.format(StringHelper.getString(StringIds.str_vip_tip, "getString(...)"), UserSession.getInstance().getSuperVipInfo());
                        AlertDialogBuilder builder = new AlertDialogBuilder();
                        builder.setTitle(activity.getString(StringIds.str_tip));
                        builder.setCancelable(false);
                        AudioClipper.showCommonDialog(activity, format, builder, new ActionCallback3(12));
                    } else {
                        // A false result only writes a log message and shows no dialog.
                        Logger3.info("支付成功，会员信息刷新失败，请下拉「我的」重试");
                    }
                }
                return unit;
            case 2:
                ClickEvent event = (ClickEvent) obj;
                int clickDefault = 0;
                NullChecks.checkNotNullParameter(event, "it");
                activity.selectVipItem(event.position);
                return unit;
            case 3:
                BuyHistoryPage page = (BuyHistoryPage) obj;
                int paymentDefault = 0;
                NullChecks.checkNotNullParameter(page, "it");
                // This is cleared before the lifecycle check, so a later query can start even if
                // this result is then ignored.
                activity.queryInProgress = false;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (page.success) {
                        // Success ends polling: clearing pendingQuery and resetting the attempts
                        // stops any delayed task from continuing the chain.
                        activity.pendingQuery = false;
                        activity.queryAttempts = 0;
                        Logger3.info("支付成功!");
                        HashMap hashMap = new HashMap();
                        hashMap.put("userId", UserSession.getInstance().getUserId());
                        hashMap.put("token", UserSession.getInstance().getToken());
                        BugVipHandler bugVipActivity = new BugVipHandler(activity, 1);
                        ApiClient wsType = ApiClient.INSTANCE;
                        Class<LoginResponse> clazz = LoginResponse.class;
                        ResultCallback resultCallback = new ResultCallback(8, bugVipActivity);
                        // Posts userId and token to WS_LOGIN to reload the user's data, and the
                        // case-1 handler inside the callback expects a Boolean.
                        ApiClient.postRequest("WS_LOGIN", hashMap, clazz, ToastType.TOAST, resultCallback);
                    } else {
                        // For example, with queryAttempts at 3 a failure leaves 2 and schedules
                        // another task, while the failure that brings it to 0 schedules nothing.
                        int remaining = activity.queryAttempts - 1;
                        activity.queryAttempts = remaining;
                        if (remaining > 0 && activity.pendingQuery) {
                            ActivityBuyVipBinding binding = activity.binding;
                            if (binding != null) {
                                DeathTask deathTask = new DeathTask(8, activity);
                                binding.getRoot().postDelayed(deathTask, 1500L);
                            } else {
                                // An unset binding throws here instead of posting the task.
                                NullChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                return unit;
            default:
                BuyHistoryPage historyPage = (BuyHistoryPage) obj;
                int historyDefault = 0;
                NullChecks.checkNotNullParameter(historyPage, "it");
                if (historyPage.success) {
                    ArrayList arrayList = historyPage.items;
                    // The list is cleared before adding, so each page replaces the list rather
                    // than appending, and an unsuccessful page leaves the old list in place.
                    activity.vipItems.clear();
                    ArrayList arrayList2 = activity.vipItems;
                    arrayList2.addAll(arrayList);
                    // Index 0 is selected only when the list has items, so an empty page selects
                    // nothing.
                    if (arrayList2.size() > 0) {
                        activity.selectVipItem(0);
                    }
                }
                return unit;
        }
    }

    public BugVipHandler(BugVipActivity bugVipActivity, int caseId) {
        this.caseId = caseId;
        this.activity = bugVipActivity;
    }
}
