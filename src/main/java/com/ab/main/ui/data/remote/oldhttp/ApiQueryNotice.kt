/*
 * Fetches the notice with showType always set to USER_NOTICE and passes the WSResultNoticeVo
 * result to the caller's callback.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.ResultVo
import com.ab.main.base.vo.WSResultNoticeVo

class ApiQueryNotice {
    suspend fun getNotice(callback: (ResultVo<WSResultNoticeVo>) -> Unit) {
        OkHttpUtil.postJsonSync("WS_QUERY_NOTICE", hashMapOf<String, Any?>("showType" to "USER_NOTICE"), WSResultNoticeVo::class.java, callback)
    }
}
