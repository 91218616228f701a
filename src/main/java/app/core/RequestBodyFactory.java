/*
 * make() builds a new envelope on every call. It first sets the fixed client fields and the device
 * details from Build, then reads the version and the current user inside a try block and attaches
 * param last.
 */
package app.core;

import android.os.Build;

import com.ab.main.base.network.criteria.BaseParam;

/**
 * The gateway request envelope {apiType, criteria, param}: param carries the client details and the signed-in
 * user and token (no token for WS_LOGIN). errorBody, never serialized, holds a problem met while building it.
 */
public final class RequestBodyFactory {
    public String apiType;
    public Object criteria;
    public BaseParam param;
    public transient Exception errorBody;

    public static RequestBodyFactory make(Object criteria, String apiType) {
        RequestBodyFactory body = new RequestBodyFactory();
        body.apiType = apiType;
        body.criteria = criteria;
        BaseParam param = new BaseParam();
        param.channel = "Android";
        param.appType = "cs";
        param.os = Build.VERSION.RELEASE;
        param.model = Build.MODEL;
        param.mac = "";
        // A RuntimeException from the version or user lookup is stored in errorBody instead of
        // being thrown, and param is still attached with the fields set before the failure.
        try {
            param.version = AppVersion.versionName;
            LoginResponse user = UserSession.getInstance();
            param.user = user == null ? null : user.getUserId();
            // A WS_LOGIN call or an absent user gets an empty token, so a WS_LOGIN call sends no
            // token even when a user is signed in.
            param.token = "WS_LOGIN".equals(apiType) || user == null ? "" : user.getToken();
        } catch (RuntimeException e) {
            body.errorBody = e;
        }
        body.param = param;
        return body;
    }
}
