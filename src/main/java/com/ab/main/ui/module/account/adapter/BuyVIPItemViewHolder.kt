/*
 * Binds one product into a selectable price card: the sale price, an optional sale label and the
 * struck-through original price. Selection state comes from the product, and a click reports the
 * position and the product through the inherited listener.
 */
package com.ab.main.ui.module.account.adapter

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.ResultProductVo

class BuyVIPItemViewHolder(private val mActivity: Activity,itemView: View): BaseViewHolder(itemView) {

    var nameTv = findView(R.id.nameTv) as TextView
    var descTv = findView(R.id.descTv) as TextView
    var saleTv = findView(R.id.saleTv) as TextView
    var priceTv = findView(R.id.priceTv) as TextView
    var saleStrTv = findView(R.id.saleStrTv) as TextView


    override fun bindViewHolder(any: Any) {

        val vo= any as ResultProductVo

        nameTv.text=vo.productName
        descTv.text=vo.productDesc

        // Removes trailing zeros without scientific notation, so 19.90 shows as 19.9 and 30.00 as
        // 30 rather than 3E+1.
        saleTv.text=vo.priceSale.stripTrailingZeros().toPlainString()
        // INVISIBLE keeps the label's space, so cards with and without a sale label keep the same
        // layout.
        if(TextUtils.isEmpty(vo.saleDesc)){saleStrTv.visibility= View.INVISIBLE}else{
            saleStrTv.visibility=View.VISIBLE
            saleStrTv.text=vo.saleDesc
        }

        priceTv.text = "原价:${vo.price.stripTrailingZeros().toPlainString()}"
        // Assigning the flags replaces any flags the paint already had with strike-through alone.
        priceTv.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG

        // Mirrors vo.isSelect onto the root view's selected state.
        rootView.isSelected=vo.isSelect

        rootView.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                this.position=adapterPosition
                this.any=vo
            })
        }
    }
}
