/*
 * Runs a multi-step export of chat voice entries to MP3, driven by startVoiceExport and advanced
 * by callbacks rather than by one linear method. A naming dialog sets saveMp3Path. A progress
 * dialog then starts one IO task per entry to decode it to PCM, and the shared AtomicInteger count
 * lets the last finishing task start the next stage. In single mode every PCM is appended into one
 * temp file and converted to a single MP3. In list mode each PCM becomes its own MP3. Both paths
 * end by dismissing the dialog, recording the export, toasting and opening another screen.
 */
package com.ab.main.ui.module.export.old.operation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import com.ab.main.R
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.ui
import com.ab.main.base.utils.editfilter.FileNameEditFilter
import com.ab.main.base.utils.file.FileJointUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.module.export.old.activity.ExportFilesActivity
import com.ab.main.ui.utils.CheckPCMEnableUtil
import com.ab.main.ui.utils.CommonSqlOperUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.SNUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil

import java.io.File
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 语音导出操作流程合集
 */
class OperVoiceUtil {

    //需要导出的文件
    internal var dataList = ArrayList<ChatVoiceEntity>()

    /**
     * Set by startVoiceExport and used for dialogs, strings and navigation, so no other step may
     * run before that call.
     */
    internal lateinit var activity: Activity

    private lateinit var progressDialogView: View
    /**
     * These views are bound in STEP2_ShowProgressDialog and only exist after it, so
     * updateShowProgress must not run earlier.
     */
    internal lateinit var progressBar: ProgressBar
    internal lateinit var progressTv: TextView
    internal lateinit var progressNumTv: TextView
    internal lateinit var titleTv: TextView
    internal lateinit var tipTv: TextView

    /**
     * The self-reposting polling task created by initHandler; it is kept so the completion and
     * failure paths can remove it from mHandler.
     */
    private var runnable: Runnable? = null

    //导出成功
    private var successListener: ((path: String) -> Unit)? = null

    //合并、格式转换操作提示进度，整体进度
    val STEP1_Decode2PCM = -1
    /**
     * These codes are negative, so the initial nowProgressType of 0 matches none of the branches
     * in the polling runnable.
     */
    val STEP2_PCMJoining = -2
    val STEP3_PCM2MP3 = -3

    /**
     * Progress code for the per-file MP3 stage of list mode; it updates the same counters as
     * STEP1_Decode2PCM.
     */
    val TYPE_LIST_PCM2MP3 = -4

    /**
     * Assigned in STEP2_ShowProgressDialog; complete, list2Mp3Complete and error dismiss this one,
     * not the naming dialog.
     */
    private lateinit var dialog: AlertDialog

    //最终保存的路径
    private var saveMp3Path = ""
    /**
     * Written by updateShowProgress and read every 100 ms by the runnable to choose which file
     * size to show.
     */
    private var nowProgressType: Int = 0
    private var operType = CommonContent.ExportType.TYPE_EXPORT_NOMAL

    /**
     * Bound to the main looper, so the polling runnable always touches views on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    //逐条导出时的命名方式
    private var oneByOneNameType: Int = 0

    /*===================================开始操作===========================================*/
    fun startVoiceExport(context: Activity, arrayList: ArrayList<ChatVoiceEntity>, operType: Int, listener: ((path: String) -> Unit)) {
        // Stores the inputs that every later step reads; TYPE_EXPORT_LIST selects per-item MP3s,
        // any other value merges everything into one file.
        this.activity = context
        this.dataList = arrayList
        this.successListener = listener
        this.operType = operType
        STEP1_InputFileName()
    }

