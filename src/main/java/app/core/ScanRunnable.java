/*
 * Posted with a delay by the login screen. run first checks that the screen is alive. For kind 1
 * it clears the stored timeout task, stops the OAuth session and shows a timeout error. For any
 * other kind it asks the screen to refresh its QR code.
 */
package app.core;

import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity;

/**
 * Delayed task of the WeChat QR-code login. Kind 1: no sign arrived in time, so the attempt is
 * stopped and the timeout is shown with the refresh link.
 */
public final class ScanRunnable implements Runnable {
    public final WechatScanLoginActivity activity;
    public final int kind;

    public ScanRunnable(WechatScanLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        WechatScanLoginActivity owner = activity;
        if (!owner.isAlive()) {
            return;
        }
        if (kind == 1) {
            // The stored reference is dropped first because this task has now run and nothing is
            // left to cancel.
            owner.signTimeoutTask = null;
            owner.stopAuthSession();
            Logger3.log("wechat_scan: sign timeout");
            owner.showStatus(owner.getString(StringIds.str_scan_status_timeout), ScanStatus.ERROR);
        } else {
            owner.refreshQrCode();
        }
    }
}
