/*
 * Binds a File into a list row that shows its name and its one-based position, and passes two
 * kinds of input to the base holder's callbacks. A tap on the delete icon sends the current
 * position and the tapped view to listener. A press on the handle sends this holder to
 * dragListener. Both listeners are set again on every bind.
 */
package com.ab.main.ui.module.audio.adapter

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.vo.ClickVo
import java.io.File

class AudioJoinItemViewHolder(private val mActivity:Activity, itemView:View) :
    BaseViewHolder(itemView) {
    var indexTV:TextView = findView(R.id.indexTV) as TextView
    var nameTv:TextView = findView(R.id.nameTv) as TextView
    var deleteIv:ImageView = findView(R.id.deleteIv) as ImageView
    var touchIv:ImageView = findView(R.id.touchIv) as ImageView
    var lineView:View = findView(R.id.lineView)
    override fun bindViewHolder(any:Any) {
        any as File
        nameTv.text = any.name
        // absoluteAdapterPosition is zero-based, so the first row shows "1".
        indexTV.text = (absoluteAdapterPosition + 1).toString()
        initClickEvent()
    }

    private fun initClickEvent() {
        deleteIv.setOnClickListener {
            listener?.let { it1 ->
                val clickVo = ClickVo()
                // The position is read when the click happens, not when the row is bound, so it
                // reflects any moves since binding.
                clickVo.position = absoluteAdapterPosition
                clickVo.clickView = it
                it1(clickVo)
            }
        }
        // Pressing the handle starts a drag of this item
        touchIv.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                dragListener?.let { it1 -> it1(this@AudioJoinItemViewHolder) }
            }
            // Returning false leaves the touch unconsumed, so the event still reaches other
            // handlers.
            false
        }
    }

}
