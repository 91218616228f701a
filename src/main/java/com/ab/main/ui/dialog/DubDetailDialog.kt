/*
 * Shows two bottom-anchored choice dialogs for a dub item, each inflated from its own layout, that
 * report the tapped action to the caller as an integer code. Both methods run in the same order:
 * inflate, build the AlertDialog, fill in the name and formatted time, wire the button clicks,
 * show, then restyle the window. Each action button calls the listener first and then dismisses,
 * so the listener runs while the dialog is still open. Closing by the cancel button, an outside
 * touch or the back key never calls the listener, so callers only ever receive codes 1 and 2.
 */
package com.ab.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.utils.SongTimeFormatUtil
import com.ab.main.base.vo.ResultDubVo

class DubDetailDialog {
    /**
     * Code 1 comes from changeTv and code 2 from cutTv. The title, name and duration are only
     * displayed.
     */
    fun showAudioDetail(
        context: Context,
        title: String,
        name: String,
        duration: Int,
        listener: (Int) -> Unit,
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_dub_detail, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        // The dialog is created before the click handlers so that each lambda can capture it and
        // dismiss it.
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.titleTv).text = title
        view.findViewById<TextView>(R.id.fileNameTv).text = name
        view.findViewById<TextView>(R.id.timeTv).text =
            SongTimeFormatUtil.milliSecs2SongTime(duration)

        view.findViewById<TextView>(R.id.changeTv).setOnClickListener {
            listener(1)
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.cutTv).setOnClickListener {
            listener(2)
            dialog.dismiss()
        }

        // This button only closes the dialog and sends no code.
        view.findViewById<TextView>(R.id.cancelTv).setOnClickListener {

            dialog.dismiss()
        }


        // Window attributes are changed only after show(). If window is null, the dialog keeps its
        // default size and placement.
        dialog.show()
        val win = dialog.window
        if (win != null) {
            // A transparent window background leaves only the inflated layout visible.
            // MATCH_PARENT width with BOTTOM gravity pins the layout full-width to the bottom edge
            // of the screen.
            win.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = com.ab.main.R.style.MyDialogAnimation
            win.attributes = lp
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Works like showAudioDetail but has no cancel button: completeTv sends 1 and cutTv sends 2,
     * and the name and duration are read from playingVo.
     */
    fun showCutTip(
        context: Context,
        playingVo: ResultDubVo,

        listener: (Int) -> Unit,
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_dub_cut_detail, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        val dialog = builder.create()

        view.findViewById<TextView>(R.id.fileNameTv).text =
            playingVo.name
        view.findViewById<TextView>(R.id.timeTv).text =
            SongTimeFormatUtil.milliSecs2SongTime(playingVo.duration)

        view.findViewById<TextView>(R.id.completeTv).setOnClickListener {
            listener(1)
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.cutTv).setOnClickListener {
            listener(2)
            dialog.dismiss()
        }


        dialog.show()
        val win = dialog.window
        if (win != null) {
            win.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = com.ab.main.R.style.MyDialogAnimation
            win.attributes = lp
        }
        // An outside touch dismisses without sending a code. Apart from the back key, it is the
        // only way to close this dialog without making a choice.
        dialog.setCanceledOnTouchOutside(true)
    }
}
