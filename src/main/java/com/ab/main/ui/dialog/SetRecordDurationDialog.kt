/*
 * Shows a full-width dialog anchored to the bottom of the screen, where a duration is chosen on
 * three wheel pickers for hours, minutes and seconds, starting from an "HH:MM:SS" string. show
 * stores the callback and the starting string, builds and shows the dialog, then calls initEvent.
 * initEvent parses the string, seeds the shared countDown array and countDownTime, and wires the
 * pickers. Each picker change writes its slot in countDown and calls changeTime, which recomputes
 * the millisecond total and the zero-padded text together. Confirm passes both values to the
 * callback, while cancel or an outside touch closes the dialog without calling it.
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
import com.ab.main.base.utils.log

/**
 * Bottom dialog for picking a record duration (hours, minutes, seconds).
 */
class SetRecordDurationDialog {

    /**
     * Text form of the selection that goes to the callback. show replaces it with the caller's
     * string and changeTime rebuilds it, so if no picker moves, the callback gets the caller's
     * string exactly as passed in.
     */
    private var recordDuration:String = "00:00:00"
    /**
     * Milliseconds for the current selection; set from the initial duration in initEvent and
     * updated whenever a picker changes.
     */
    private var countDownTime:Long = 0

    /**
     * Hour, minute and second of the current selection at indexes 0, 1 and 2, which changeTime
     * reads together.
     */
    private val countDown:Array<Int> = arrayOf(0, 0 , 0)

    private lateinit var alertDialog:AlertDialog

    private lateinit var callback:(duration:String, time:Long) -> Unit

    /**
     * Assigns callback and alertDialog before initEvent registers listeners that read them;
     * recordDuration must hold three colon-separated integer fields.
     */
    fun show(context:Context, recordDuration:String, callback:(String,Long) -> Unit){
        this.callback = callback
        this.recordDuration = recordDuration

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_record_duration,null)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        alertDialog = builder.create()
        // The window's attributes are edited after show() and written back through w.attributes,
        // so the width, gravity and animation are applied.
        alertDialog.show()
        alertDialog.window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            val p = w.attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.gravity = Gravity.BOTTOM
            p.windowAnimations = R.style.MyDialogAnimation
            w.attributes = p
        }
        alertDialog.setCanceledOnTouchOutside(true)
        initEvent(dialogView)
    }

    private fun initEvent(dialogView: View){
        dialogView.findViewById<TextView>(R.id.confirmTV).setOnClickListener {
            callback.invoke(recordDuration, countDownTime)
            alertDialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.cancelTV).setOnClickListener {
            alertDialog.dismiss()
        }

        // "01:30:05" splits into 1, 30 and 5. With fewer than three fields, time[2] throws, and a
        // non-numeric field makes toInt throw.
        val time = recordDuration.split(":")
        val hourIndex = time[0].toInt()
        val minuteIndex = time[1].toInt()
        val secondIndex = time[2].toInt()
        // Keep the current selection so changing one picker doesn't reset the others
        countDown[0] = hourIndex
        countDown[1] = minuteIndex
        countDown[2] = secondIndex
        // For 1, 30 and 5 this gives 3,600,000 + 1,800,000 + 5,000 = 5,405,000 ms; the L suffix
        // makes each product a Long.
        countDownTime = hourIndex*60*60*1000L + minuteIndex*60*1000L + secondIndex*1000L

        val hourNumberPickData = mutableListOf<String>()
        // Hours offered run from 0 to 6; maxValue is size - 1, so the displayedValues count
        // matches the picker range.
        for (i in 0..6) hourNumberPickData.add(i.toString())
        val hourNumberPicker = dialogView.findViewById<NumberPicker>(R.id.hourNumberPicker)
        hourNumberPicker.apply {
            displayedValues = hourNumberPickData.toTypedArray()
            minValue = 0
            maxValue = hourNumberPickData.size - 1
            value = hourIndex
            wrapSelectorWheel = true
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // a value is chosen only by scrolling.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // newVal is the picker index, which equals the hour because the labels start at "0".
            setOnValueChangedListener { _, _, newVal ->
                run {
                    countDown[0] = newVal
                    changeTime()
                }
            }
        }

        val minuteNumberPickData = mutableListOf<String>()
        // Minutes run from 0 to 59 and follow the same index-equals-value pattern as hours.
        for (i in 0..59) minuteNumberPickData.add(i.toString())
        val minuteNumberPicker = dialogView.findViewById<NumberPicker>(R.id.minuteNumberPicker)
        minuteNumberPicker.apply {
            displayedValues = minuteNumberPickData.toTypedArray()
            minValue = 0
            maxValue = minuteNumberPickData.size - 1
            value = minuteIndex
            wrapSelectorWheel = true
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener { _, _, newVal ->
                run {
                    countDown[1] = newVal
                    changeTime()
                }
            }
        }

        val secondNumberPickData = mutableListOf<String>()
        // Seconds also run from 0 to 59, and each change goes through changeTime like the other
        // pickers.
        for (i in 0..59) secondNumberPickData.add(i.toString())
        val secondNumberPicker = dialogView.findViewById<NumberPicker>(R.id.secondNumberPicker)
        secondNumberPicker.apply {
            displayedValues = secondNumberPickData.toTypedArray()
            minValue = 0
            maxValue = secondNumberPickData.size - 1
            value = secondIndex
            wrapSelectorWheel = true
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener { _, _, newVal ->
                run {
                    countDown[2] = newVal
                    changeTime()
                }
            }
        }
    }

    private fun changeTime(){
        // After picking 2 h, 5 min and 0 s, countDownTime becomes 7,500,000 and the lines below
        // build "02:05:00".
        countDownTime = countDown[0]*60*60*1000L + countDown[1]*60* 1000L + countDown[2]*1000L
        "-->>${countDown[0]}-${countDown[1]}-----${countDownTime}".log()
        // Values below 10 get a leading zero, so each field has two digits, while the picker
        // labels themselves stay unpadded.
        recordDuration = if(countDown[0] < 10) "0${countDown[0]}" else "${countDown[0]}"
        recordDuration += ":"
        recordDuration += if(countDown[1] < 10) "0${countDown[1]}" else "${countDown[1]}"
        recordDuration += ":"
        recordDuration += if(countDown[2] < 10) "0${countDown[2]}" else "${countDown[2]}"
    }


}
