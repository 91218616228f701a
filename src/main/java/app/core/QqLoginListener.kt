/*
 * Handles QQ login results for LoginActivity. onComplete reads openid and access_token from the
 * JSON response, ignores a repeat of the key stored in pendingLogin, shows a loading dialog and
 * launches mergeLogin in the view model scope. onError and any exception in onComplete clear
 * pendingLogin and show an error toast, while onCancel only logs.
 */
package app.core

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.ab.main.ui.module.frameset.login.LoginActivity
import com.tencent.tauth.IUiListener as LoginCallback
import com.tencent.tauth.UiError as LoginError
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * QQ 登录回调：校验 openid / access_token 后进入登录流程。
 */
class QqLoginListener(private val activity: LoginActivity) : LoginCallback {

    override fun onError(error: LoginError) {
        AppLogger.log("===qq登录onError=$error")
        // 取消 pending 标记，允许用户重试登录
        activity.pendingLogin = null
        AppLogger.toast(activity.getString(StringRes.str_login_error_tip))
    }

    override fun onCancel() {
        AppLogger.log("===qq登录onCancel")
    }

    override fun onComplete(response: Any?) {
        val activity = this.activity
        AppLogger.log("qq login onComplete")
        try {
            // A response that is not a JSONObject, or one missing either field, throws here and is
            // handled by the catch below.
            val jsonObject = response as JSONObject
            val openId = jsonObject.getString("openid")
            val accessToken = jsonObject.getString("access_token")
            if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
                // Empty fields return without changing pendingLogin.
                AppLogger.toast(activity.getString(StringRes.str_login_error_tip))
                return
            }

            // 以 (openId, accessToken) 作为去重关键字，相同值的重复回调只处理第一次
            val key = "$openId|$accessToken"
            // Only the most recently stored key is compared, so a repeat of an older pair that
            // arrives after a different one is processed again.
            if (key == activity.pendingLogin) {
                AppLogger.log("qq login duplicate callback ignored")
                return
            }
            activity.pendingLogin = key

            PayHelper.showLoading(
                activity,
                activity.getString(StringRes.str_loading_login)
            )
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch {
                viewModel.mergeLogin("QQ", openId, accessToken)
            }
        } catch (e: Exception) {
            // 异常路径清掉 pending，让用户能立刻重试
            activity.pendingLogin = null
            AppLogger.toast(activity.getString(StringRes.str_login_error_tip))
            e.printStackTrace()
        }
    }
}
