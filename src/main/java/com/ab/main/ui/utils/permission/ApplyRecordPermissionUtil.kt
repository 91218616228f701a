/*
 * Checks and requests the microphone recording permission, always showing an explanatory dialog
 * before any system prompt. A preference flag, keyed by the string form of the permission list,
 * records a permanent denial. While that flag is set, the dialog text gets an extra line, and
 * accepting opens the app's permission settings instead of making a runtime request. A full grant
 * clears the flag, and a permanent denial sets it.
 */
package com.ab.main.ui.utils.permission

import android.app.Activity
import com.ab.main.R
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.log
import com.ab.main.ui.dialog.ApplyPermissionTipDialog
import com.ab.main.ui.utils.GetStringResUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/** 申请录音权限
 */
object ApplyRecordPermissionUtil {

    private val recordPermissions = arrayListOf(
        Permission.RECORD_AUDIO
    )

    fun checkPermission(activity: Activity): Boolean {
        if (XXPermissions.isGranted(activity, recordPermissions)) {
            return true
        }
        return false
    }

    fun checkAndApply(activity: Activity, callback: (Boolean) -> Unit) {
        if (XXPermissions.isGranted(activity, recordPermissions)) {
            callback(true)
            return
        }
        showPermissionTip(activity, callback)
    }

    private fun showPermissionTip(activity: Activity, callback: (Boolean) -> Unit) {
        // 是否需要跳转应用设置，true是需要，false是不需要
        val goToSet = SharedPreferenceUtil.getValueBoolean(recordPermissions.toString())
        var tip = GetStringResUtils.get(R.string.str_apply_mic)
        if (goToSet) {
            tip += GetStringResUtils.get(R.string.str_apply_mic_set)
        }
        val tipDialog = ApplyPermissionTipDialog()
        tipDialog.showTip(activity, tip) { grant ->
            if (!grant) {
                callback(false)
                return@showTip
            }
            if (goToSet) {
                // The settings screen's outcome is not awaited, so false is reported immediately.
                // Callers must check again later, for example with checkPermission.
                XXPermissions.startPermissionActivity(activity, recordPermissions)
                callback(false)
            } else {
                XXPermissions.with(activity)
                    .permission(recordPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            if (all) {
                                SharedPreferenceUtil.remove(recordPermissions.toString())
                            }
                            log("申请录音权限返回=${all}")
                            callback(all)
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // never marks a denial the system will no longer prompt for. Only then
                            // is the settings flag stored, so an ordinary denial still gets the
                            // runtime request next time.
                            if (never) {
                                SharedPreferenceUtil.push(recordPermissions.toString(), true)
                            }
                            callback(false)
                        }
                    })
            }
        }
    }
}
