/*
 * Routes one click to one of many behaviours, chosen by the kind number fixed at construction.
 * Each branch casts host and value to its own types, so a dispatcher built with objects that do
 * not match its kind throws ClassCastException on click. Selection branches write the choice onto
 * the activity and then ask it to refresh. List-item branches wrap the adapter position and row
 * data into a new ClickEvent for the holder's listener. Dialog and popup branches dismiss the
 * window as part of the action. Nothing is kept between clicks except the three constructor
 * values.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.TranscribeCardAdapter.TranscribeCardHolder

import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.vo.ResultVipHistoryRecordVo as HistoryResponse
import com.ab.main.ui.module.account.activity.BugVipActivity
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import com.ab.main.ui.module.record.OcrRecordConfigActivity
import com.ab.main.ui.module.record.RecordConfigActivity
import com.ab.main.ui.utils.AudioFileDownloadUtil
import kotlin.Unit

/**
 * 多个点击回调共用的 View.OnClickListener。
 *
 * ## 实现原理
 * 用 `kind: Int` 在运行时选择分支，[host] 与 [value] 按各分支转换为对应类型：
 *   - 0-2：音频转换页的格式 / 质量 / 声道选择（处理中不响应）；
 *   - 3、4、6、12：列表项点击，包装成 [ClickEvent] 交给 holder 的 listener；
 *   - 5、8、9：关闭对话框并跳转或回调；
 *   - 7：保存音频文件对话框，标题为空时请求存储权限；
 *   - 10：分享文本；
 *   - 11、16：选择后关闭 PopupWindow；
 *   - 13-15：透传给 holder 回调；
 *   - 17：隐藏键盘、关闭对话框并触发取消回调；
 *   - 其他：请求 "SAVE" 后执行保存。
 *
 * @property host 分支所操作的对象
 * @property kind 分支号（见上表）
 * @property value 分支所需的附加参数
 */
