/*
 * Shows a full-width, bottom-anchored dialog listing fixed playback speeds. show stores the
 * callback, builds and shows the dialog, then calls initEvent to wire the labels. Tapping a speed
 * label passes its multiplier to the callback and closes the dialog, while cancel or an outside
 * touch closes it without a callback.
 */
package com.ab.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R

/**
 * Bottom dialog for picking a playback speed.
 */
class SpeedPlaySetDialog {
    /**
     * lateinit: assigned in show before initEvent adds the click listeners that dismiss it.
     */
    private lateinit var alertDialog:AlertDialog

    /**
     * lateinit: set at the start of show, so every listener added in initEvent finds it assigned.
     */
    private lateinit var callback:(speed:Float) -> Unit

    fun show(context:Context, callback:(speed:Float) -> Unit){
        this.callback = callback

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_speed_play_set,null)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        alertDialog = builder.create()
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
        // Cancel only closes the dialog and never invokes the callback.
        dialogView.findViewById<TextView>(R.id.cancelTV).setOnClickListener {
            alertDialog.dismiss()
        }

        // Each speed label passes a fixed multiplier, here 2.0, before dismissing; the five labels
        // below repeat this with 1.5, 1.25, 1.0, 0.75 and 0.5.
        dialogView.findViewById<TextView>(R.id.speed2_0TV).setOnClickListener {
            callback.invoke(2f)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.speed1_5TV).setOnClickListener {
            callback.invoke(1.5f)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.speed1_25TV).setOnClickListener {
            callback.invoke(1.25f)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.speed1_0TV).setOnClickListener {
            callback.invoke(1f)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.speed0_75TV).setOnClickListener {
            callback.invoke(0.75f)
            alertDialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.speed0_5TV).setOnClickListener {
            callback.invoke(0.5f)
            alertDialog.dismiss()
        }
    }

}
