/*
 * Shows a bottom-anchored dialog where the user edits a file name while its extension stays fixed,
 * then passes the chosen name and full path to a callback. showDialog stores its arguments, and
 * initShowDialog builds the AlertDialog and hands the view to initView, whose watcher keeps
 * fullFilePath in step with the text. On confirm, normal mode refuses a name whose file already
 * exists. Cover mode asks the user first and, on agreement, renames the existing file to a free
 * name and updates its database record.
 */
package com.ab.main.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.utils.editfilter.FileNameEditFilter
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.thread
import com.ab.main.ui.utils.AnimUtil
import com.ab.main.ui.utils.DelayedUtil
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.keyboard.KeyBoardUtils
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * 设置文件名弹窗
 */
class SetFileNameDialog {
    /**
     * These lateinit fields are filled by showDialog, so every other method assumes showDialog has
     * run first.
     */
    private lateinit var context: Context
    private lateinit var defaultFileName: String
    internal lateinit var dirPath: String
    private lateinit var callBack: (String, String) -> Unit
    private lateinit var dialog: AlertDialog
    private lateinit var tipTitle: String
    /**
     * Holds the directory plus the currently typed name plus the original extension, rewritten on
     * each text change.
     */
    internal var fullFilePath: String = ""
    /**
     * When non-empty, confirm stays disabled while the typed name plus extension equals it, so the
     * unchanged name can't be submitted.
     */
    internal var sourceFileName: String = ""
    /**
     * Chooses the confirm branch: true lets an existing file be moved aside after the user agrees,
     * false refuses an existing name.
     */
    private var isCoverFileName = false

    fun showDialog(
        context: Context,
        defaultFileName: String,
        dirPath: String,
        sourceFileName: String = "",
        cancelable: Boolean = true,
        isCoverFileName: Boolean = false,
        callBack: (String, String) -> Unit
    ) {
        this.context = context
        this.defaultFileName = defaultFileName
        this.sourceFileName = sourceFileName
        // A trailing separator is ensured so later paths are built by plain concatenation, e.g.
        // "/rec" becomes "/rec/" and then "/rec/x.mp3".
        this.dirPath = if (dirPath.endsWith(File.separator)) {
            dirPath
        } else {
            dirPath + File.separator
        }
        this.tipTitle = GetStringResUtils.get(R.string.str_set_file_name_tip)
        this.callBack = callBack
        this.isCoverFileName = isCoverFileName
        initShowDialog(cancelable)
    }

