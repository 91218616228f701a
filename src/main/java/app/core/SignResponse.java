/*
 * Only getters are shown. scope starts as snsapi_userinfo and the other four as empty strings, so
 * a field never filled reads as that default rather than null.
 */
package app.core;

/** The WS_WECHAT_SCAN_SIGN reply: what the WeChat QR-code OAuth needs (app id, scope, nonce, timestamp, signature). */
public final class SignResponse {
    private String appId = "";
    private String scope = "snsapi_userinfo";
    private String nonceStr = "";
    private String timestamp = "";
    private String signature = "";

    public String getAppId() {
        return appId;
    }

    public String getScope() {
        return scope;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
}
