package com.ab.main.ui.utils.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.ab.main.R
import com.ab.main.ui.dialog.ApplyPermissionTipDialog
import com.ab.main.ui.utils.GetStringResUtils

/** 申请所有文件访问权限(Android 11 起)
 */
object ApplyAllStoragePermissionUtil {

    /** Below Android 11 there is no all-files access to ask for, so the check passes. */
    fun checkAllStoragePermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
    }

    /**
     * With access granted the callback gets true at once. Otherwise the tip is shown and, on
     * confirm, the system's all-files access screen of this app is opened; the callback gets false
     * either way, so the user repeats the action after granting.
     */
    fun checkAndApplyAllStorage(activity: Activity, callback: (Boolean) -> Unit) {
        if (checkAllStoragePermission()) {
            callback(true)
            return
        }
        ApplyPermissionTipDialog().showTip(activity, GetStringResUtils.get(R.string.str_all_file_permission_tip)) { grant ->
            if (grant) {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
            callback(false)
        }
    }
}
