/*
 * Base for WeChat SDK auth handling: a static pendingAuth slot, a helper that deletes the two
 * stored pending-code keys, and empty response callbacks.
 */
package app.core;

import com.tencent.mm.opensdk.modelmsg.SendAuth.Resp;

public abstract class WechatAuthBase {
    public static PendingAuth pendingAuth;

    public static final void clearPendingAuthCache() {
        MmkvStore.removeValue("WECHAT_PENDING_AUTH_CODE");
        MmkvStore.removeValue("WECHAT_PENDING_AUTH_CODE_AT");
    }

    public void onAuthCancel() {
    }

    public void onAuthResponse(Resp resp) {
    }
}
