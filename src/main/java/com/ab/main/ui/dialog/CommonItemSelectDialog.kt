/*
 * Shows a full-width bottom sheet listing Int items and reports the tapped item's position to a
 * callback. show() stores the list and callback in fields, creates and shows the dialog, then
 * wires up the list and the cancel button. The click handlers read alertDialog and callback, so
 * both must be assigned before initView and initEvent run. Each call to show() replaces the stored
 * state.
 */
package com.ab.main.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.ui.dialog.adapter.CommonItemSelectAdapter

/**
 *  类描述： 底部列表选择弹窗，item 类型为int
 */
class CommonItemSelectDialog(
    private val activity: Activity
) {
    /**
     * Assigned in show(); the item and cancel handlers dismiss through it.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var callback: (Int) -> Unit
    private var showList = ArrayList<Int>()


    fun show(showList: ArrayList<Int>, callback: (Int) -> Unit) {
        this.callback = callback
        this.showList = showList


        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_bottom_item_select, null)
        // 创建AlertDialog实例，并设置自定义布局
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        alertDialog = builder.create()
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
        // 可以设置对话框的其他属性
        // 例如，可以设置是否可取消
        alertDialog.setCanceledOnTouchOutside(true)
        //init view
        initView(dialogView)
        //init event
        initEvent(dialogView)
    }

    private fun initView(dialogView: View){
        val itemRecycleView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        itemRecycleView.layoutManager = LinearLayoutManager(dialogView.context).also { it.orientation = LinearLayoutManager.VERTICAL }

        // Each row holder also receives the size of the whole list.
        val showAdapter = CommonItemAdapter(showList) { parent ->
            val dialogItemSelectView = activity.layoutInflater.inflate(R.layout.item_dialog_item_select, parent, false)
            CommonItemSelectAdapter(dialogItemSelectView, showList.size)
        }
        // Dismisses first, then passes the row index rather than the Int value at that index; e.g.
        // tapping the second row of [5, 9] yields 1.
        showAdapter.setItemClickListener {
            alertDialog.dismiss()
            callback.invoke(it.position)
        }
        itemRecycleView.adapter = showAdapter
    }

    private fun initEvent(dialogView: View){
        val cancelTV = dialogView.findViewById<TextView>(R.id.cancelTV)
        // Cancelling only dismisses; the callback is not invoked, and neither is it on an outside
        // touch.
        cancelTV.setOnClickListener { alertDialog.dismiss() }
    }
}
