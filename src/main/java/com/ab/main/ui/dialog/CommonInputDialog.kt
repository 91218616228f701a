/*
 * Shows a bottom-anchored input dialog for creating or renaming, and returns the edited text
 * through a callback. For file-name input, the extension is split off before editing and the field
 * is filtered. On confirm, the trimmed name plus the extension is checked against files in
 * param.dirPath. An existing file, or an empty entry when that is not allowed, keeps the dialog
 * open with an inline error. Cancelling or an unchanged rename closes the dialog without calling
 * the listener.
 */
package com.ab.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.utils.editfilter.FileNameEditFilter
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.ui.bean.vo.CommonInputParam
import com.ab.main.ui.utils.keyboard.KeyBoardUtils
import java.io.File

class CommonInputDialog {

    /**
     * 重命名 创建文件 弹窗
     */
    fun showCommonInput(context:Context, param: CommonInputParam, listener: (String) -> Unit) {
        // inputContent is the working text shared by the closures below; it is reassigned on each
        // edit and recomputed on confirm.
        var inputContent = param.defaultContent
        var extensionName = ""
        //文件名类型 特殊处理
        if (param.type == CommonInputParam.InputType.TYPE_FILE_NAME.type) {
            //先把 文件后缀拿出来
            extensionName = FileUtils.getExtensionIncludeDot(inputContent)
            // Example: for "report.txt", if getExtensionIncludeDot yields ".txt", the field shows
            // "report" and ".txt" is appended back on confirm.
            inputContent = inputContent.replace(extensionName, "")
        }
        // Snapshot of the text as first shown; confirm compares against it to detect an unchanged
        // rename.
        val beforeContent = inputContent

        @SuppressLint("InflateParams") val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_input_common, null)
        //构建一个对话框
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val dialog = builder.create()

        val titleTv = dialogView.findViewById<TextView>(R.id.titleTv)
        titleTv.text = param.title

        val inputErrorTypeTv = dialogView.findViewById<TextView>(R.id.inputErrorTypeTv)
        val mobileTv = dialogView.findViewById<EditText>(R.id.mobileEt)
        mobileTv.hint = param.hintTip
        mobileTv.setText(inputContent)

        if (param.type == CommonInputParam.InputType.TYPE_FILE_NAME.type){
            //文件名输入过滤
          FileNameEditFilter.inputFileNameType(mobileTv)
            mobileTv.maxEms = 50
        }
        mobileTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入框限制特殊字符

                inputContent = FileNameEditFilter.removeSpecialStr(s.toString())

                // Any edit hides the error left by a failed confirm.
                inputErrorTypeTv.visibility = View.INVISIBLE
            }
        })
        //清空输入
        val clearIv = dialogView.findViewById<View>(R.id.clearIv)
        clearIv.setOnClickListener { mobileTv.setText("") }

        //取消对话框显示
        val cancelTv = dialogView.findViewById<View>(R.id.cancelTv)
        cancelTv.setOnClickListener {
            KeyBoardUtils.hideSoftInput(context, mobileTv)
            dialog.dismiss()
        }
        //设置是否可取消
        if (param.cancelable) {
            // When the dialog is not cancelable, the cancel button is removed and
            // setCancelable(false) below also blocks the back key.
            cancelTv.visibility = View.VISIBLE
        } else {
            cancelTv.visibility = View.GONE
        }
        val confirmTv = dialogView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.setOnClickListener {

            // Recomputed from the field rather than taken from the watcher, so the checks use
            // exactly what is on screen.
            inputContent = FileNameEditFilter.removeSpecialStr(mobileTv.text.toString())


            // An unchanged rename closes without calling the listener. This also skips the
            // existence check, which would otherwise find the original file itself.
            if (param.isRename && inputContent == beforeContent) {
                dialog.dismiss()
                return@setOnClickListener
            }

            //重命名 时
            if (param.type == CommonInputParam.InputType.TYPE_FILE_NAME.type) {
                // Ensures a separator between directory and name; this writes back into param.
                if (!param.dirPath.endsWith(File.separator)) {
                    param.dirPath = param.dirPath + File.separator
                }
                // Built the same way as the final result (newlines removed, trimmed, extension
                // re-added), so the check matches what the listener will receive.
                val inputFilePath = param.dirPath + inputContent.replace("\n", "").trim() + extensionName
                log("=========输入文件名后路径为=>$inputFilePath")

                //判斷當前文件是否存在
                if (FileUtils.exist(inputFilePath)) {
                    // On a name clash the dialog stays open and shows both a toast and the inline
                    // error.
                    val fileNameExistStr = context.getString(R.string.str_file_name_exist)
                    toast(fileNameExistStr)
                    inputErrorTypeTv.visibility = View.VISIBLE
                    inputErrorTypeTv.text = fileNameExistStr
                    return@setOnClickListener
                }
            }
            //内容为空的情况
            if (!param.canEmpty && TextUtils.isEmpty(inputContent)) {
                // Emptiness is checked before trimming, so whitespace-only input passes this test
                // and yields just the extension.
                val inputContentEmpty = context.getString(R.string.str_empty_tip)
                toast(inputContentEmpty)
                inputErrorTypeTv.visibility = View.VISIBLE
                inputErrorTypeTv.text = inputContentEmpty
                return@setOnClickListener
            }

            //去除换行和首尾空白，再拼上后缀
            inputContent = inputContent.replace("\n", "").trim() + extensionName
            // The listener runs before the keyboard is hidden and the dialog dismissed.
            listener(inputContent)
            KeyBoardUtils.hideSoftInput(context, mobileTv)
            dialog.dismiss()
        }

        //can cancel on touched outside
        dialog.setCanceledOnTouchOutside(param.canceledOnTouchOutside)
        //can cancel
        dialog.setCancelable(param.cancelable)
        dialog.show()

        // Window attributes are adjusted after show(): a transparent background lets the layout's
        // own shape show, and the dialog spans the full width at the bottom with the custom
        // animation.
        val window = dialog.window
        if (window != null) {
            // 设置窗口背景颜色
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // 设置对话框布局
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.windowAnimations = R.style.MyDialogAnimation
            window.attributes = layoutParams
        }
    }
}
