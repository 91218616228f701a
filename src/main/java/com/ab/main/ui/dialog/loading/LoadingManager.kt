/*
 * Gives each page its own LoadingDialog, keyed by the context's class name, so two live instances
 * of one class share a dialog. dismiss() moves the dialog from dialogMap to dismissingMap. The
 * next show() then builds a new dialog while the old one may still be closing.
 * activityDestroyClear() tears down both entries when the page goes away.
 */
package com.ab.main.ui.dialog.loading

import android.content.Context
import com.ab.main.base.utils.log
import java.util.HashMap

object LoadingManager {
    // One loading dialog per page class name
    private val dialogMap = HashMap<String, LoadingDialog>()
    // The page's last dismissed dialog (its close may be pending), kept until the page is destroyed
    private val dismissingMap = HashMap<String, LoadingDialog>()

    fun show(context: Context, tipStr: String? = null) {
        "展示加载中弹窗,页面:[${context.javaClass.name}];提示文案:[$tipStr]".log()
        val name = context.javaClass.name
        var loadingDialog = dialogMap[name]
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
            dialogMap[name] = loadingDialog
        }
        loadingDialog.show(context, tipStr)
    }

    fun dismiss(context: Context) {
        "关闭加载中弹窗,页面:[${context.javaClass.name}];".log()
        val name = context.javaClass.name
        if (dialogMap.containsKey(name)) {
            dialogMap[name]?.dismiss()
        }
        // A later dismiss for the same page overwrites the earlier dialog kept here.
        dialogMap.remove(name)?.let { dismissingMap[name] = it }
    }

    fun activityDestroyClear(context: Context) {
        val name = context.javaClass.name
        dismissingMap.remove(name)?.activityDestroyClear()
        if (dialogMap.containsKey(name)) {
            dialogMap[name]?.activityDestroyClear()
            dialogMap.remove(name)
        }
    }
}