    /**
     * 输入文件名
     */
    //合并用的临时pcm文件
    private val tempFilePath = CommonContent.PrivatelyFileDir.CacheDir + "temp.pcm"
    /**
     * Shows the naming dialog; nothing else happens until the user confirms with a non-empty name.
     */
    private fun STEP1_InputFileName() {
        // Clears the previous merge output so step5_1_PCM2Mp3 recreates the temp file instead of
        // reusing an earlier run's data.
        FileUtils.delete(tempFilePath)
        var view: View = LayoutInflater.from(activity).inflate(R.layout.dialog_input_voice_name, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.create()
        var dialog: AlertDialog? = null

        val resultTv = view.findViewById<TextView>(R.id.resultTv)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)

        // This local is captured by the radio listener and only copied to the field on confirm, so
        // cancelling leaves the field unchanged.
        var oneByOneNameType = 0

        val editText = view.findViewById<EditText>(R.id.titleEt)
        val fileNameBase = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + GetStringResUtils.get(R.string.str_export_base_name)
        val fileNameTemp = FileUtils.createOnlyFileName(CommonContent.PrivatelyFileDir.AudioDir, fileNameBase)
        editText.setText(fileNameTemp)
        resultTv.setText(editText.context.resources.getString(R.string.str_mp3_last_name, fileNameTemp))
        editText.addTextChangedListener(TextWatchImpl(editText.context, resultTv, editText))
        editText.setSelection(editText.text.length)
        FileNameEditFilter.inputFileNameType(editText)

        //多语音,显示提示
        if (operType == CommonContent.ExportType.TYPE_EXPORT_LIST) {
            // In list mode the name field starts hidden because the default radio choice names
            // files by contact and time, not by typed text.
            editText.visibility = View.GONE
            resultTv.visibility = View.INVISIBLE
            radioGroup.visibility = View.VISIBLE
            // radio1 maps to naming type 0 (contact name plus time); any other choice maps to type
            // 1 (typed name plus index).
            radioGroup.setOnCheckedChangeListener { r, checkedId ->
                if (checkedId == R.id.radio1) {
                    editText.visibility = View.GONE
                    resultTv.visibility = View.INVISIBLE
                    oneByOneNameType = 0
                } else {
                    editText.visibility = View.VISIBLE
                    resultTv.visibility = View.VISIBLE
                    oneByOneNameType = 1
                }
            }
        }

        //设置tip
        val tipClickPlayTv = view.findViewById<TextView>(R.id.tipClickPlayTv)
        // The list tip is filled with the number of selected entries.
        tipClickPlayTv.text = if (operType == CommonContent.ExportType.TYPE_EXPORT_LIST)
            tipClickPlayTv.resources.getString(R.string.str_choose_num_list_tip, dataList.size)
        else
            tipClickPlayTv.resources.getString(R.string.str_set_title_normal_tip)

        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.confirmTv).setOnClickListener {
            // The name is run through removeSpecialStr again, even though typing is filtered,
            // before the emptiness check.
            val name = FileNameEditFilter.removeSpecialStr(editText.text.toString())
            if (!name.isNullOrEmpty()) {
                //保存mp3路径
                saveMp3Path = createOnlyFileNamePath(CommonContent.PrivatelyFileDir.AudioDir, name)
                // saveMp3Path is computed before the progress dialog starts because every later
                // stage derives output paths from it.
                this.oneByOneNameType = oneByOneNameType
                STEP2_ShowProgressDialog()
                dialog?.dismiss()
            } else {
                toast(GetStringResUtils.get(R.string.str_name_empty_tip))
            }
        }
        // The local dialog is assigned only here, after the listeners are set, so those listeners
        // reach it through their closures.
        dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 显示等待弹框
     */
    private fun STEP2_ShowProgressDialog() {
        // 加载进度弹框布局
        progressDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_joint_progress, null)
        progressBar = progressDialogView.findViewById(R.id.progressBar)
        progressTv = progressDialogView.findViewById(R.id.progressTv)
        progressNumTv = progressDialogView.findViewById(R.id.progressNumTv)
        titleTv = progressDialogView.findViewById(R.id.titleTv)
        tipTv = progressDialogView.findViewById(R.id.tipClickPlayTv)

        // Maximum equals the entry count, so progress counts finished items directly.
        progressBar.max = dataList.size
        progressBar.isIndeterminate = false
        progressTv.visibility = View.VISIBLE

        val builder = AlertDialog.Builder(activity)
        builder.setView(progressDialogView)
        dialog = builder.create()
        dialog?.show()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCanceledOnTouchOutside(false)

        // The dialog cannot be cancelled by touch or back; it is closed only by complete,
        // list2Mp3Complete or error.
        dialog?.setCancelable(false)

