/*
 * Binds one income-history row: bindViewHolder casts the item to WSResultIncomeVo, loads its icon
 * into the avatar with Glide, fills the time, income, state and content text, then colours the
 * income and state text by the record's state string. A tap on the row goes to the listener
 * inherited from BaseViewHolder as a ClickVo that carries the row position and the bound record.
 */
package com.ab.main.ui.module.account.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.glide.GlideCacheVo
import com.ab.main.base.vo.ClickVo
import com.ab.main.base.vo.WSResultIncomeVo
import com.bumptech.glide.Glide

/**
 * 收益记录详情
 */
class InvitedHistoryItemViewHolder(private val mActivity: Activity, itemView: View) : BaseViewHolder(itemView) {

    var itemLL: View = findView<View>(R.id.itemLL)
    var headIv: ImageView = findView<ImageView>(R.id.headIv)
    var contentTv: TextView = findView<TextView>(R.id.contentTv)
    /**
     * timeTv is looked up by the titleTv id, so the formatted time is written into that view.
     */
    var timeTv: TextView = findView<TextView>(R.id.titleTv)
    var incomeTv: TextView = findView<TextView>(R.id.incomeTv)
    var stateTv: TextView = findView<TextView>(R.id.stateTv)


    override fun bindViewHolder(any: Any) {
        // This smart cast covers the rest of the method; binding an item of any other type throws
        // ClassCastException here.
        any as WSResultIncomeVo
        //邀请人头像
        Glide.with(mActivity)
            .load(GlideCacheVo.load(any.icon))
            .into(headIv)
        //创建时间
        timeTv.text = DateUtil.formatTime(any.time, "yyyy年MM月dd日 HH:mm")
        //显示积分数量
        incomeTv.text = any.income
        //显示积分状态
        stateTv.text = any.stateDesc
        //显示内容
        contentTv.text = any.content

        //详情点击
        itemLL.setOnClickListener {
            // The listener is read when the row is tapped, not when it is bound, so a listener set
            // later still gets clicks; while it is null a tap does nothing.
            listener?.let {
                val vo = ClickVo()
                // adapterPosition is read at tap time, so it reflects any moves made since
                // binding.
                vo.position = adapterPosition
                vo.any = any
                it.invoke(vo)
            }
        }

        //数量根据不同的类型进行显示颜色区分
        when (any.state) {
            //支出
            "TYPE_WITHDRAWING" -> {
                //积分
                incomeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333))
                //状态
                stateTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ba5353))
            }
            //提现（绿色,已提现-灰色）
            "WITHDRAW" -> {
                //积分
                incomeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_22ab38))
                //状态
                stateTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
            }
            //收益
            "PROFIT" -> {
                //积分
                incomeTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_f2b11a))
                //状态
                stateTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999))
            }

        }


    }


}
