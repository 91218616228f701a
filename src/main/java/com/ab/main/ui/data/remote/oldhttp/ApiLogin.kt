/*
 * Sends login parameters, whose values may be null, and hands the ResultLoginVo result straight to
 * the caller's callback.
 */
package com.ab.main.ui.data.remote.oldhttp

import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.base.vo.ResultVo

class ApiLogin {

    fun login(param: HashMap<String, Any?>, callback: (ResultVo<ResultLoginVo>) -> Unit) {
        OkHttpUtil.postJsonSync("WS_LOGIN", param, ResultLoginVo::class.java, callback)
    }
}
