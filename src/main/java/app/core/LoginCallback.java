/*
 * Single callback type whose caseId picks one of five handlers for the activity it holds.
 * Instances chain into each other: the VIP dialog ends through case 2, and a successful card
 * dialog confirms through case 3. invoke casts its argument to the type the chosen case needs, so
 * a wrong type throws ClassCastException and a null Boolean throws NullPointerException on
 * unboxing. Every handler returns Unit.INSTANCE, so the result carries no data.
 */
package app.core;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.account.activity.ExchangeVipActivity;

import java.util.HashMap;
import kotlin.Unit;

// ExchangeVipActivity 的回调合成器，caseId 区分各回调
// caseId 0: Boolean，为 true 时保存超级会员信息并弹出会员提示对话框
// caseId 1: 卡密兑换结果，弹出结果对话框，失败时交由统一处理
// caseId 2: Boolean，对话框关闭后结束页面
// caseId 3: Boolean，为 true 时调用 WS_LOGIN 重新登录
// 其他: 请求结果成功时弹出提示内容对话框
public final class LoginCallback implements Action2, ProgressListener {
    public final int caseId;
    public final ExchangeVipActivity activity;

    public LoginCallback(ExchangeVipActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0: return invokeCase0(((Boolean) p1).booleanValue());
            case 1: return invokeCase1((BuyHistoryPage) p1);
            case 2: return invokeCase2(((Boolean) p1).booleanValue());
            case 3: return invokeCase3(((Boolean) p1).booleanValue());
            // Any caseId other than 0 to 3, negatives included, lands here.
            default: return invokeCase4((BuyHistoryPage) p1);
        }
    }

    private Object invokeCase0(boolean showTip) {
        if (showTip) {
            String vipInfoStr = UserSession.getInstance().getSuperVipInfo();
            Intrinsics.checkNotNullExpressionValue(vipInfoStr, "getSuperVipInfo(...)");
            // Stored under SUPPER_VIP_RECORD before the dialog appears. The session is then read a
            // second time to fill the tip text.
            MmkvStore.putString2("SUPPER_VIP_RECORD", vipInfoStr);
            int strVipTipId = StringIds.str_vip_tip;
            CxwkApplication cxwkApplication = CxwkApplication.instance;
            String vipTipFormat = PathUtils.getCheckedString(strVipTipId, "getString(...)");
            String vipInfoValue = UserSession.getInstance().getSuperVipInfo();
            String vipTipText = PathUtils.formatText(vipTipFormat, vipInfoValue);
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
            alertDialogBuilder.setTitle(activity.getString(StringIds.str_tip));
            alertDialogBuilder.setShowCancel(false);
            // Case 2 ignores its Boolean, so the activity finishes whatever value the dialog
            // passes back.
            AudioClipper.showCommonDialog(
                    activity,
                    vipTipText,
                    alertDialogBuilder,
                    new LoginCallback(activity, 2));
        }
        return Unit.INSTANCE;
    }

    private Object invokeCase1(BuyHistoryPage resultVo) {
        if (resultVo.success) {
            CardInfoResponse cardInfoResponse = (CardInfoResponse) resultVo.data;
            // Holds isSuccess() of the card response; it only decides which callback the dialog
            // gets.
            boolean alreadyOwnThis = cardInfoResponse.isSuccess();
            String content = cardInfoResponse.getContent();
            // Both branches build the same dialog, with a title, a confirm button and no cancel
            // button. Only the callback differs between them.
            Intrinsics.checkNotNullExpressionValue(content, "getContent(...)");
            if (alreadyOwnThis) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                String title = cardInfoResponse.getTitle();
                alertDialogBuilder.setTitle(title);
                alertDialogBuilder.setShowCancel(false);
                alertDialogBuilder.setShowConfirm(true);
                int confirmResId = StringIds.str_confirm;
                CxwkApplication cxwkApplication = CxwkApplication.instance;
                // The confirm label comes from the application context, not the activity.
                String confirmText = AppContextHolder2.getContext().getString(confirmResId);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                alertDialogBuilder.setConfirm(confirmText);
                // Confirming this dialog leads to the login request in case 3.
                AudioClipper.showCommonDialog(
                        activity,
                        content,
                        alertDialogBuilder,
                        new LoginCallback(activity, 3));
            } else {
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder();
                String title2 = cardInfoResponse.getTitle();
                alertDialogBuilder2.setTitle(title2);
                alertDialogBuilder2.setShowCancel(false);
                alertDialogBuilder2.setShowConfirm(true);
                int confirmResId2 = StringIds.str_confirm;
                CxwkApplication cxwkApplication2 = CxwkApplication.instance;
                String confirmText2 = AppContextHolder2.getContext().getString(confirmResId2);
                Intrinsics.checkNotNullExpressionValue(confirmText2, "getString(...)");
                alertDialogBuilder2.setConfirm(confirmText2);
                // This outcome closes through ActionCallback3 with case 20, not through a
                // LoginCallback.
                AudioClipper.showCommonDialog(
                        activity,
                        content,
                        alertDialogBuilder2,
                        new ActionCallback3(20));
            }
        } else {
            // Failures go to the shared handler, and no dialog is shown here.
            NetworkFlag.handleFailure(resultVo);
        }
        return Unit.INSTANCE;
    }

    private Object invokeCase2(boolean topException) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private Object invokeCase3(boolean confirmed) {
        if (confirmed) {
            // The raw map sends the current session's userId and token as request fields.
            HashMap params = new HashMap();
            String userId = UserSession.getInstance().getUserId();
            params.put("userId", userId);
            String token = UserSession.getInstance().getToken();
            params.put("token", token);
            ActivityFinishAction afa = new ActivityFinishAction(activity, 0);
            ApiClient apiType = ApiClient.INSTANCE;
            // The response callback is PermissionCallback case 2, wrapping an ActivityFinishAction
            // for this activity.
            PermissionCallback callback = new PermissionCallback(afa, activity, 2);
            // Passes LoginResponse.class as the response type and ToastType.TOAST as the notice
            // mode.
            ApiClient.postRequest("WS_LOGIN", params, LoginResponse.class, ToastType.TOAST, callback);
        }
        return Unit.INSTANCE;
    }

    private Object invokeCase4(BuyHistoryPage resultVo) {
        // Unlike case 1, a failed result is dropped here with no failure handling.
        if (resultVo.success) {
            PermissionCheck permissionCheck = (PermissionCheck) resultVo.data;
            String tipContent = permissionCheck.getTipContent();
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
            // No title is set and cancel is hidden. The dialog's callback receives the whole
            // result, with case 11.
            alertDialogBuilder.setShowCancel(false);
            AudioClipper.showCommonDialog(
                    activity,
                    tipContent,
                    alertDialogBuilder,
                    new ActionCallback(resultVo, 11, activity));
        }
        return Unit.INSTANCE;
    }
}
