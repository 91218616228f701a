/*
 * Checks and requests the permission to draw over other apps, using XXPermissions. checkPermission
 * only tests the current state and never prompts the user. checkAndApply reports true at once when
 * the permission is already held. Otherwise it shows an explanatory tip dialog, and only if the
 * user accepts does the system request start, with its result passed on to the callback.
 */
package com.ab.main.ui.utils.permission

import android.app.Activity
import android.os.Build
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.log
import com.ab.main.ui.dialog.ApplyPermissionTipDialog
import com.ab.main.ui.utils.GetStringResUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/** 申请悬浮窗权限
 */
object ApplyFloatWindowPermissionUtil {

    private val floatWindowPermissions = arrayListOf(
        Permission.SYSTEM_ALERT_WINDOW
    )

    /**
     * Returns true only when every permission in the list is granted.
     */
    fun checkPermission(activity: Activity): Boolean {
        if (XXPermissions.isGranted(activity, floatWindowPermissions)) {
            return true
        }
        return false
    }

    fun checkAndApply(activity: Activity, callback: (Boolean) -> Unit) {
        if (XXPermissions.isGranted(activity, floatWindowPermissions)) {
            callback(true)
            return
        }
        showPermissionTip(activity, callback)
    }

    private fun showPermissionTip(activity: Activity, callback: (Boolean) -> Unit) {
        // 适配小米系列
        val brand = Build.BRAND
        // The tip text depends on the device brand, compared in lowercase against two brand names.
        // Every other device gets a message formatted with the app name.
        val tip =
            if (brand.lowercase() == "xiaomi" || brand.lowercase() == "redmi") {
                GetStringResUtils.get(R.string.str_apply_float_mi)
            } else {
                GetStringResUtils.get(R.string.str_apply_float, CxwkApplication.appName)
            }
        val tipDialog = ApplyPermissionTipDialog()
        // granted is the user's answer to the tip dialog, not the permission state. Declining
        // reports false and never reaches the system request.
        tipDialog.showTip(activity, tip) { granted ->
            if (!granted) {
                callback(false)
            } else {
                // 否则申请权限
                XXPermissions.with(activity)
                    .permission(floatWindowPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            log("申请浮窗权限返回=${all}")
                            // all is true only if every requested permission was granted, so a
                            // partial grant is reported as false.
                            callback(all)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            callback(false)
                        }
                    })
            }
        }
    }
}
