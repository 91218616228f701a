/*
 * Activity that receives the WeChat SDK callback intent. onCreate creates the IWXAPI and
 * onNewIntent reuses it, each passing the intent to handleIntent, after which the SDK calls onReq
 * or onResp. onResp stores a successful SendAuth code with a millisecond timestamp in MmkvStore,
 * then finishes the activity after any response.
 */
package com.ab.chatshare.wxapi;

import app.core.Logger3;
import app.core.MmkvStore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat SDK's answer to the sign-in request sent from the login screen. A granted
 * code is kept with its time under WECHAT_PENDING_AUTH_CODE(_AT); LoginActivity picks it up in
 * onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent relies on it, and that callback only arrives after onCreate has
     * run.
     */
    public IWXAPI wxApi;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK reads the launching intent and reports the outcome through onReq or onResp on
        // this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when this activity is reused
        // rather than recreated.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Logger3.log("onAuthFinish, errCode = " + baseResp.errCode);
        // Only a granted sign-in (errCode 0) leaves a code; LoginActivity drops it after five
        // minutes.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == 0) {
            MmkvStore.putString2("WECHAT_PENDING_AUTH_CODE", ((SendAuth.Resp) baseResp).code);
            MmkvStore.putLong2("WECHAT_PENDING_AUTH_CODE_AT", System.currentTimeMillis());
        }
        // Runs for every response, granted or not, so the screen closes whatever the outcome.
        finish();
    }
}
