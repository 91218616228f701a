/*
 * Checks and requests media-read and external-storage-write permissions, using the same tip dialog
 * and go-to-settings preference flag as the microphone helper. The grant check uses the
 * application context, while requesting needs an Activity. When the runtime request returns a
 * grant, follow-up work runs: a directory check, data migration and, after a short delay, a
 * version-update check.
 */
package com.ab.main.ui.utils.permission

import android.app.Activity
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.ui.dialog.ApplyPermissionTipDialog
import com.ab.main.ui.utils.CheckDirExistUtil
import com.ab.main.ui.utils.CheckUpdateUtil
import com.ab.main.ui.utils.DataMigrationUtil
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/** 申请多媒体权限(读、写)
 */
object ApplyStoragePermissionUtil {

    /**
     * The four permissions are checked and requested together. isGranted is true only if all four
     * are held, so missing any one of them sends checkAndApply to the dialog.
     */
    private val normalStoragePermissions = arrayListOf(
        Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_AUDIO, Permission.READ_MEDIA_VIDEO,
        Permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * This uses the application context, so it can run without an Activity. It throws if
     * CxwkApplication.instance is null.
     */
    fun checkMediaStoragePermission(): Boolean {
        return XXPermissions.isGranted(
            CxwkApplication.instance!!,
            normalStoragePermissions
        )
    }

    fun checkAndApply(activity: Activity, callback: (Boolean) -> Unit) {
        if (checkMediaStoragePermission()) {
            callback(true)
            return
        }
        showMediaStoragePermissionTip(activity, callback)
    }

    private fun showMediaStoragePermissionTip(activity: Activity, callBack: (Boolean) -> Unit) {
        // 是否需要跳转应用设置，true是需要，false是不需要
        val goToSet = SharedPreferenceUtil.getValueBoolean(normalStoragePermissions.toString())
        var tip = GetStringResUtils.get(R.string.str_apply_storage)
        if (goToSet) {
            tip += GetStringResUtils.get(R.string.str_apply_storage_set)
        }
        val tipDialog = ApplyPermissionTipDialog()
        tipDialog.showTip(activity, tip) { grant ->
            if (!grant) {
                callBack(false)
                return@showTip
            }
            // With the flag set, the settings page is opened and false is returned at once. A
            // grant made there is only seen on the next check.
            if (goToSet) {
                XXPermissions.startPermissionActivity(activity, normalStoragePermissions)
                callBack(false)
            } else {
                XXPermissions.with(activity)
                    .permission(normalStoragePermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // onGranted can fire for a partial grant. The follow-up work and the
                            // flag removal still run, while callBack receives all, which is false
                            // in that case.
                            getStoragePermissionSuccess(activity)
                            // 移除拒绝且不在提示的标记
                            SharedPreferenceUtil.remove(normalStoragePermissions.toString())
                            callBack(all)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // The callback runs before the flag is written. If the callback calls
                            // checkAndApply again right away, that call still reads the old flag.
                            callBack(false)
                            if (never) {
                                SharedPreferenceUtil.push(normalStoragePermissions.toString(), true)
                            }
                        }
                    })
            }
        }
    }

    private fun getStoragePermissionSuccess(activity: Activity) {
        CheckDirExistUtil().checkDirState()
        DataMigrationUtil().dataMigration()
        // The update check runs 800 ms later, and the activity reference is held until then.
        DelayedUtil().postDelayed(800) {
            // 延迟0.8秒后检查版本更新
            CheckUpdateUtil.checkVersion(activity, true)
        }
    }
}
