/*
 * Shows a bottom dialog whose number picker sets, in whole seconds from 1 to 100, how long silence
 * lasts before a stop, and passes the result in milliseconds to a callback on confirm. show stores
 * the starting duration and callback and displays the dialog. initEvent then wires the buttons and
 * the picker, which rewrites stopDuration on each change.
 */
package com.ab.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R

/**
 * 设置无声多少秒暂停的弹窗
 */
class SetNoSoundStopDurationDialog {
    private lateinit var callback: (Long) -> Unit
    private lateinit var alertDialog: AlertDialog
    /**
     * This is held in milliseconds, and show overwrites this default.
     */
    private var stopDuration: Long = 10000L

    fun show(context: Context, duration: Long, callback: (Long) -> Unit) {
        this.callback = callback
        this.stopDuration = duration
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_set_no_sound_stop_duration, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        alertDialog = builder.create()
        alertDialog.show()
        alertDialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            //设置弹窗进入退出动画效果
            lp.windowAnimations = R.style.MyDialogAnimation
            //将属性设置给窗体
            window.attributes = lp
        }
        alertDialog.setCanceledOnTouchOutside(true)
        initEvent(dialogView)
    }

    private fun initEvent(dialogView: View) {
        val confirmBtn = dialogView.findViewById<TextView>(R.id.confirmTV)
        confirmBtn.setOnClickListener {
            // If the picker was never moved, the duration given to show is returned unchanged,
            // e.g. 10500 stays 10500 rather than 10000.
            callback(stopDuration)
            alertDialog.dismiss()
        }
        val cancelBtn = dialogView.findViewById<TextView>(R.id.cancelTV)
        // Cancel dismisses without invoking the callback.
        cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        val items = ArrayList<String>()
        for (x in 1..100) {
            items.add(x.toString())
        }
        val secondNumberPicker = dialogView.findViewById<NumberPicker>(R.id.secondNumberPicker)
        secondNumberPicker.displayedValues = items.toTypedArray()
        secondNumberPicker.minValue = 1
        secondNumberPicker.maxValue = 100
        // Milliseconds become whole seconds by integer division, e.g. 10000 gives 10 and 10999
        // also gives 10.
        secondNumberPicker.value = (stopDuration / 1000L).toInt()
        secondNumberPicker.wrapSelectorWheel = true
        //secondNumberPicker禁用EditText输入框
        secondNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Each change stores seconds times 1000, e.g. picking 25 stores 25000.
        secondNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            stopDuration = newVal * 1000L
        }
    }
}
