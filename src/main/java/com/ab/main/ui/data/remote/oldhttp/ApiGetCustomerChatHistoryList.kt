/*
 * Requests customer chat history by passing the caller's parameter map and the PushMessageVo
 * result type to OkHttpUtil.postJsonSync, with the callback unchanged.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.PushMessageVo
import com.ab.main.base.vo.ResultVo

class ApiGetCustomerChatHistoryList {
    fun getHistoryMessage(param: HashMap<String, Any>, callback: (ResultVo<PushMessageVo>) -> Unit) {
        OkHttpUtil.postJsonSync("WS_GET_HISTORY_MESSAGE_LIST", param, PushMessageVo::class.java, callback)
    }
}
