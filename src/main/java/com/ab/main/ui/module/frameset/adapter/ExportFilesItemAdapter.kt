/*
 * Shows exported audio files in a RecyclerView that has a normal mode and a multi-select mode.
 * submitList diffs the held list against the new one and then replaces it, so rows rebind only
 * when the id matches but size, path, time, index or either selection flag differs. Row input goes
 * back through three constructor lambdas: a plain tap passes the file, a long press passes the
 * position, and the choose control passes the position with its new checked state. In select mode,
 * a tap on the row is routed to the choose control.
 */
package com.ab.main.ui.module.frameset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.AudioFileUtils
import com.ab.main.R
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.log
import com.ab.main.databinding.ItemExportFileBinding
import com.ab.main.ui.bean.vo.ExportFileVo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class ExportFilesItemAdapter(
    private val itemClickEvent: (ExportFileVo) -> Unit,
    private val itemLongClickEvent: (Int) -> Unit,
    private val itemChooseClickEvent: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<ExportFilesItemAdapter.IExportFileItemViewHolder>() {

    /**
     * Holds the adapter's own copy of the items; submitList copies the caller's entries into it
     * rather than keeping the caller's list.
     */
    private val list = CopyOnWriteArrayList<ExportFileVo>()

    fun submitList(newList: List<ExportFileVo>) {
        // oldList is the same object as list, not a snapshot; this works only because
        // calculateDiff finishes completely before list.clear() below.
        val oldList = list
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (oldList[oldItemPosition].size == newList[newItemPosition].size
                        && oldList[oldItemPosition].path == newList[newItemPosition].path
                        && oldList[oldItemPosition].createTime == newList[newItemPosition].createTime
                        && oldList[oldItemPosition].index == newList[newItemPosition].index
                        && oldList[oldItemPosition].isSelectState == newList[newItemPosition].isSelectState
                        && oldList[oldItemPosition].isCheck == newList[newItemPosition].isCheck)
            }
        })
        // Data is swapped before dispatchUpdatesTo because the dispatched notifications make
        // RecyclerView read getItemCount and bind from list.
        list.clear()
        list.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IExportFileItemViewHolder {
        return ExportFileItemViewHolder(ItemExportFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: IExportFileItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    abstract inner class IExportFileItemViewHolder(binding: ItemExportFileBinding) : RecyclerView.ViewHolder(binding.rootView) {

        abstract fun bind(vo: ExportFileVo)
    }

    inner class ExportFileItemViewHolder(private val binding: ItemExportFileBinding) : IExportFileItemViewHolder(binding) {

        /**
         * Every bind sets each view for both values of each flag, because holders are reused
         * across rows.
         */
        override fun bind(vo: ExportFileVo) {
            initEvent(vo)
            binding.formatIv.setImageResource(R.drawable.img_format_audio)
            binding.selectRl.visibility = if (vo.isSelectState) View.VISIBLE else View.GONE
            binding.rightSpaceView.visibility = if (vo.isSelectState) View.GONE else View.VISIBLE
            binding.selectIndexTv.visibility = if (vo.isCheck) View.VISIBLE else View.GONE
            binding.selectIndexTv.text = vo.index.toString()
            log("==>>当前位置$absoluteAdapterPosition-->>${vo.isCheck}---isSelectState=${vo.isSelectState}")
            binding.chooseIv.isSelected = vo.isCheck
            binding.selectLL.isSelected = vo.isCheck

            binding.nameTv.text = File(vo.path).name
            binding.detailTv.text = binding.detailTv.context.getString(
                R.string.str_file_detail_info,
                DateUtil.formatTimeForFile(vo.createTime),
                AudioFileUtils.formatFileSize(vo.size)
            )
            // The new badge lasts one hour: 60*60*1000 = 3,600,000 ms since createTime.
            binding.newTipTv.visibility = if (System.currentTimeMillis() - vo.createTime < 60 * 60 * 1000) View.VISIBLE else View.GONE
        }

        private fun initEvent(vo: ExportFileVo) {
            binding.chooseIv.setOnClickListener {
                // Flips only the view's selected state and reports it; vo.isCheck is not changed
                // here, so the index number and row highlight update only when a new list is
                // submitted.
                binding.chooseIv.isSelected = !binding.chooseIv.isSelected
                itemChooseClickEvent(absoluteAdapterPosition, binding.chooseIv.isSelected)
            }

            binding.selectLL.setOnClickListener {
                // In select mode a row tap toggles the checkbox through performClick, which runs
                // the listener above.
                if (vo.isSelectState) {
                    binding.chooseIv.performClick()
                } else {
                    itemClickEvent(vo)
                }
            }
            binding.selectLL.setOnLongClickListener {
                itemLongClickEvent(absoluteAdapterPosition)
                // Returning true consumes the long press so no click follows it.
                true
            }
        }
    }
}
