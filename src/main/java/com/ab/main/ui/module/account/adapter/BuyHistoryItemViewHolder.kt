/*
 * Binds one purchase-history record into a list row, filling the text fields and hiding the
 * final-result and order rows when their values are empty. A row click reports the adapter
 * position and the record through the inherited listener.
 */
package com.ab.main.ui.module.account.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.view.MyTextView
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.ResultVipHistoryRecordVo
import com.ab.main.ui.utils.GetStringResUtils

class BuyHistoryItemViewHolder(private val mActivity: Activity,itemView: View): BaseViewHolder(itemView) {

    var itemLL: View = findView(R.id.itemLL)
    var titleTv = findView(R.id.titleTv) as MyTextView
    var changeContentMTv = findView(R.id.changeContentMTv) as MyTextView
    var buyTimeTv = findView(R.id.buyTimeTv) as TextView
    var finalResultTv = findView(R.id.finalResultTv) as TextView
    var sourceTv = findView(R.id.sourceTv) as TextView
    var orderTv = findView(R.id.orderTv) as TextView
    var orderLL: View =findView(R.id.orderLL)
    var finalTimeLL: View =findView(R.id.finalTimeLL)


    override fun bindViewHolder(any: Any) {

        // Throws ClassCastException if the adapter passes any other item type.
        val vo= any as ResultVipHistoryRecordVo

        // The title is the same string resource for every row, not taken from the record.
        titleTv.text=GetStringResUtils.get(R.string.str_supper_vip_title)
        changeContentMTv.text=vo.changeContent
        buyTimeTv.text=vo.time
        finalResultTv.text=vo.finalResult

        sourceTv.text=vo.sourceDesc

        // Null or empty finalResult hides the whole final-time row.
        finalTimeLL.visibility=if(TextUtils.isEmpty(vo.finalResult)){View.GONE}else{View.VISIBLE}

        orderLL.visibility=if(!TextUtils.isEmpty(vo.orderNumber)){View.VISIBLE}else{View.GONE}
        orderTv.text=vo.orderNumber

        itemLL.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives the
            // click.
            listener?.invoke(ClickVo().apply {
                this.position=absoluteAdapterPosition
                this.any=vo
            })
        }



    }
}
