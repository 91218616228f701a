/*
 * Shows a contact dialog whose copy button puts a string resource on the clipboard, shows a toast,
 * and opens another app by package name when it can be launched. contactOur() must run before
 * initEvent(), since it fills the lateinit fields the handlers use.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.utils.CopyPasteUtil
import com.ab.main.base.utils.toast
import com.ab.main.ui.utils.GetStringResUtils

/**
 *  类描述：联系我们点击后的交互
 */
class ContactUsDialog {
    private lateinit var dialogView: View
    private lateinit var dialog: AlertDialog
    private lateinit var activity: Activity

    fun contactOur(activity: Activity) {
        this.activity = activity
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_our, null)
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        dialog = builder.create()
        //can cancel on touched outside
        dialog.setCanceledOnTouchOutside(false)
        //can cancel
        dialog.setCancelable(true)
        // Outside touches are ignored, but the back key can still close the dialog.
        dialog.show()
        val window = dialog.window
        if (window != null) {
            // 设置窗口背景颜色
            window.setBackgroundDrawableResource(android.R.color.transparent)

            // 设置对话框布局
            val layoutParams = window.attributes
            // Only the width is changed; gravity stays at the window default.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }

        //init Event
        initEvent()
    }

    /**
     * init listener event
     */
    private fun initEvent() {
        //关闭按钮
        dialogView.findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            dialog.dismiss()
        }
        //复制微信号
        dialogView.findViewById<View>(R.id.copyWechatTV).setOnClickListener {
            CopyPasteUtil.setCopy(activity, GetStringResUtils.get(R.string.str_wechat_name))
            toast(GetStringResUtils.get(R.string.str_wechat_name_copy_tip))
            val launchIntent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm") //"com.tencent.mm"is WeChat packageName
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, so the launch is skipped and only the copy happens.
            launchIntent?.let { activity.startActivity(launchIntent) }
            // Dismisses whether or not the other app opened.
            dialog.dismiss()
        }
    }
}
