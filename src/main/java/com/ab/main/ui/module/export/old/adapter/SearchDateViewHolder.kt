/*
 * Binds one day entry of a date list to a checkbox and a "today" label, and reports taps through
 * the base holder's listener.
 */
package com.ab.main.ui.module.export.old.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ChatRecordDateDayVo
import com.ab.main.base.vo.ClickVo

class SearchDateViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var dateCheckBox: CheckBox = findView(R.id.dataCheckBox)
    var todayTv: TextView = findView(R.id.todayTv)

    override fun bindViewHolder(any: Any) {
        val vo = any as ChatRecordDateDayVo
        dateCheckBox.text = vo.day
        dateCheckBox.isEnabled = vo.enable
        dateCheckBox.isChecked = vo.checked
        // INVISIBLE rather than GONE keeps the label's space in the layout when the day is not
        // today.
        todayTv.visibility = if (vo.nowDay) View.VISIBLE else View.INVISIBLE
        if (vo.nowDay && dateCheckBox.isChecked) {
            dateCheckBox.isChecked = true
        }
        // The click payload is only the entry's offset, not the whole vo.
        dateCheckBox.setOnClickListener {
            listener?.invoke(ClickVo().also { it1 ->
                it1.any = vo.offset
            })
        }
    }
}
