/*
 * Keeps one click, one long-click and one drag callback for the whole list and copies them onto
 * each holder as it binds. Subclasses must call super.onBindViewHolder for this to happen. A new
 * setter call reaches holders that are already bound only when they are bound again.
 */
package com.ab.main.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ab.main.base.vo.ClickVo

abstract class BaseRecycleViewAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private var listener: ((ClickVo) -> Unit)? = null
    private var longClickListener: ((ClickVo) -> Unit)? = null
    private var dragListener: ((RecyclerView.ViewHolder) -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.listener = listener
        holder.longClickListener = longClickListener
        holder.dragListener = dragListener
    }

    fun setItemClickListener(listener: (ClickVo) -> Unit) {
        this.listener = listener
    }

    fun setItemLongClickListener(listener: (ClickVo) -> Unit) {
        this.longClickListener = listener
    }

    fun setOnStartDragListener(listener: (RecyclerView.ViewHolder) -> Unit) {
        this.dragListener = listener
    }
}
