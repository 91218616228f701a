/*
 * Receives the payment result that WeChat sends back after a pay request and reports it as a toast
 * and a log line. onCreate builds the API handle with the app's WeChat id and passes the launch
 * intent to it, onNewIntent does the same for later intents, and the SDK then calls onResp on this
 * activity.
 */
package com.ab.chataudio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ab.main.BuildConfig;
import com.ab.main.base.utils.CommonFunKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate before any intent is handled, so onNewIntent can use it directly.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the intent just delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        CommonFunKt.log("onPayFinish, errCode = " + resp.errCode);
        // Only pay responses reach the branches. A code other than -2, -1 or 0 shows no toast but
        // still closes the activity at finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == -2) {
                CommonFunKt.log("onResp: resp.errCode = -2  用户取消");
                Toast.makeText(this, "已取消付款", Toast.LENGTH_SHORT).show();
            } else if (resp.errCode == -1) {
                Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                CommonFunKt.log("onResp: resp.errCode = -1  支付错误");
            } else if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                CommonFunKt.log("onResp: resp.errCode = 0   支付成功");
            }
            finish();
        }
    }

}
