/*
 * RecyclerView that toggles the checkbox with id checkbox on each row the finger drags across in
 * an edge band, instead of scrolling; itemView remembers the last toggled row, so a row is toggled
 * only once while the finger stays on it.
 */
package com.ab.main.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.core.DisplayUtils
import com.ab.main.R

class ScrollSelectRecycleView : RecyclerView {

    private var itemView: View? = null
    var isTouchleft = true
    /**
     * With the default 0 neither band has width, so moves inside the view scroll as usual.
     */
    var touchWidth = 0f

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_MOVE) {
            // Drags in the left band, only while isTouchleft is set, or in the right band of
            // touchWidth, converted by DisplayUtils.dpToPx, select rows instead of scrolling.
            if (isTouchleft && e.x < DisplayUtils.dpToPx(context, touchWidth) || e.x > measuredWidth - DisplayUtils.dpToPx(context, touchWidth)) {
                if (itemView == null || itemView != findChildViewUnder(e.x, e.y)) {
                    val item = findChildViewUnder(e.x, e.y)
                    // Rows without that checkbox are skipped and not remembered.
                    if (item != null && item.findViewById<CheckBox?>(R.id.checkbox) != null) {
                        val checkBox = item.findViewById<CheckBox>(R.id.checkbox)
                        checkBox?.let {
                            it.isChecked = !it.isChecked
                        }
                        itemView = item
                    }
                }
                // Returning false without calling super keeps the list from scrolling on these
                // moves.
                return false
            }
        }
        // Down, up and moves outside the bands get normal handling.
        return super.onTouchEvent(e)
    }
}
