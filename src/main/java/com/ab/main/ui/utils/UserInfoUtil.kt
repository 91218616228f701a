/*
 * Holds the current user in a StateFlow and keeps preferences, the token holder, the crash-report
 * id and UserSession in line with it. Only initLoginInfo writes _userInfo; clearLoginInfo reuses
 * it with a default ResultLoginVo. The VIP checks read the flow value, so they reflect the last
 * completed initLoginInfo call.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.core.UserSession
import com.ab.chatshare.ui.utils.c as UserTokenHolder
import com.ab.chatshare.ui.utils.d as LoginChecker
import com.ab.main.R
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.ui.module.frameset.login.LoginActivity
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object UserInfoUtil {

    private val _userInfo = MutableStateFlow<ResultLoginVo>(ResultLoginVo())
    var userInfoState: StateFlow<ResultLoginVo> = _userInfo

    var isLogin = false

    val userInfo: ResultLoginVo
        get() = _userInfo.value

    /**
     * JvmName is needed because the userInfo property already compiles to a getUserInfo() getter
     * with the same signature.
     */
    @JvmName("userInfoVo")
    fun getUserInfo(): ResultLoginVo = _userInfo.value

    fun initLoginInfo(loginVo: ResultLoginVo) {
        isLogin = !TextUtils.isEmpty(loginVo.userId)
        initUseToken(loginVo.userId, loginVo.token)
        // checkIsVip reads the stored state, which the assignment at the end of this method has not
        // yet replaced, so AD_HINT and AUTO_SAVE_PUBLISH_DIR may follow the previous user.
        SharedPreferenceUtil.push("AD_HINT", checkIsVip())
        SharedPreferenceUtil.push("USER_ID", loginVo.userId)
        SharedPreferenceUtil.push("TOKEN", loginVo.token)
        SharedPreferenceUtil.push("AGREEMENT_UPDATE_TIMESTAMP", loginVo.agreementUpdateTimestamp)
        if (checkIsVip()) {
            if (!SharedPreferenceUtil.containsKey("AUTO_SAVE_PUBLISH_DIR")) SharedPreferenceUtil.push("AUTO_SAVE_PUBLISH_DIR", true)
        } else {
            SharedPreferenceUtil.remove("AUTO_SAVE_PUBLISH_DIR")
        }
        // The crash-report id joins userId and userName with a dash: userId 7 and userName x give
        // "7-x".
        CrashReport.setUserId("${loginVo.userId}-${loginVo.userName}")
        // Set before returning, so userInfo and UserSession name the same user once this call returns.
        _userInfo.value = loginVo
        UserSession.hold(loginVo)
    }

    fun clearLoginInfo() {
        // After the full login path runs with a default object, USER_ID and TOKEN are overwritten
        // whatever that object holds, and the WS_GET_INVITE_CODE entry is removed.
        initLoginInfo(ResultLoginVo())
        SharedPreferenceUtil.push("USER_ID", "")
        SharedPreferenceUtil.push("TOKEN", "")
        SharedPreferenceUtil.remove("WS_GET_INVITE_CODE")
    }

    fun initUseToken(userId: String, token: String) {
        UserTokenHolder.u = userId
        UserTokenHolder.s = token
    }

    fun checkIsVip(): Boolean {

        // Both VIP and SUPPER_VIP count here, so a SUPPER_VIP user passes this check and
        // checkIsSupperVip.
        return "VIP" == _userInfo.value.userState || "SUPPER_VIP" == _userInfo.value.userState
    }

    fun checkIsSupperVip(): Boolean {

        return "SUPPER_VIP" == _userInfo.value.userState
    }

    //校验会员是否有效，如果无效则提示并跳转登录
    fun checkLoginEnable(activity: Activity): Boolean {
        // A negative result shows the re-login tip, opens LoginActivity and returns false; zero or
        // above returns true with no side effect.
        if (LoginChecker.ps(userInfo.userId, userInfo.userState) < 0) {
            val msg = activity.getString(R.string.str_re_login_tip)
            toast(msg)
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            return false
        }
        return true
    }


}
