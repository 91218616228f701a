/*
 * Wraps a caller's IUiListener for the login action. Completion and error are first logged through
 * the SDK's reporting call with the elapsed-realtime clock, a code and the app id, and then
 * forwarded; cancel is forwarded without logging. After the first outcome is forwarded the
 * callback is set to null, so any later completion, error or cancel is dropped and the caller
 * hears at most one result.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public final class LoginUiListener extends AbstractWarningListener {

    /**
     * Not final because it is cleared after the first delivered outcome.
     */
    public IUiListener callback;
    public final String appId;
    public final String action;
    public final QQToken session;

    public LoginUiListener(QQToken loginHelper, String appId, IUiListener callback) {
        this.session = loginHelper;
        this.action = "action_login";
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        IUiListener cb = this.callback;
        if (cb != null) {
            cb.onCancel();
            this.callback = null;
        }
    }

    @Override
    public final void onComplete(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // The reported code is an int read from the response, defaulting to -6 when it is absent.
        com.tencent.open.b.h.a().a(PathUtils.join(new StringBuilder(), this.action, ""), SystemClock.elapsedRealtime(), 0L, 0L, jsonObject.optInt("", -6), this.appId, false);

        IUiListener cb = this.callback;
        if (cb != null) {
            cb.onComplete(jsonObject);
            this.callback = null;
        }
    }

    @Override
    public final void onError(UiError error) {
        String appId;
        String detail = error.detail;
        // With a detail message the reported id is the detail joined with appId; without one it is
        // appId alone.
        if (detail != null) {
            appId = PathUtils.join(new StringBuilder(), error.detail, this.appId);
        } else {
            appId = this.appId;
        }
        com.tencent.open.b.h.a().a(PathUtils.join(new StringBuilder(), this.action, ""), SystemClock.elapsedRealtime(), 0L, 0L, error.code, appId, false);

        QQToken session = this.session;
        // getClass() throws NullPointerException here when the listener was built without a token.
        session.getClass();
        new StringBuilder(appId);

        String token = session.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            int length = token.length();
            if (length >= 4) {
                token.substring(length - 4);
            }
        }

        IUiListener cb = this.callback;
        if (cb != null) {
            cb.onError(error);
            this.callback = null;
        }
    }
}
