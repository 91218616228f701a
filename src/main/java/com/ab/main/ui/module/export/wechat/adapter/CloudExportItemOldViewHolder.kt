/*
 * Renders one cloud export task row and drives its download. refreshShowType maps the task fields
 * onto text, visibility and a colour stripe keyed by taskType, and initEvent wires the download
 * and help buttons. A download goes through the permission check, the file-name dialog and the
 * file download. It then marks the task COMPLETE locally, redraws the row, reports completion to
 * the server, records the export and opens the audio detail screen.
 */
package com.ab.main.ui.module.export.wechat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.network.OkHttpUtil
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.vo.CloudExportItemVo
import com.ab.main.base.vo.ResultNoticeDownloadCompleteVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.dialog.BuyVipTipDialog
import com.ab.main.ui.dialog.SetFileNameDialog
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.AudioFileDownloadUtil
import com.ab.main.ui.utils.CommonSqlOperUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil

import java.io.File

class CloudExportItemOldViewHolder(val mActivity: Activity, itemView: View) : BaseViewHolder(itemView) {

    private val tipTitleTv: TextView = findView(R.id.tipTitleTv)
    private val tipContentTv: TextView = findView(R.id.tipContentTv)
    private val taskDescTv: TextView = findView(R.id.taskDescTv)
    private val timeTv: TextView = findView(R.id.timeTv)
    private val newTipIv: ImageView = findView(R.id.newTipIv)
    private val downloadTv: TextView = findView(R.id.downloadTv)
    private val errorHelpTv: TextView = findView(R.id.errorHelpTv)
    private val tipColorView: View = findView(R.id.tipColorView)

    override fun bindViewHolder(any: Any) {
        // The cast throws if this holder is handed anything other than a CloudExportItemVo.
        val itemVo = any as CloudExportItemVo
        refreshShowType(itemVo)
        initEvent(itemVo)
    }

    private fun initEvent(itemVo: CloudExportItemVo) {
        downloadTv.setOnClickListener {
            // An empty audioPath shows the VIP purchase dialog instead of downloading. A denied
            // storage permission simply ends the flow.
            if (itemVo.audioPath.isNotEmpty()) {
                ApplyStoragePermissionUtil.checkAndApply(mActivity) {
                    if (it) {
                        showInputFileName(itemVo)
                    }
                }
            } else {
                BuyVipTipDialog().showBuyVIPTip(mActivity)
            }
        }
        errorHelpTv.setOnClickListener {
            WebViewActivity.intentThis(
                it.context,
                GetStringResUtils.get(R.string.str_tip),
                itemVo.errorUrl
            )
        }
    }

    fun refreshShowType(itemVo: CloudExportItemVo) {
        tipTitleTv.text = itemVo.tipTitle
        tipContentTv.apply {
            text = itemVo.tipContent
            visibility = if (itemVo.tipContent.isBlank()) View.GONE else View.VISIBLE
        }
        // tipContent hides when blank, but taskDesc hides only when empty, so a whitespace-only
        // description stays visible.
        taskDescTv.apply {
            text = itemVo.taskDesc
            visibility = if (TextUtils.isEmpty(itemVo.taskDesc)) View.GONE else View.VISIBLE
        }
        timeTv.text = DateUtil.getNewChatTime(itemVo.createTime)
        // The new marker shows for tasks under two hours old: 1000*60*60*2 = 7,200,000 ms, so a
        // task created 90 minutes ago (5,400,000 ms) shows it. A createTime in the future gives a
        // negative difference and also shows it.
        newTipIv.visibility =
            if ((System.currentTimeMillis() - itemVo.createTime) < (1000 * 60 * 60 * 2)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        errorHelpTv.visibility = if (itemVo.errorUrl.isBlank()) View.GONE else View.VISIBLE
        // Only DOWNLOAD rows offer the button. Once a download sets taskType to COMPLETE, the
        // button hides and the stripe falls to the grey default.
        downloadTv.visibility = if ("DOWNLOAD" == itemVo.taskType) View.VISIBLE else View.GONE
        tipColorView.setBackgroundColor(
            ContextCompat.getColor(
                mActivity, when (itemVo.taskType) {
                    "DOWNLOAD" -> R.color.color_22ab38
                    "NOTICE" -> R.color.color_22ab38
                    "EXPIRED" -> R.color.color_999999
                    "ERROR" -> R.color.color_f43531
                    "EXPORT" -> R.color.color_fc8427
                    else -> R.color.color_999999
                }
            )
        )
    }

    fun showInputFileName(itemVo: CloudExportItemVo) {
        // The default name is the creation time formatted as month, day, hour and minute, plus a
        // string resource and .mp3. The dialog lets the user change it.
        var fileName = DateUtil.formatTime(itemVo.createTime, "MM月dd日HH点mm分") + GetStringResUtils.get(R.string.str_task_name)
        fileName += ".mp3"
        SetFileNameDialog().showDialog(mActivity, fileName,
            CommonContent.PrivatelyFileDir.AudioDir) { fileName, fileFullPath ->

            AudioFileDownloadUtil.downLoadAudio(
                mActivity,
                itemVo.audioPath,
                fileName,
                fileFullPath
            ) {
                // Runs after the file is saved, with it as the local path. itemVo is the same
                // object the adapter's list holds, so a later rebind keeps the COMPLETE state.
                itemVo.taskType = "COMPLETE"
                refreshShowType(itemVo)
                notifyDownloadComplete(itemVo)
                CommonSqlOperUtil().exportInsert(File(it), CommonContent.ExportSourceType.Chat)
                AudioDetailActivity.intentThis(mActivity, it)
            }
        }
    }

    fun notifyDownloadComplete(itemVo: CloudExportItemVo) {
        val map = java.util.HashMap<String, Any?>()
        map["taskId"] = itemVo.taskId
        // The response is discarded, so a failed report does not undo the COMPLETE state already
        // shown.
        OkHttpUtil.postJsonSync(
            "WS_CLOUD_NOTICE_DOWNLOAD_COMPLETE",
            map,
            ResultNoticeDownloadCompleteVo::class.java
        ) {
        }

    }
}
