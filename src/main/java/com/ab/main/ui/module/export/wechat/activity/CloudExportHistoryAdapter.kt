/*
 * Shows cloud export records in a RecyclerView and updates rows by diffing each new list against
 * the adapter's own copy. submitList computes the diff, swaps the backing list and dispatches the
 * changes. onBindViewHolder then reads rows from that copy. Each view holder gets the download and
 * error-tip callbacks passed to the adapter.
 */
package com.ab.main.ui.module.export.wechat.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ab.main.base.vo.CloudExportItemVo
import com.ab.main.databinding.ItemCloudExportBinding
import com.ab.main.ui.module.export.wechat.adapter.CloudExportItemViewHolder

import java.util.concurrent.CopyOnWriteArrayList

class CloudExportHistoryAdapter(
    private val downloadClickEvent: (position: Int, vo: CloudExportItemVo) -> Unit,
    private val errorTipClickEvent: (vo: CloudExportItemVo) -> Unit,
) : RecyclerView.Adapter<CloudExportItemViewHolder>() {

    /**
     * Backing copy of the shown rows; only submitList replaces its contents, and getItemCount and
     * onBindViewHolder read from it.
     */
    private val list = CopyOnWriteArrayList<CloudExportItemVo>()

    fun submitList(newList: List<CloudExportItemVo>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return list.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            // Rows are matched by taskId, so a record with the same taskId but changed fields is
            // treated as an update, not a remove plus insert.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                list[oldItemPosition].taskId == newList[newItemPosition].taskId

            // Only taskType, tipContent and tipTitle are compared, so a change in any other field
            // does not rebind the row.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                list[oldItemPosition].taskType == newList[newItemPosition].taskType
                        && list[oldItemPosition].tipContent == newList[newItemPosition].tipContent
                        && list[oldItemPosition].tipTitle == newList[newItemPosition].tipTitle
        }

        // The diff must run before the list is cleared, because the callback reads the field list
        // as the old list.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        list.clear()
        list.addAll(newList)
        // Dispatched only after the list holds the new items, so item counts match what the diff
        // reports.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CloudExportItemViewHolder {
        val binding = ItemCloudExportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CloudExportItemViewHolder(binding, downloadClickEvent, errorTipClickEvent)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CloudExportItemViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
