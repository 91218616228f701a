/*
 * Binds one AccountVo to an account row, showing its name, a formatted voice count and a check
 * mark, and reports taps on the row and on its edit button through the holder's listener.
 */
package com.ab.main.ui.module.export.old.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.AccountVo
import com.ab.main.base.vo.ClickVo

class AccountItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var itemLL: View = findView(R.id.itemLL)
    var titleTv: TextView = findView(R.id.titleTv)
    var countTv: TextView = findView(R.id.countTv)
    var chooseIv: ImageView = findView(R.id.chooseIv)
    var editTv: View = findView(R.id.editTv)

    override fun bindViewHolder(any: Any) {
        val vo: AccountVo = any as AccountVo
        titleTv.text = vo.nikeName
        countTv.text = countTv.context.getString(R.string.str_account_voice_count, vo.count)
        // INVISIBLE rather than GONE keeps the check mark's space, so rows do not shift when the
        // selection changes.
        chooseIv.visibility = if (vo.checked) View.VISIBLE else View.INVISIBLE
        itemLL.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                this.position = adapterPosition
                this.any = vo
                this.clickView = it
            })
        }
        // Sends the same ClickVo fields as the row tap, so the receiver tells the two taps apart
        // only by clickView.
        editTv.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                this.position = adapterPosition
                this.clickView = it
                this.any = vo
            })
        }
    }


}
