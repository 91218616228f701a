/*
 * Uploads an invite code under the invitedCode key; the empty callback drops the ResultBaseVo
 * result, so callers get no outcome.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.ResultBaseVo

class ApiUploadInviteInfo {
    fun uploadInviteInfo(code: String) {
        val param = HashMap<String, Any>()
        param["invitedCode"] = code
        OkHttpUtil.postJsonSync("WS_UPLOAD_INVITE", param, ResultBaseVo::class.java) { }
    }
}
