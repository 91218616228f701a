package com.ab.main.ui.utils

import com.ab.main.BuildConfig
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.common.CommonContent
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Opens the app's WeChat mini program at its audio page. */
class GoToMiniProgram {

    fun launchMiniProgramMain() {
        val api = WXAPIFactory.createWXAPI(CxwkApplication.instance!!, BuildConfig.WECHAT_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = BuildConfig.MINI_PROGRAM_ID
        req.path = CommonContent.MiniProgramPath.PageSendAudio
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