        // Reset before any task starts, because toPCMSuccess compares it with dataList.size to
        // detect the last item.
        count = AtomicInteger(0)
        STEP3_StartExport()
    }

    /**
     * 开始合成
     */
    fun STEP3_StartExport() {
        log("=====开始合并" + saveMp3Path)
        //每条语音在IO线程中分别转为pcm
        for (voiceVo in dataList) {
            // Tasks run in parallel and finish in any order; progress rises only through
            // toPCMSuccess. With an empty list no task runs, so neither final stage starts.
            threadIO {
                step4_toPCM(voiceVo)
            }
        }
    }


    /*===================================相关工具方法===========================================*/
    private fun updateShowProgress(type: Int) {
        // Set on the calling thread before the UI block is posted, so the polling runnable can see
        // the new stage at once.
        nowProgressType = type
        ui {
            if (type == STEP1_Decode2PCM) {
                val count = count.get()
                log("=====解析为pcm进度更新-${count}")
                progressBar.progress = count
                // Secondary progress marks the next item and is not set once count reaches size -
                // 1.
                if (count < dataList.size - 1) progressBar.secondaryProgress = count + 1
                // Integer division rounds down, for example count 3 of 8 gives 300 / 8 = 37, shown
                // as "37%".
                progressTv.text = "${count * 100 / dataList.size}%"
                progressNumTv.text = "${count}/${dataList.size}"
                tipTv.text = activity.getString(R.string.str_working_tip)
            }
            if (type == TYPE_LIST_PCM2MP3) {
                val count = count.get()
                log("=====解析为pcm进度更新-${count}")
                progressBar.progress = count
                if (count < dataList.size - 1) progressBar.secondaryProgress = count + 1
                progressTv.text = "${count * 100 / dataList.size}%"
                progressNumTv.text = "${count}/${dataList.size}"
                tipTv.text = activity.getString(R.string.str_working_tip)
            }
            if (type == STEP2_PCMJoining) {
                // Merging and conversion have no item count, so the bar switches to indeterminate
                // and the text shows file sizes instead.
                progressBar.isIndeterminate = true
                progressNumTv.text = ""
                titleTv.text = activity.getString(R.string.str_join_pcm_ing)
                tipTv.text = activity.getString(R.string.str_working_tip)
                // Polling starts only at the joining stage, so list mode never registers a
                // runnable.
                initHandler()
            }
            if (type == STEP3_PCM2MP3) {
                progressBar.isIndeterminate = true
                progressNumTv.text = ""
                titleTv.text = activity.getString(R.string.str_format_ing)
                tipTv.text = activity.getString(R.string.str_working_time_tip)
            }
        }
    }

    //获取实时的合并文件的大小
    internal fun initHandler() {
        val runnable = object : Runnable {
            override fun run() {
                // A single runnable serves both stages; switching nowProgressType from joining to
                // conversion changes which file's size it reports.
                when (nowProgressType) {
                    STEP2_PCMJoining -> {
                        progressTv.text = activity.getString(R.string.str_joining_tip, FileUtils.getSizeShow(tempFilePath))
                    }
                    STEP3_PCM2MP3 -> {
                        progressTv.text = activity.getString(R.string.str_decoding_tip, FileUtils.getSizeShow(saveMp3Path))
                    }
                }
                // It reposts itself every 100 ms until complete, list2Mp3Complete or a failed mp3
                // conversion removes it.
                mHandler.postDelayed(this, 100)
            }
        }
        // The reference is stored before the first post so the removal code can find it.
        this.runnable = runnable
        mHandler.postDelayed(runnable, 100)
    }

    /*===================================流程操作===========================================*/
    /**
     * 4.将amr语音转pcm文件
     */
    private fun step4_toPCM(voiceVo: ChatVoiceEntity, reCount: Int = 0) {
        // A missing source still counts as finished; otherwise the count would never reach
        // dataList.size.
        if (!Android11DataUtil.exist(activity, voiceVo.sourcePath)) {
            toPCMSuccess()
        } else {
            // Decoding works on the local copy returned by Android11DataUtil.copyVoice, not on
            // sourcePath.
            val sourceLocalFilePath = Android11DataUtil.copyVoice(activity, voiceVo)

            if (!FileUtils.exist(sourceLocalFilePath)) {
                toPCMSuccess()
            } else {
                // 先尝试silk解码
                val s = SNUtil.silk2pcm(sourceLocalFilePath, voiceVo.pcmPath)
                // A zero result from silk2pcm is taken as decoded, and the PCM is still validated
                // by CheckPCMEnableUtil; a bad file leads to a retry, not to FFmpeg.
                if (s == 0) {
                    if (CheckPCMEnableUtil.check(File(voiceVo.pcmPath))) {
                        toPCMSuccess()
                    } else {
                        reTry2Pcm(voiceVo, reCount)
                    }
                } else {
                    //silk解码失败，改用FFmpeg转换
                    log("============================================" + voiceVo.createTimeDesc)
                    // The FFmpeg fallback runs in its own coroutine, so its success or retry
                    // continues on that coroutine's IO thread.
                    GlobalScope.launch(Dispatchers.IO) {
                        val b = FFmpegUtil.wechatAmr2Pcm(sourceLocalFilePath, voiceVo.pcmPath)
                        if (b && CheckPCMEnableUtil.check(File(voiceVo.pcmPath))) {
                            toPCMSuccess()
                        } else {
                            reTry2Pcm(voiceVo, reCount)
                        }
                    }
                }
            }
        }
    }

    internal fun reTry2Pcm(voiceVo: ChatVoiceEntity, reCount: Int) {
        // The first attempt runs with reCount 0 and each retry adds one, so reCount 5 gives up
        // after six attempts. A given-up entry still counts as done, so the export continues
        // without it.
        if (reCount > 4) {
            log("=====最终还是失败了->${voiceVo.fileName}--时间为${voiceVo.createTimeDesc}")
            this.toPCMSuccess()
        } else {
            log("=================重试PCM转换!!!==================${voiceVo.pcmPath}---\n时间${voiceVo.createTimeDesc}")
            // Outputs and the local copy are deleted so the next attempt starts from nothing.
            FileUtils.delete(voiceVo.pcmPath)
            FileUtils.delete(CommonContent.PrivatelyFileDir.SourceDir + voiceVo.fileName)
            FileUtils.delete(voiceVo.enabledPath)
            // This blocks the current worker thread for one second before it recurses.
            Thread.sleep(1000)
            step4_toPCM(voiceVo, reCount + 1)
        }
    }

    //需要合成的数量
    internal var count = AtomicInteger(0)
    internal fun toPCMSuccess() {
        // addAndGet yields a distinct value to each caller, so exactly one caller sees done ==
        // dataList.size and starts the final stage on its own thread.
        val done = count.addAndGet(1)
        updateShowProgress(STEP1_Decode2PCM)
        if (done == dataList.size) {
            if (operType == CommonContent.ExportType.TYPE_EXPORT_LIST) {
                list2Mp3()
            } else {
                step5_1_PCM2Mp3()
            }
        }
    }

    /**
     * 5.1 合并所有pcm，并将合并后的总pcm格式化为mp3
     */
    private fun step5_1_PCM2Mp3() {
        // Starts the 100 ms size polling before the merge, which runs synchronously on this worker
        // thread.
        updateShowProgress(STEP2_PCMJoining)
        if (!FileUtils.exist(tempFilePath)) {
            File(tempFilePath).createNewFile()
        }
        // Entries without a PCM file, such as missing sources or given-up retries, are skipped, so
        // the merged audio has only the decoded items, in dataList order.
        for (voiceVo in dataList) {
            if (FileUtils.exist(voiceVo.pcmPath)) {
                FileJointUtil().jointFile(voiceVo.pcmPath, tempFilePath)
            }
        }

        // Conversion runs asynchronously below; the polling runnable now reports the growing MP3
        // size.
        updateShowProgress(STEP3_PCM2MP3)

        // An existing file at the target is deleted so the conversion writes a fresh one.
        if (Android11DataUtil.exist(activity, saveMp3Path)) FileUtils.delete(saveMp3Path)

        GlobalScope.launch(Dispatchers.IO) {
            val success = FFmpegUtil.pcm2Mp3(tempFilePath, saveMp3Path)
            if (success) {
                complete()
            } else {
                log("=====>>PCM转换失败")
                // On failure the polling runnable is removed, then the toast and dismiss happen.
                ui {
                    runnable?.let {
                        mHandler.removeCallbacks(it)
                    }
                    runnable = null
                    error(R.string.str_error1)
                }
            }
        }
    }


    /**
     * 逐条转换为mp3
     */
    private fun list2Mp3() {
        val exportPathList = ArrayList<String>()
        // The counter is reused and reset here, so the list-mode bar restarts from zero for the
        // MP3 stage.
        count = AtomicInteger(0)
        dataList.forEachIndexed { index, it ->
            val i = index + 1
            // Suffix counter for type-0 name clashes: "name-time.mp3", then "name-time_1.mp3",
            // "name-time_2.mp3".
            var c = 1

            var exportPath: String
            if (oneByOneNameType == 0) {
                // An empty nameDesc falls back to friendId.
                val name = if (TextUtils.isEmpty(it.nameDesc)) it.friendId else it.nameDesc
                // Only the folder part of saveMp3Path is kept; the typed name is ignored in this
                // naming type.
                val basePath = saveMp3Path.substring(0, saveMp3Path.lastIndexOf("/") + 1)
                val timeNowStr = DateUtil.formatTime(it.createTime, "yyyy年MM月dd日HH时mm分ss秒")

                val path = basePath + name + "-" + timeNowStr + ".mp3"

                exportPath = path

                while (Android11DataUtil.exist(activity, exportPath)) {
                    //路径已经存在了
                    exportPath = path.replace(".mp3", "") + "_" + c + ".mp3"
                    c++
                }
            } else {
                // For the third entry, "X.mp3" becomes "X(3).mp3"; on a clash a "1" is appended
                // before the extension each time: "X(3)1.mp3", "X(3)11.mp3".
                exportPath = saveMp3Path.replace(".mp3", "(${i}).mp3")
                while (Android11DataUtil.exist(activity, exportPath)) {
                    //路径已经存在了
                    exportPath = exportPath.replace(".mp3", "") + "1.mp3"
                }
            }

            // Entries whose PCM is missing still advance the count, but no path is recorded, so
            // they get no database row.
            if (Android11DataUtil.exist(activity, it.pcmPath)) {
                // Conversions run one after another on the thread that finished decoding last.
                SNUtil.pcm2mp3(it.pcmPath, exportPath)
                count.addAndGet(1)
                exportPathList.add(exportPath)
                updateShowProgress(TYPE_LIST_PCM2MP3)
            } else {
                //文件不存在，不用继续判断了
                count.addAndGet(1)

                updateShowProgress(TYPE_LIST_PCM2MP3)
            }
        }

        // Completion is posted to the UI thread; the per-file work above has finished by then.
        ui {
            list2Mp3Complete(exportPathList)
            log("=====mp3逐条转换完成")
        }
    }


    /**
     * 转mp3完成
     */
    private fun list2Mp3Complete(exportPathList: List<String>) {
        // Stops any polling; in list mode none is registered, so this usually does nothing.
        runnable?.let {
            mHandler.removeCallbacks(it)
        }
        runnable = null
        //判断此时的实例生命周期
        if (activity.isFinishing) {
            return
        }

        // Once the activity is finishing, the early return skips dismissal, the listener, database
        // rows and navigation.
        dialog.dismiss()

        // In list mode the listener still receives saveMp3Path, not the per-file paths.
        successListener?.invoke(saveMp3Path)

        //插入数据库记录
        for (path in exportPathList.reversed()) {
            // Rows are inserted in reverse order of exportPathList, so the last exported file is
            // inserted first.
            CommonSqlOperUtil().exportInsert(File(path), CommonContent.ExportSourceType.Chat.toInt())
        }

        toast(activity.getString(R.string.str_export_success))

        // 跳去导出页
        ExportFilesActivity.intentThis(activity)
    }

    /**
     * 转mp3完成
     */
    private fun complete() {
        // Called from the conversion coroutine. It stops polling first so the runnable cannot keep
        // reposting after the export ends.
        runnable?.let {
            mHandler.removeCallbacks(it)
        }
        runnable = null
        //判断此时的实例生命周期
        if (activity.isFinishing) {
            return
        }

        dialog.dismiss()

        successListener?.invoke(saveMp3Path)

        //插入数据库记录
        CommonSqlOperUtil().exportInsert(File(saveMp3Path), CommonContent.ExportSourceType.Chat.toInt())

        // After the database row is added, the detail screen opens on the merged file.
        toast(activity.getString(R.string.str_export_success))

        AudioDetailActivity.intentThis(activity, saveMp3Path)
    }

    /**
     * 异常处理
     */
    internal fun error(errorTipRes: Int) {
        // Used after a failed MP3 conversion; the polling has already been removed by the caller.
        toast(errorTipRes)
        dialog.dismiss()
    }

    fun createOnlyFileNamePath(savePath: String, fileName: String): String {
        // 文件已存在则在名字后加序号
        var path = "$savePath${fileName}.mp3"
        // Numbering starts at 2: "name.mp3", then "name(2).mp3", "name(3).mp3", until the name is
        // unused.
        var i = 2
        while (Android11DataUtil.exist(activity, path)) {
            path = "$savePath${fileName}($i).mp3"
            i++
        }
        return path
    }

    //文本输入监听
    class TextWatchImpl(val context: Context, private val textView: TextView, val editText: EditText) : TextWatcher {
        /**
         * Updates the preview label with the current text after every edit, including an empty
         * one.
         */
        override fun afterTextChanged(s1: Editable?) {
            val s = s1.toString()
            if (!TextUtils.isEmpty(s)) {
                val filterStr = s
                        .replace(" ", "")
                        .replace("\n", "")
                        .replace("/", "")
                        .replace("\\", "")
                        .replace(":", "")
                        .replace("*", "")
                        .replace("\"", "")
                        .replace("<", "")
                        .replace(">", "")
                        .replace("|", "")
                        .replace("？", "")
                        .replace(".", "")
                // Both lengths come from the same text, so this check never differs and filterStr
                // is never written back to the field.
                val length = s.length
                if (length != s1!!.length) {
                    editText.setText(s)
                }
            }
            //设置下显示
            textView.text = context.resources.getString(R.string.str_mp3_last_name, s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
