/*
 * Binds one row of a selection list from an Int item, which GetStringResUtils turns into the row
 * text. It hides the divider on the last of count rows and reports taps through the inherited
 * listener as a ClickVo.
 */
package com.ab.main.ui.dialog.adapter

import android.view.View
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ClickVo
import com.ab.main.ui.utils.GetStringResUtils

class CommonItemSelectAdapter(itemView: View, private val count: Int) : BaseViewHolder(itemView) {
    private val lineView: View = findView(R.id.lineView)
    private val contentTV: TextView = findView(R.id.contentTV) as TextView

    override fun bindViewHolder(any: Any) {
        // Unchecked cast: an item that is not an Int throws ClassCastException.
        any as Int
        contentTV.text = GetStringResUtils.get(any)
        // The last item has no divider line
        lineView.visibility =
            if (absoluteAdapterPosition == count - 1) View.GONE else View.VISIBLE
        contentTV.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                // The position is read when the tap happens, not when the row is bound.
                position = absoluteAdapterPosition
            })
        }
    }
}
