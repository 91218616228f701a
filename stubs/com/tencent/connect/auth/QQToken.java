// Stand-in for the QQ sign-in SDK's QQToken: the app id and the access token of a QQ session.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Takes only the token; the SDK's setAccessToken also takes the token's expiry.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
