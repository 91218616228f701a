/*
 * Posts a PushMessageVo itself as the request body, not a parameter map, and returns the
 * PushMessageVo result through the callback.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.PushMessageVo
import com.ab.main.base.vo.ResultVo

class ApiSendMessage {

    fun sendMessage(msgVo: PushMessageVo, callback: (ResultVo<PushMessageVo>) -> Unit) {
        OkHttpUtil.postJsonSync("WS_CUSTOMER_SERVICE_SEND", msgVo, PushMessageVo::class.java, callback)
    }
}
