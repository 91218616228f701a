/*
 * Serves a fixed list with one holder factory for every row and ignores viewType. Null entries
 * count as rows but are not bound, so they keep what the recycled holder showed before.
 */
package com.ab.main.base.adapter

import android.view.ViewGroup

class CommonItemAdapter constructor(val list: List<Any?>, private val viewHolder: (ViewGroup) -> BaseViewHolder) : BaseRecycleViewAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return viewHolder.invoke(parent)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val obj = list[position]
        if (obj != null) {
            holder.bindViewHolder(obj)
        }
    }
}
