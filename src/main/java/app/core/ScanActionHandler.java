/*
 * One class serves three roles chosen by kind. invoke dispatches to back handling for 0, the sign
 * reply for 1, and the login result for any other kind. The OAuthListener methods receive QR, scan
 * and finish events from the client that onSign starts with this handler as its listener. All
 * screen state lives in the activity. Each path checks isAlive before touching it, so callbacks
 * that arrive after the screen has closed do nothing. The OAuth callbacks switch to runOnUiThread
 * because they change views.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import kotlin.Unit;

/**
 * Callbacks of the WeChat QR-code login screen. Kind 0: back press (as the toolbar back). Kind 1:
 * the sign reply; it starts the WeChat OAuth session, whose QR code, scan and result this handler
 * also receives (the auth code is then logged in). Kind 2: the login result; success moves on,
 * failure shows the error with the refresh link.
 */
public final class ScanActionHandler implements Action2, OAuthListener, ProgressListener {
    public final WechatScanLoginActivity activity;
    public final int kind;

    public ScanActionHandler(WechatScanLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                onBack();
                break;
            case 1:
                onSign((BuyHistoryPage) value);
                break;
            default:
                onLoginResult(value);
                break;
        }
        return Unit.INSTANCE;
    }

    private void onBack() {
        // If LoginActivity is still in the stack, going back returns there, so the session,
        // pending tasks and pay helper are torn down before finishing. Otherwise the task only
        // moves to the background and the OAuth session is kept.
        if (ActivityStack.findActivity(LoginActivity.class) != null) {
            Logger3.log("wechat_scan: back -> login page");
            activity.sessionClosed = true;
            activity.clearPendingTasks();
            activity.stopAuthSession();
            PayHelper.release(activity);
            activity.finish();
        } else {
            Logger3.log("wechat_scan: back -> move task to back, keep oauth session");
            activity.moveTaskToBack(true);
        }
    }

    private void onSign(BuyHistoryPage response) {
        // A reply that reaches a screen that is no longer alive is dropped without touching any
        // view.
        if (!activity.isAlive()) {
            return;
        }
        // Every reply, success or failure, clears the timeout callback before it is judged.
        activity.clearTimeoutCallback();
        // A failed response and one whose data is not a SignResponse both count as a sign failure.
        if (!response.success || !(response.data instanceof SignResponse)) {
            Logger3.log("wechat_scan: sign failed " + response.message);
            showError(StringIds.str_scan_status_sign_failed);
            return;
        }
        SignResponse sign = (SignResponse) response.data;
        // Any earlier session is stopped before a new client is created. The new client is kept on
        // the activity as the screen's current session.
        activity.stopAuthSession();
        IDiffDevOAuth client = DiffDevOAuthFactory.getDiffDevOAuth();
        activity.oauthClient = client;
        boolean started = client.auth(sign.getAppId(), sign.getScope(), sign.getNonceStr(), sign.getTimestamp(),
                sign.getSignature(), this);
        // A false return means the session did not start, which is reported like a sign failure.
        if (!started) {
            Logger3.log("wechat_scan: oauth auth() refused");
            showError(StringIds.str_scan_status_sign_failed);
        }
    }

    private void onLoginResult(Object value) {
        // The result may come wrapped in a SimpleEvent; unwrapping it first handles both forms
        // alike.
        Object content = value instanceof SimpleEvent ? ((SimpleEvent) value).content : value;
        // A dead screen, or content that is not a BuyHistoryPage, is ignored silently.
        if (!activity.isAlive() || !(content instanceof BuyHistoryPage)) {
            return;
        }
        if (((BuyHistoryPage) content).success) {
            activity.showStatus(activity.getString(StringIds.str_scan_status_success), ScanStatus.SUCCESS);
            activity.navigateOnLoginSuccess();
        } else {
            showError(StringIds.str_scan_status_failed);
        }
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] image) {
        activity.runOnUiThread(() -> {
            // A null image leaves the loading spinner and the status as they were.
            if (!activity.isAlive() || image == null) {
                return;
            }
            Bitmap qr = BitmapFactory.decodeByteArray(image, 0, image.length);
            ((ImageView) activity.binding.qrCodeIv).setImageBitmap(qr);
            ((View) activity.binding.qrLoadingPb).setVisibility(View.GONE);
            activity.showStatus(activity.getString(StringIds.str_scan_status_ready), ScanStatus.READY);
        });
    }

    @Override
    public void onQrcodeScanned() {
        activity.runOnUiThread(() -> {
            if (activity.isAlive()) {
                activity.showStatus(activity.getString(StringIds.str_scan_status_scanned), ScanStatus.SCANNED);
            }
        });
    }

    @Override
    public void onAuthFinish(OAuthErrCode code, String authCode) {
        activity.runOnUiThread(() -> {
            if (!activity.isAlive()) {
                return;
            }
            Logger3.log("wechat_scan: oauth finish " + code);
            // Only an OK code with a non-null auth code leads to login, through the view model's
            // login call.
            if (code == OAuthErrCode.WechatAuth_Err_OK && authCode != null) {
                activity.showStatus(activity.getString(StringIds.str_scan_status_logging_in), ScanStatus.LOADING);
                ((WechatScanViewModel) activity.viewModel.getValue()).login(authCode);
            } else if (code == OAuthErrCode.WechatAuth_Err_Timeout) {
                showError(StringIds.str_scan_status_timeout);
            } else if (code != OAuthErrCode.WechatAuth_Err_Auth_Stopped) {
                showError(StringIds.str_scan_status_failed);
            }
        });
    }

    /**
     * Shared error path: hides the QR loading spinner, then sets an ERROR status with the given
     * string resource.
     */
    private void showError(int message) {
        ((View) activity.binding.qrLoadingPb).setVisibility(View.GONE);
        activity.showStatus(activity.getString(message), ScanStatus.ERROR);
    }
}
