/*
 * Binds one ChatRecordDateVo entry: dateTv shows its mouthTitle, and a seven-column grid lists
 * that entry's inner items as date cells. Each cell click is forwarded unchanged to this holder's
 * listener.
 */
package com.ab.main.ui.module.export.old.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.vo.ChatRecordDateVo

class SearchDateParentViewHolder(
    private val list: ArrayList<ChatRecordDateVo>,
    private val mActivity: Activity,
    itemView: View
) : BaseViewHolder(itemView) {

    var recyclerView: RecyclerView = findView(R.id.recyclerView)
    var dateTv: TextView = findView(R.id.dateTv)
    var spaceView: View = findView(R.id.spaceView)
    override fun bindViewHolder(any: Any) {
        // The layout manager and the nested adapter are created anew on every bind, so a recycled
        // holder never keeps the cells of another entry.
        recyclerView.layoutManager = GridLayoutManager(mActivity, 7)
        val adapter = CommonItemAdapter(
            list[adapterPosition].list as ArrayList<*>,
            { v: ViewGroup ->
                val itemView = mActivity.layoutInflater
                    .inflate(R.layout.item_chat_record_date, v, false)
                SearchDateViewHolder(itemView)
            })
        adapter.setItemClickListener {
            listener?.invoke(it)
        }
        recyclerView.adapter = adapter
        dateTv.text = list[adapterPosition].mouthTitle
        // Only the last entry shows spaceView; for example, in a 12-entry list only index 11 shows
        // it.
        spaceView.visibility = if (adapterPosition == list.size - 1) View.VISIBLE else View.GONE
    }
}
