/*
 * Receives result intents for the OpenSDK IWXAPI. onCreate builds the API and hands it the
 * launching intent, onNewIntent hands over each later intent, and the API calls back into onResp.
 * A response of type 5 logs its errCode, shows a toast for codes 0, -1 and -2, and closes the
 * activity; any other type leaves the activity open.
 */
package com.ab.chatshare.wxapi;

import app.core.Logger3;
import app.core.StringIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent returning the latest delivery rather than the
        // intent that first started this activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Logger3.log("onPayFinish, errCode = " + baseResp.errCode);
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case 0:
                    Logger3.showToast(StringIds.str_pay_tip1, false);
                    Logger3.log("onResp: resp.errCode = 0   支付成功");
                    break;
                case -1:
                    Logger3.showToast(StringIds.str_pay_tip2, false);
                    Logger3.log("onResp: resp.errCode = -1  支付错误");
                    break;
                case -2:
                    Logger3.showToast(StringIds.str_pay_tip3, false);
                    Logger3.log("onResp: resp.errCode = -2  用户取消");
                    break;
                // Any other errCode shows no toast, but still reaches finish below.
                default:
                    break;
            }
            finish();
        }
    }
}