class ClickDispatcher(
    private val host: Any?,
    private val kind: Int,
    private val value: Any?,
) : View.OnClickListener {
    /**
     * Exactly one branch runs per click, and any kind not listed falls into the final save branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = host as AudioChangeTypeActivity
                if (activity.isBusy) return
                activity.outputFormat = value as AudioFormat2
                activity.updateSelectionState()
            }

            1 -> {
                val activity = host as AudioChangeTypeActivity
                if (activity.isBusy) return
                val bitrateKbps = activity.sourceBitrate
                val preset = value as QualityPreset
                // A null or non-positive source bitrate skips the threshold check, so every preset
                // is accepted. For example, at 64 kbps STANDARD passes (64 > 48), but HIGH returns
                // early (64 <= 96) and leaves quality unchanged.
                if (bitrateKbps != null && bitrateKbps > 0) {
                    // 源码率不高于该档位的门槛时不允许选择
                    when (preset) {
                        // COMPACT has no threshold and is always selectable once the busy check
                        // passes.
                        QualityPreset.COMPACT -> Unit
                        QualityPreset.STANDARD -> if (bitrateKbps <= 48) return
                        QualityPreset.HIGH -> if (bitrateKbps <= 96) return
                    }
                }
                // This is reached only when the preset passed the check, so the refresh below sees
                // the newly accepted value.
                activity.quality = preset
                activity.updateSelectionState()
            }

            2 -> {
                val activity = host as AudioChangeTypeActivity
                if (activity.isBusy) return
                activity.channelMode = value as ChannelMode
                activity.updateSelectionState()
            }

            3 -> {
                val holder = host as BugHistoryViewHolder
                // Without a listener the click is ignored and no event is built.
                val listener = holder.listener ?: return
                val event = ClickEvent()
                // This branch reads absoluteAdapterPosition and calls the listener as a function,
                // whereas the list branches 4, 6 and 12 read adapterPosition and call onEvent.
                event.position = holder.absoluteAdapterPosition
                event.setData(value as HistoryResponse)
                listener.invoke(event)
            }

            4 -> {
                val holder = host as ListItemHolder
                val listener = holder.listener ?: return
                val event = ClickEvent()
                event.position = holder.adapterPosition
                event.setData(value as ListItem)
                listener.onEvent(event)
            }

            5 -> {
                val activity = host as Activity
                activity.startActivity(Intent(activity, BugVipActivity::class.java))
                // The dialog is read only after startActivity has been issued, so if DialogHolder
                // holds no dialog, the exception is thrown with the navigation already requested.
                val alertDialog = (value as DialogHolder).dialog
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property alertDialog has not been initialized"
                    )
                (alertDialog as android.app.Dialog).safeDismiss()
            }

            6 -> {
                val holder = host as ViewItemHolder
                val listener = holder.listener ?: return
                val event = ClickEvent()
                event.position = holder.adapterPosition
                event.setData(value as Item)
                // Unlike the other list branches, this one also passes the tapped view to the
                // listener.
                event.clickView = v
                listener.onEvent(event)
            }

            7 -> {
                val item = host as DownloadTask
                val holder = value as BugHistoryViewHolder
                when {
                    !item.name.isNullOrEmpty() -> {
                        // The file name is the task's creation time in this pattern, followed by a
                        // string resource and the .mp3 extension.
                        val title = TimeFormat.format(item.createTime, "MM月dd日HH点mm分")
                        val ctx = CxwkApplication.instance!!
                        val fileName = title + ctx.getString(R.string.str_task_name) + ".mp3"
                        val saveDialog = DialogState()
                        // The callback takes the name and full path chosen in the dialog and
                        // passes them, with the task's path, to the download utility; its
                        // completion block is empty.
                        DialogState.show(saveDialog,
                            holder.activity as Activity,
                            fileName,
                            AppDirs.AudioDir, "",
                            ctx.getString(R.string.str_save_audio_file_name_tip), true, false,
                            { saveFileName, fullPath -> AudioFileDownloadUtil.downLoadAudio(holder.activity, item.path, saveFileName as String, fullPath as String) {} }, 0
                        )
                    }

                    else -> StoragePermissionHelper.requestIfNeeded(
                        activity = holder.activity as Activity
                    )
                }
            }

            // The dialog is dismissed only if one is present. The same value serves both as the
            // Context for the Intent and as the activity that starts it.
            8 -> {
                ((host as DialogHolder).dialog as android.app.Dialog?)?.safeDismiss()
                (value as BaseActivity).startActivity(
                    Intent(
                        value,
                        OcrRecordConfigActivity::class.java
                    )
                )
            }

            // The dialog is dismissed before the cancel signal fires.
            9 -> {
                ((host as DialogHolder).dialog as android.app.Dialog?)?.safeDismiss()
                (value as CancelSignal).cancel()
            }

            // All share fields are set before launch. No file URI is attached, so only the text in
            // value is shared, through a chooser.
            10 -> {
                val share = ShareRequest()
                share.activity = host as Activity
                share.mimeType = "text/plain"
                share.title = ""
                share.fileUri = null
                share.text = value as String
                share.requestCode = -1
                share.useChooser = true
                share.launch()
            }

            // The sort order is published to the view model first. The popup is then dismissed and
            // its reference cleared, so the fragment stops holding it.
            11 -> {
                val holder = host as ExportFragment
                holder.exportViewModel.sortOrderState.value = value as SortOrder
                holder.previewPlayer?.safeDismissPopup()
                holder.previewPlayer = null
            }

            12 -> {
                val holder = host as GridItemHolder
                val listener = holder.listener ?: return
                val event = ClickEvent()
                event.position = holder.adapterPosition
                event.setData(value as GridItem)
                listener.onEvent(event)
            }

            // value is forwarded unchanged to the callback held by the adapter's host.
            13 -> @Suppress("UNCHECKED_CAST") ((host as LoginOptionAdapter).host as Action2<Any?, Any?>).invoke(value)

            14 -> (host as PlayHolder).holderCallback.onEvent(value as PlayEvent)

            15 -> (host as TranscribeCardAdapter.TranscribeCardHolder).holderCallback.onEvent(value as TranscribeCardItem)

            // Here value is the record source as an Int, and it is applied before the popup
            // closes.
            16 -> {
                val sourceType = value as Int
                val activity = host as RecordConfigActivity
                activity.setRecordSource(sourceType)
                activity.popupWindow?.safeDismissPopup()
                activity.popupWindow = null
            }

            17 -> {
                val holder = host as DialogState
                val context = holder.context
                val input = value as EditText
                // The keyboard is hidden with the input's window token before the dialog closes.
                context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as InputMethodManager }
                    .run { hideSoftInputFromWindow(input.windowToken, 0) }
                holder.dialog.safeDismiss()
                holder.cancelSignal?.cancel()
            }

            else -> {
                // If the request's activity is not a BaseActivity, the click does nothing.
                // Otherwise saving happens only inside the callback given to ensurePermission,
                // which passes the request's directory and name to saveOption.complete.
                val request = host as SaveRequest
                (request.activity as? BaseActivity)?.let {
                    val saveOption = value as SaveOption
                    it.ensurePermission(false, object : CancelSignal { override fun run(): Any {
                        saveOption.complete(request.audioPathDir, request.audioName)
                        return Unit
                    } })
                }
            }
        }
    }
}
