/*
 * Shows one customer message as a list row with its sender id, content and formatted update time,
 * and reports taps to the listener as a ClickVo holding the row's position and entity.
 */
package com.ab.main.ui.module.customer.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.entity.CustomerServerMessageEntity
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.vo.ClickVo

class CustomerUserItemViewHolder(private val mActivity: Activity, itemView: View, private val list: ArrayList<CustomerServerMessageEntity>) : BaseViewHolder(itemView){

    var userIdTv = findView(R.id.userIdTv) as TextView
    var contentTv = findView(R.id.contentTv) as TextView
    var timeTv = findView(R.id.timeTv) as TextView

    override fun bindViewHolder(any: Any) {
        // Throws ClassCastException if the adapter binds any other type.
        any as CustomerServerMessageEntity

        userIdTv.text = any.sendUserId
        contentTv.text = any.messageContent
        timeTv.text = DateUtil.formatTimeForFile(any.updateTime)

        // Each bind replaces the listener, so a recycled row reports its current entity.
        rootView.setOnClickListener {
            // A local copy lets the null check and the call use the same value.
            val clickListener = listener
            if (clickListener != null) {
                val vo = ClickVo()
                // Read when tapped, so it reflects moves made after binding.
                vo.position = absoluteAdapterPosition
                vo.any = any
                clickListener.invoke(vo)
            }
        }
    }

}
