/*
 * Sends a scanned auth code to the WS_LOGIN endpoint through ApiClient, with toast error display.
 * The response callback stores the session on success, then posts an event for every response to
 * loginResult.
 */
package app.core;


import kotlin.Unit;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * WeChat QR-code login: the auth code the scan returns is sent as a WECHAT login; a successful
 * login is saved as the session. Each response is posted to loginResult as an event.
 */
public final class WechatScanViewModel extends ViewModel {
    public final Absent<SimpleEvent> loginResult = new Absent<>();

    public void login(String authCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "WECHAT");
        // The same auth code fills both openId and accessToken.
        params.put("openId", authCode);
        params.put("accessToken", authCode);
        ApiClient.INSTANCE.postRequest("WS_LOGIN", params, LoginResponse.class, ToastType.TOAST, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                BuyHistoryPage response = (BuyHistoryPage) value;
                if (response.success && response.data instanceof LoginResponse) {
                    UserSession.saveLogin((LoginResponse) response.data);
                }
                // Posted whether or not the login succeeded, so observers see failures too.
                // saveLogin runs first, so a successful session is stored before observers react.
                loginResult.postValue(new SimpleEvent(response));
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
