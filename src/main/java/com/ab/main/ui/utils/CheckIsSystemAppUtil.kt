/*
 * Reports, only through a log line, whether a package is installed and whether it has the system
 * flag. Both checks query PackageManager and turn a failed lookup into false.
 */
package com.ab.main.ui.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.ab.main.base.utils.log

/**
 * 说明 : 检测是否是系统应用
 */
class CheckIsSystemAppUtil {

    fun checkApp(context: Context, packageName: String) {
        log("当前${packageName} 应用安装=${isAppInstalled(context, packageName)} 是否系统应用=${isSystemApp(context, packageName)}")
    }

    /**
     * 验证是否是系统应用
     */
    private fun isSystemApp(context: Context, packageName: String): Boolean {
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA)
            // FLAG_SYSTEM is one bit of flags, so it is masked out; flags with that bit set give
            // true and all others give false.
            return applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return false
    }

    /**
     * 验证是否安装该应用
     */
    private fun isAppInstalled(context: Context, packagename: String): Boolean {
        var installed = false
        try {
            context.packageManager.getPackageInfo(packagename, 0)
            installed = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return installed
    }

}
