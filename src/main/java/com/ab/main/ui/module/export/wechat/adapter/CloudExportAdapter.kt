/*
 * Feeds a RecyclerView with one header card followed by export task rows, all drawn from the same
 * list. Each element is handed to its holder's bindViewHolder.
 */
package com.ab.main.ui.module.export.wechat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ab.main.base.adapter.BaseRecycleViewAdapter
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.databinding.ItemCloudExportBinding
import com.ab.main.databinding.ItemCloudExportHeadBinding

class CloudExportAdapter(private val activity: Activity, val list: List<*>) : BaseRecycleViewAdapter() {

    /**
     * The type depends only on position, so list[0] always goes to the header holder, whatever
     * that element is.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = if (viewType == 0) {
            val binding =
                ItemCloudExportHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CloudExportHeadViewHolder(activity, binding)
        } else {
            val binding =
                ItemCloudExportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The row holder finds its own views by id under the root, so only the root is passed
            // on.
            CloudExportItemOldViewHolder(activity, binding.root)
        }
        return holder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val any = list[position]
        // Null elements are skipped, so a recycled holder keeps whatever it showed before.
        any?.let { holder.bindViewHolder(it) }
    }
}
