/*
 * Runs the download of one cloud export. A record without an audio path shows the VIP purchase
 * dialog instead. Otherwise the code asks for storage permission, then asks for a file name, then
 * downloads the audio. When the download finishes, it tells the caller, notifies the server,
 * records the file in the local database, and opens the audio detail screen with the saved path.
 */
package com.ab.main.ui.module.export.wechat.activity

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.ab.main.R
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.vo.CloudExportItemVo
import com.ab.main.base.vo.ResultNoticeDownloadCompleteVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.BuyVipTipDialog
import com.ab.main.ui.dialog.SetFileNameDialog
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil

import java.io.File

import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.utils.AudioFileDownloadUtil
import com.ab.main.ui.utils.CommonSqlOperUtil

import java.util.HashMap

class CloudExportItemViewModel : ViewModel() {
    fun downloadFile(
        activity: Activity,
        itemVo: CloudExportItemVo,
        successCallback: () -> Unit,
    ) {
        // A blank audioPath means no file can be fetched, so only the purchase dialog is shown.
        if (itemVo.audioPath.isBlank()) {
            BuyVipTipDialog().showBuyVIPTip(activity)
            return
        }
        ApplyStoragePermissionUtil.checkAndApply(activity) {
            // If permission is refused, the flow simply stops.
            if (it) {
                showInputFileName(activity, itemVo, successCallback)
            }
        }
    }

    private fun showInputFileName(
        activity: Activity,
        itemVo: CloudExportItemVo,
        successCallback: () -> Unit,
    ) {
        // The default name comes from createTime in the given month-day-hour-minute pattern, then
        // the task name string, then ".mp3". The user can change it in the dialog.
        val name = DateUtil.formatTime(itemVo.createTime, "MM月dd日HH点mm分") + GetStringResUtils.get(R.string.str_task_name) + ".mp3"
        SetFileNameDialog()
            .showDialog(
                activity, name, CommonContent.PrivatelyFileDir.AudioDir
            ) { fileName, fileFullPath ->
                AudioFileDownloadUtil.downLoadAudio(
                    activity,
                    itemVo.audioPath,
                    fileName,
                    fileFullPath
                ) {
                    // Here it is the downloaded file's path. The caller's callback runs first,
                    // then the server notice, then the database insert with the Chat source type,
                    // and finally the detail screen.
                    successCallback()
                    notifyDownloadComplete(itemVo)
                    CommonSqlOperUtil().exportInsert(File(it), CommonContent.ExportSourceType.Chat)
                    AudioDetailActivity.intentThis(activity, it)
                }
            }
    }

    private fun notifyDownloadComplete(itemVo: CloudExportItemVo) {
        // The server is told by taskId which export was downloaded; the empty callback means the
        // reply is not used.
        val params = HashMap<String, Any>()
        params["taskId"] = itemVo.taskId
        OkHttpUtil.postJsonSync("WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE", params, ResultNoticeDownloadCompleteVo::class.java) {
        }
    }
}