    private fun initView(dialogView: View) {
        val confirmTv: TextView = dialogView.findViewById(R.id.confirmTV)
        val cancelTv: View = dialogView.findViewById(R.id.cancelTV)
        val titleTv: TextView = dialogView.findViewById(R.id.titleTV)
        val errorTipTv: TextView = dialogView.findViewById(R.id.errorTipTV)
        val inputEt: EditText = dialogView.findViewById(R.id.inputET)
        val clearIv: View = dialogView.findViewById(R.id.clearIV)
        titleTv.text = tipTitle
        val oldExtension = FileUtils.getExtensionIncludeDot(defaultFileName)
        // The editable part is the default name with its extension removed, e.g. "rec.mp3" gives
        // ".mp3" and "rec", and the extension is re-appended to whatever is typed.
        var inputContent = defaultFileName.replace(oldExtension!!, "")
        fullFilePath = dirPath + defaultFileName
        FileNameEditFilter.inputFileNameType(inputEt)
        inputEt.hint = GetStringResUtils.get(R.string.str_input_file_name)
        inputEt.maxEms = 60
        inputEt.setText(inputContent)
        requestForce(inputEt)
        // The initial state uses the same rule as the watcher, e.g. sourceFileName "rec.mp3" with
        // text "rec" leaves confirm disabled.
        confirmTv.isEnabled = inputEt.text.isNotBlank() && sourceFileName != inputEt.text.toString() + oldExtension
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                errorTipTv.visibility = View.INVISIBLE
                inputContent = FileNameEditFilter.removeSpecialStr(s.toString())
                // If the filter removed characters, the cleaned text is written back and the
                // cursor moved to its end. That setText fires this watcher again, but the lengths
                // then match, so it stops.
                if (s == null || s.length != inputContent.length) {
                    inputEt.setText(inputContent)
                    inputEt.setSelection(inputContent.length)
                }
                fullFilePath = dirPath + inputContent + oldExtension
                confirmTv.isEnabled = inputEt.text.isNotBlank() && sourceFileName != inputEt.text.toString() + oldExtension
            }
        })
        clearIv.setOnClickListener {
            inputEt.setText("")
        }
        cancelTv.setOnClickListener {
            KeyBoardUtils.hideSoftInput(context, inputEt)
            dialog.dismiss()
        }
        confirmTv.setOnClickListener {
            //文件名
            val inputFileName = inputContent + oldExtension
            if (isCoverFileName) {
                //覆盖文件名
                KeyBoardUtils.hideSoftInput(context, inputEt)
                changeSameFileName(inputFileName, fullFilePath)
            } else {
                //如果文件名存在-无法设置
                if (inputEt.text.isNullOrEmpty() || FileUtils.exist(fullFilePath)) {
                    showFileNameUnableTip(inputEt, errorTipTv)
                } else {
                    callBack.invoke(inputFileName, fullFilePath)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 如果文件名相同重命名操作
     */
    private fun changeSameFileName(inputFileName: String, fullPath: String) {
        //有同名文件，弹窗让用户确认
        if (FileUtils.exist(fullPath)) {
            // The callback and dismissal run only when the user confirms, and declining leaves
            // this dialog open.
            DialogUtil.showCommonBottomTextTip(context, GetStringResUtils.get(R.string.str_tip), GetStringResUtils.get(R.string.str_same_file_name_tip)) { isConfirm ->
                if (isConfirm) {
                    //重命名原先的同名文件
                    val file = File(fullPath)
                    file.parent?.let { dir ->
                        val sourceFullPath = fullPath
                        // The existing file is moved aside to a unique name in the same directory,
                        // which frees fullPath for the caller.
                        val targetAbsPath = dir + File.separator + createOnlyFileName(dir, file.name)
                        FileUtils.rename(sourceFullPath, targetAbsPath)
                        //更新本地数据库
                        updateDaoRecord(sourceFullPath, targetAbsPath)
                    }
                    //回调确认文件名
                    callBack.invoke(inputFileName, fullPath)
                    dialog.dismiss()
                }
            }
        } else {
            callBack.invoke(inputFileName, fullPath)
            dialog.dismiss()
        }
    }

    /**
     * 更新对应数据库
     */
    internal fun updateDaoRecord(sourceFilePath: String, newFilePath: String) {
        // The update runs on a background thread that blocks until the suspend call finishes. The
        // size is read from the new path, so it is taken after the rename.
        thread {
            runBlocking { DatabaseManager.db.exportRecordDao().updateRecordPaths(sourceFilePath, newFilePath, File(newFilePath).length(), System.currentTimeMillis()) }
        }
    }

    /**
     * 文件名不合法提示
     */
    private fun showFileNameUnableTip(inputEt: EditText, errorTipTv: TextView) {
        //先判断文件名规则
        //文件名不合法直接提示
        val errorTip = if (inputEt.text.isNullOrBlank()) {
            // Blank input gets the input prompt and an existing file gets the exists message.
            // Otherwise the text stays empty and nothing is shown.
            GetStringResUtils.get(R.string.str_input_file_name)
        } else {
            if (FileUtils.exist(fullFilePath)) {
                GetStringResUtils.get(R.string.str_file_name_exist)
            } else {
                ""
            }
        }
        if (errorTip.isNotBlank()) {
            //文件名不合法 或文件存在
            errorTipTv.visibility = View.VISIBLE
            errorTipTv.text = errorTip
            AnimUtil.shakeAnim(errorTipTv)
        }
    }

    /**
     * 强制唤起键盘
     */
    private fun requestForce(inputEt: EditText) {
        // This runs 100 ms later, after initView has returned. The cursor moves to the end and the
        // keyboard opens only when the field already holds text, so an empty default name gets
        // focus but no keyboard.
        DelayedUtil().postDelayed(100) {
            inputEt.isFocusableInTouchMode = true
            inputEt.requestFocus()
            //判断是否已经输入文字,有选中
            if (inputEt.text.isNotBlank()) {
                inputEt.setSelection(inputEt.text.length)
                KeyBoardUtils.showSoftInput(inputEt.context, inputEt)
            }
        }
    }

    /**
     * 取相同文件名，后面加后缀来命名
     */
    internal fun createOnlyFileName(dir: String, fileName: String): String {
        val oldExtension = FileUtils.getExtensionIncludeDot(fileName)
        // The same-source suffix is appended once, then again while a file with that name exists.
        // With suffix S, "a.mp3" tries "aS.mp3", then "aSS.mp3", and returns the first free one.
        var inputContent = fileName.replace(oldExtension!!, "") + GetStringResUtils.get(R.string.str_same_source)
        while (FileUtils.exist(dir + File.separator + inputContent + oldExtension)) {
            inputContent += GetStringResUtils.get(R.string.str_same_source)
        }
        return inputContent + oldExtension
    }

    private fun initShowDialog(cancelable: Boolean) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_file_name, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        // The dialog is assigned here, before initView registers listeners that dismiss it.
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(cancelable)
        dialog.show()
        // Window attributes are set after show(), making the dialog full width at the bottom with
        // a transparent background.
        dialog.window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置弹窗在底部
            lp.gravity = Gravity.BOTTOM
            //设置弹窗进入退出动画效果
            lp.windowAnimations = R.style.MyDialogAnimation
            //将属性设置给窗体
            dialogWindow.attributes = lp
        }
        initView(dialogView)
    }


}
