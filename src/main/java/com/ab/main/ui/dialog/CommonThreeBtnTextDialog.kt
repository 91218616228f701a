/*
 * Builds and shows a bottom dialog with a title, a message and three buttons. The choice is
 * reported to one listener as an Int code, and the dialog is returned so the caller can dismiss
 * it. Text, visibility and cancel behaviour come from DialogConfigVo.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.ui.bean.vo.DialogConfigVo

/**
 *  类描述： 三个按钮的全局弹窗
 */
class CommonThreeBtnTextDialog {

    /**
     * 显示弹窗几个选择的逻辑
     */

    fun show(activity: Activity, contentStr: String, infoVo: DialogConfigVo, listener: (Int) -> Unit): AlertDialog {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_three_btn, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        val titleTv = dialogView.findViewById<TextView>(R.id.titleTv)
        //判断title是否为空
        if (TextUtils.isEmpty(infoVo.title)) {
            // An empty title removes the view entirely, so no blank space remains.
            titleTv.visibility = View.GONE
        } else {
            titleTv.text = infoVo.title
        }

        val contentTv = dialogView.findViewById<TextView>(R.id.contentTv)
        contentTv.text = contentStr

        val confirmTv = dialogView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.text = infoVo.confirm
        confirmTv.setOnClickListener {
            // Codes: 1 for confirm, 0 for cancel, -1 for the third button; the listener runs
            // before the dialog is dismissed.
            listener(1)
            alertDialog.dismiss()
        }

        val cancelTv = dialogView.findViewById<TextView>(R.id.cancelTv)
        cancelTv.text = infoVo.cancel
        // Cancel can be hidden, but this code never hides the third button.
        if (!infoVo.showCancel) {
            cancelTv.visibility = View.GONE
        }
        cancelTv.setOnClickListener {
            listener(0)
            alertDialog.dismiss()
        }

        val neverBtnTv = dialogView.findViewById<TextView>(R.id.cancelNeverTv)
        neverBtnTv.setOnClickListener {
            listener(-1)
            alertDialog.dismiss()
        }
        // 可以设置对话框的其他属性
        // 例如，可以设置是否可取消
        alertDialog.setCanceledOnTouchOutside(infoVo.canceledOnTouchOutside)
        // Dismissing by back key or outside touch, when allowed, calls no listener.
        alertDialog.setCancelable(infoVo.cancelable)
        // 显示对话框
        alertDialog.show()

        // 设置对话框窗口属性
        val window = alertDialog.window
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
        // Returned after show(), so it is already visible.
        return alertDialog
    }
}
