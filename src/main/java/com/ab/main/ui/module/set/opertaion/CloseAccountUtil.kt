/*
 * Runs the account closure flow: a tip dialog, then a confirm dialog, then a POST of an empty map
 * to WS_CLOSE_ACCOUNT. Each step starts the next only when its dialog callback gets true. On
 * success, a loading indicator stays up for 3000 ms before a completion dialog appears. That
 * dialog's callback clears the stored login and exits the app's activities. On failure, an error
 * tip is shown instead.
 */
package com.ab.main.ui.module.set.opertaion

import android.app.Activity
import com.ab.main.R
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.MyActivityManagerUtil
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.vo.ResultBaseVo
import com.ab.main.base.vo.ResultLoginVo
import com.ab.main.base.vo.ResultVo
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.dialog.CloseAccountTipDialog
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.dialog.loading.LoadingManager
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.UserInfoUtil

//关闭账号处理类
class CloseAccountUtil(activity: Activity) {

    private val activity: Activity = activity

    /**
     * 关闭账号
     */
    fun closeAccount() {
        CloseAccountTipDialog().show(activity) {
            if (it) {
                confirmCloseAccount()
            }
        }
    }

    /**
     * 确认二次弹窗
     */
    private fun confirmCloseAccount() {
        val content = GetStringResUtils.get(R.string.str_close_account_confirm)
        DialogUtil.showCommonBottomTextTip(
            context = activity,
            content = content,
            config = DialogConfigVo().apply {
                // The cancel option is hidden, but the request still goes out only when the
                // callback receives true.
                this.showCancel = false
            }
        ) {
            if (it) {
                requestCloseAccount()
            }
        }
    }

    /**
     * 请求关闭账号
     */
    private fun requestCloseAccount() {
        // This indicator is dismissed in both result branches below.
        LoadingManager.show(activity)
        OkHttpUtil.postJsonSync("WS_CLOSE_ACCOUNT", HashMap<String, Any>(), ResultBaseVo::class.java) { resultVo: ResultVo<ResultBaseVo> ->
            if (resultVo.status) {
                // Success keeps the loading indicator visible for a further 3000 ms before the
                // completion dialog appears.
                DelayedUtil().postDelayed(3000L) {
                    LoadingManager.dismiss(activity)
                    showCloseAccountComplete()
                }
            } else {
                // On failure the loading indicator is dismissed here, and the error dialog's
                // callback does nothing.
                LoadingManager.dismiss(activity)
                DialogUtil.showCommonBottomTextTip(
                    context = activity,
                    titleStr = GetStringResUtils.get(R.string.str_tip),
                    contentStr = GetStringResUtils.get(R.string.str_tip11),
                    listener = {

                    }
                )
            }

        }
    }


    /**
     * 显示账号注销完毕
     */
    private fun showCloseAccountComplete() {
        val content = GetStringResUtils.get(R.string.str_close_account_complete)
        DialogUtil.showCommonBottomTextTip(
            context = activity,
            content = content,
            config = DialogConfigVo().apply {
                this.title = GetStringResUtils.get(R.string.str_tip)
            }
        ) {
            //清理缓存信息
            UserInfoUtil.initLoginInfo(ResultLoginVo())
            // The callback ignores its Boolean, so any answer blanks USER_ID and TOKEN after the
            // login info reset above, then exits.
            SharedPreferenceUtil.push("USER_ID", "")
            SharedPreferenceUtil.push("TOKEN", "")
            //关闭
            MyActivityManagerUtil.exit()
        }
    }
}
