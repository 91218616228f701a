/*
 * Sends a login request, then stores or clears the session through UserInfoUtil before it reports
 * the outcome.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.content.Intent
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.ui.module.frameset.login.LoginActivity

/**
 * 描述 : 登录通用工具方法
 */
object LoginUtil {

    fun userLogin(activity: Activity, param: HashMap<String, Any>, callBack: (Boolean) -> Unit) {
        // On failure the session is cleared before the callback runs, and the login screen opens
        // only when the caller is not already LoginActivity, so that screen is never stacked on
        // itself.
        OkHttpUtil.postJsonSync("WS_LOGIN", param, ResultLoginVo::class.java) {
            if (it.status) {
                UserInfoUtil.initLoginInfo(it.data as ResultLoginVo)
                callBack.invoke(true)
            } else {
                UserInfoUtil.clearLoginInfo()
                callBack.invoke(false)
                if (activity !is LoginActivity) activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }


}
