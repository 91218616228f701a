/*
 * Checks the server for a newer app version, prompts the user, downloads the APK and hands it to
 * the system installer. Control flows from checkVersion to showUpdateTip, then on confirm to
 * downApk, whose completion callback calls setUpApp. isMustUpdate is set in showUpdateTip and read
 * later by downApk, so the prompt must run before the download for the dialog's cancelability to
 * match the current version. The preference keys NEW_VERSION_CODE and NO_TIP_VERSION persist
 * between checks and decide whether automatic checks show the prompt again.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.ab.main.R
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.base.vo.ResultVersionVo
import com.ab.main.ui.bean.vo.DialogConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.DialogUtil
import com.ab.main.ui.dialog.ProgressDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

object CheckUpdateUtil {
    /**
     * Holds the value from the most recent prompt; a direct downApk call without a prompt first
     * uses the previous value, or false if no prompt has been shown.
     */
    var isMustUpdate: Boolean = false

    /**
     * isAuto separates background checks from user-started ones: only a manual check shows the "up
     * to date" toast, and only an automatic check honours NO_TIP_VERSION. A response with status
     * false does nothing and shows nothing.
     */
    fun checkVersion(activity: Activity, isAuto: Boolean) {
        OkHttpUtil.postJsonSync("WS_VERSION", HashMap<String, Any>(), ResultVersionVo::class.java) {
            if (it.status) {
                // Any upgradeType other than "LATEST" counts as an available update, including
                // "MUST".
                if (it.data!!.upgradeType == "LATEST") {
                    //没有数据返回LATEST,则是最新版本
                    if (!isAuto) {
                        toast(R.string.str_version_tip)
                    }
                } else {
                    // The newest version code is stored even when the prompt ends up suppressed
                    // below.
                    SharedPreferenceUtil.push(
                        "NEW_VERSION_CODE",
                        it.data!!.newVersionCode
                    )
                    if (isAuto) {
                        // Example: the user ticked the checkbox for version 12, so NO_TIP_VERSION
                        // is 12; a later automatic check offering 12 stays silent, while one
                        // offering 13 prompts again.
                        val notTip =
                            SharedPreferenceUtil.getValueInt("NO_TIP_VERSION")
                        if (notTip != it.data!!.newVersionCode)
                            showUpdateTip(activity, it.data!!)
                    } else {
                        showUpdateTip(activity, it.data!!)
                    }
                }
            }
        }
    }

    private fun showUpdateTip(activity: Activity, vo: ResultVersionVo) {
        // A forced update hides the checkbox and cancel button and makes the dialog
        // non-cancelable.
        isMustUpdate = "MUST" == vo.upgradeType

        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_new_version_tip, null)

        val contentTv = contentView.findViewById<TextView>(R.id.contentTv)
        contentTv.text = vo.content
        contentTv.gravity = Gravity.START

        val notTipCb = contentView.findViewById<CheckBox>(R.id.notTipCb)
        notTipCb.visibility = if (isMustUpdate) View.GONE else View.VISIBLE

        val dialogConfig = DialogConfigVo()
        dialogConfig.title = vo.title
        dialogConfig.cancel = GetStringResUtils.get(R.string.str_later)
        dialogConfig.confirm = GetStringResUtils.get(R.string.str_update_now)
        dialogConfig.cancelable = !isMustUpdate
        dialogConfig.showCancel = !isMustUpdate
        DialogUtil.showCommonBottomTip(activity, contentView, dialogConfig) { ok ->
            if (ok) {
                downApk(activity, vo.url!!)
            } else {
                // The checkbox is read when the dialog closes, so only the final ticked state is
                // saved.
                if (notTipCb.isChecked) {
                    SharedPreferenceUtil.push(
                        "NO_TIP_VERSION",
                        vo.newVersionCode
                    )
                }
            }
        }
    }

    /**
     * 更新应用方法
     *
     * @param apkPath
     */
    fun setUpApp(activity: Activity, apkPath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val apkFile = File(apkPath)
        //7.0进行兼容
        val apkUri: Uri
        //7.0判断
        if (Build.VERSION.SDK_INT >= 24) {
            apkUri = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileProvider",
                apkFile
            )
            // Assigning flags replaces any earlier ones, so the read grant is added afterwards to
            // keep both.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            apkUri = Uri.fromFile(apkFile)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        activity.startActivity(intent)
    }

    /**
     * 根据url下载apk
     *
     * @param url
     */
    fun downApk(activity: Activity, url: String) {
        val cacheDir = CommonContent.PrivatelyFileDir.CacheDir
        if (!FileUtils.exist(cacheDir)) {
            FileUtils.makeDirs(cacheDir)
        }
        // The file name is the text after the last slash, e.g. ".../dl/app-v2.apk" gives
        // "app-v2.apk"; a URL with no slash gives lastIndexOf -1, so the whole URL becomes the
        // name.
        val apkName = url.substring(url.lastIndexOf("/") + 1)
        val apkPath = cacheDir + apkName
        // An old file with the same name is removed, and setForceReDownload(true) below also
        // forces a fresh download.
        if (FileUtils.exist(apkPath)) {
            FileUtils.delete(apkPath)
        }
        // These are filled in by the dialog callback and read by the listener through safe calls,
        // so progress events that arrive before they are set are ignored.
        var innerAppProgressBar: ProgressBar? = null
        var innerAppDialog: AlertDialog? = null
        ProgressDialog.showProgressDialog(activity, DialogConfigVo().apply {
            title = GetStringResUtils.get(R.string.str_download_apk)
            cancelable = !isMustUpdate
        }) { progressBar, dialog ->
            innerAppProgressBar = progressBar
            innerAppDialog = dialog
        }
        log("开始准备下载=$cacheDir\napkPath=$apkPath")
        val task = FileDownloader.getImpl().create(url)
                .setPath(apkPath)
                .setForceReDownload(true)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        log("pending")
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        // Percentage of bytes received, e.g. 2_500_000 of 10_000_000 gives 25.
                        val p = (soFarBytes.toDouble() / totalBytes * 100).toInt()
                        log("进度为---$p")
                        innerAppProgressBar?.apply {
                            max = 100
                            progress = p
                        }
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        log("下载完成---")
                        // The installer is launched before the progress dialog is closed.
                        setUpApp(activity, apkPath)
                        innerAppDialog?.dismiss()
                    }

                    // A pause is handled like an error: the partial file is deleted and the dialog
                    // closed.
                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        log("下载暂停")
                        toast(R.string.str_error4)
                        FileUtils.delete(apkPath)
                        innerAppDialog?.dismiss()
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        log("下载出错")
                        toast(R.string.str_error4)
                        FileUtils.delete(apkPath)
                        innerAppDialog?.dismiss()
                    }

                    // Another task with the same download is already running, so the file is left
                    // in place for it.
                    override fun warn(task: BaseDownloadTask?) {
                        log("已存在相同下载")
                        toast(R.string.str_error4)
                        innerAppDialog?.dismiss()
                    }
                })
        task.start()
    }
}
