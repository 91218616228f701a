/*
 * Wraps two support contact paths behind static calls that each report success as a boolean. The
 * chat path checks three things in order: that the app is installed, that its API level supports
 * opening a customer service chat, and that the request was sent. It stops at the first failure,
 * each with its own tip. The copy path needs only the clipboard service.
 */
package app.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Customer service contacts of the help screens: opens the WeChat customer service chat, or copies
 * the customer service QQ number. Each returns whether it succeeded (a failure has shown a tip).
 */
public final class CustomerServiceLauncher {
    public static final String CUSTOMER_QQ = "1234567890";
    public static final String WECHAT_CORP_ID = "YOUR_WECHAT_CORP_ID";
    public static final String WECHAT_SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

    private CustomerServiceLauncher() {
    }

    public static boolean openWechatCustomerService(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            Logger3.toast(StringIds.str_please_install_wechat, false);
            return false;
        }
        // Older app versions lack the open-customer-service request, so it is refused here rather
        // than sent.
        if (api.getWXAppSupportAPI() < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            Logger3.toast(StringIds.str_customer_wechat_version_low, false);
            return false;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = WECHAT_CORP_ID;
        req.url = WECHAT_SERVICE_URL;
        // A false result from sendReq means the request was not handed to the app.
        if (!api.sendReq(req)) {
            Logger3.toast(StringIds.str_customer_wechat_unavailable, false);
            return false;
        }
        return true;
    }

    public static boolean copyCustomerQq(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing clipboard service fails quietly with no tip, unlike the chat path.
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, CUSTOMER_QQ));
        Logger3.toast(StringIds.str_customer_qq_copy_tip, false);
        return true;
    }
}
