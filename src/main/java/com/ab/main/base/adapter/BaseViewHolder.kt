/*
 * Gives holders slots for the callbacks the adapter fills in, plus a typed view lookup. Every item
 * layout needs a view with id rootView, which is looked up during construction.
 */
package com.ab.main.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.vo.ClickVo

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var listener: ((ClickVo) -> Unit)? = null
    var longClickListener: ((ClickVo) -> Unit)? = null
    var dragListener: ((RecyclerView.ViewHolder) -> Unit)? = null
    var rootView: View = findView(R.id.rootView)

    abstract fun bindViewHolder(any: Any)

    fun <T : View> findView(viewId: Int): T {
        val view: View = itemView.findViewById(viewId)
        // The cast is unchecked, so a wrong type fails where the caller uses the result.
        return view as T
    }
}
