/*
 * Binds one user help entry: it shows the entry's title and, on tap, passes its position and data
 * to the holder's listener.
 */
package com.ab.main.ui.module.set.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.WSResultInstructionVo

/**
 * 用户帮助数据展示
 */
class UserHelpItemViewHolder(private val mActivity: Activity, itemView: View) : BaseViewHolder(itemView) {

    var itemLL: View = findView(R.id.itemLL)
    var titleTV: TextView = findView(R.id.titleTV)

    override fun bindViewHolder(any: Any) {
        val data = any as WSResultInstructionVo

        titleTV.text = data.title

        // The position is read at click time, not bind time, so it follows later moves of the
        // item. When no listener is set, taps do nothing.
        itemLL.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                this.position = absoluteAdapterPosition
                this.any = data
            })
        }
    }

}
