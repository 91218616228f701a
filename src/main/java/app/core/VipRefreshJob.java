/*
 * Sends one silent WS_LOGIN request built from the stored uid and token, and hands its response to
 * an ArgFunction built from reason. invoke returns Unit at once and does not suspend to wait for
 * the response.
 */
package app.core;


import kotlin.Unit;
import java.util.HashMap;

/**
 * Background VIP refresh: logs in again with the stored user id and token, without a toast; the
 * response goes to Analytics (saved or cleared session) and then the waiting callbacks run.
 */
public final class VipRefreshJob implements SuspendFunction2 {
    public final String uid;
    public final String token;
    public final String reason;

    public VipRefreshJob(String uid, String token, String reason, Object completion) {
        this.uid = uid;
        this.token = token;
        this.reason = reason;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("token", token);
        // ArgFunction kind 1, built with the reason, receives the LoginResponse through the
        // listener below.
        ArgFunction onResult = new ArgFunction(reason, 1);
        ApiClient.INSTANCE.postRequest("WS_LOGIN", params, LoginResponse.class, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                return onResult.invoke(value);
            }
        });
        return kotlin.Unit.INSTANCE;
    }
}
