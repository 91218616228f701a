/*
 * Binds one directory-choice row: its title, and a check icon that is only hidden (INVISIBLE), so
 * the row keeps its space. A tap packs the adapter position, item and clicked view into a ClickVo
 * for the inherited listener. Nothing is sent when no listener is set.
 */
package com.ab.main.ui.module.base.fileselector

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.Item as ChooseFileDirVo
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ClickVo

class ChooseFileDirItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var itemLL = findView<View>(R.id.itemLL)
    var titleTv = findView<TextView>(R.id.titleTv)
    var chooseIv: ImageView = findView<ImageView>(R.id.chooseIv)

    override fun bindViewHolder(any: Any) {

        val vo: ChooseFileDirVo = any as ChooseFileDirVo
        titleTv.text = vo.title
        chooseIv.visibility = if (vo.isSelected!!) View.VISIBLE else View.INVISIBLE
        itemLL.setOnClickListener { v ->
            if (listener != null) {
                val clickVo = ClickVo()
                clickVo.position = adapterPosition
                clickVo.any = vo
                clickVo.clickView = v
                listener!!.invoke(clickVo)
            }
        }
    }
}
