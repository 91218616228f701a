/*
 * share and shareLink are two steps that share one static field: share stores the cover when
 * WeChat is installed, and shareLink reads and clears it while building the web-page card.
 * shareLink must follow share, or the card is sent without a thumbnail.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Shares an audio's link through WeChat: share checks that WeChat is installed and keeps the cover
 * for the card, then runs next; shareLink sends the card to the chosen channel.
 */
public final class ShareHelper {
    /**
     * Shared across calls; it holds the cover only between share and the next shareLink.
     */
    private static Object pendingCover;

    private ShareHelper() {
    }

    private static IWXAPI api(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
    }

    public static void share(Activity activity, ShareTarget target, Object cover, String path, Runnable next) {
        // If WeChat is not installed, a toast is shown and next never runs, so the flow never
        // reaches shareLink.
        if (!api(activity).isWXAppInstalled()) {
            ToastFeedback.showToast(activity.getString(StringIds.str_please_install_wechat), false);
            return;
        }
        pendingCover = cover;
        next.run();
    }

    public static void shareLink(Activity activity, ShareChannel channel, String path) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(path));
        message.title = new File(path).getName();
        // Only a Bitmap becomes the thumbnail; any other kind of cover is dropped.
        if (pendingCover instanceof Bitmap) {
            message.setThumbImage((Bitmap) pendingCover);
        }
        // Cleared so that a later share without a cover cannot reuse this one.
        pendingCover = null;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each transaction string differ from one request to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = channel.scene;
        api(activity).sendReq(req);
    }
}
