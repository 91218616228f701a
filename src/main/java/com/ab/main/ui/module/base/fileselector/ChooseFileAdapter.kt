/*
 * Shows folder and file rows in a RecyclerView and reports taps to a ClickEvent. submitList
 * compares the incoming rows with the held copy by path and selection flag, swaps in the new rows,
 * then dispatches only the resulting changes. Each bound row sets its own listeners. A folder row
 * reports an item click. A file row flips its check view, copies the new state into its
 * CommonFileVo and reports a select click. So selection lives in both the view state and the row
 * object.
 */
package com.ab.main.ui.module.base.fileselector

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.AudioFileUtils
import com.ab.main.R
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.vo.CommonFileVo
import com.ab.main.databinding.ItemFileSelectorBinding
import com.ab.main.ui.utils.IconTransferUtil
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class ChooseFileAdapter (private val itemClickEvent : ClickEvent) : RecyclerView.Adapter<ChooseFileAdapter.FileSelectorItemViewHolder>() {
    /**
     * Rows currently shown; submitList replaces the whole contents, and every other method only
     * reads it.
     */
    private val list = CopyOnWriteArrayList<CommonFileVo>()

    fun submitList(newList: List<CommonFileVo>) {
        val diffUtil = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return list.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows with equal paths count as the same item, so a file that changes position is
                // dispatched as a move rather than a removal plus an insertion.
                return list[oldItemPosition].path == newList[newItemPosition].path
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Only the selection flag is compared, so a row whose name, size or time changed
                // under the same path and flag is not rebound.
                return list[oldItemPosition].isSelected == newList[newItemPosition].isSelected
            }
        }

        // The diff must run before the list is replaced, because the callback reads the old rows
        // from list; clearing first would make the old size 0.
        val diff = DiffUtil.calculateDiff(diffUtil)
        list.clear()
        list.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileSelectorItemViewHolder {
        val binding = ItemFileSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileSelectorItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FileSelectorItemViewHolder, position: Int) {
        holder.bind(list[position])
    }


    inner class FileSelectorItemViewHolder(private val binding: ItemFileSelectorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vo: CommonFileVo) {
            binding.apply {
                checkIv.isSelected = vo.isSelected
                nameTv.text = vo.fileName
                if (vo.isDirectory) {
                    betweenLineView.visibility = View.GONE
                    checkIv.visibility = View.GONE
                    formatIv.setImageResource(R.drawable.img_format_folder)
                    detailTv.text = " " + DateUtil.formatTimeForFile(vo.createTime)
                } else {
                    betweenLineView.visibility = View.VISIBLE
                    checkIv.visibility = View.VISIBLE
                    formatIv.setImageResource(IconTransferUtil.transformFileIcon(vo.fileFormat))
                    val ext = FileUtils.getExtension(vo.path)
                    // If getExtension returns "mp3", the prefix is "MP3  |  "; an empty extension
                    // gives no prefix.
                    val extStr = if (TextUtils.isEmpty(ext)) "" else "$ext  |  ".uppercase(Locale.getDefault())
                    detailTv.text = extStr + DateUtil.formatTimeForFile(vo.createTime) + "  |  " + AudioFileUtils.formatFileSize(vo.size)
                }
                // Directories open on tap; files toggle their selection
                rootView.setOnClickListener {
                    if (vo.isDirectory) {
                        // The position is read at click time, so it reflects moves since binding;
                        // it can be RecyclerView.NO_POSITION while the row is being removed.
                        itemClickEvent.onClickAdapterItem(absoluteAdapterPosition , vo)
                    } else {
                        // Routing through the check view's click keeps the toggle and its report
                        // in one listener.
                        checkIv.performClick()
                    }
                }
                checkIv.setOnClickListener { view ->
                    view.isSelected = !view.isSelected
                    // This writes into the same object held in list, so the held row already
                    // carries the new flag.
                    vo.isSelected = view.isSelected
                    itemClickEvent.onClickAdapterSelect(absoluteAdapterPosition , vo)
                }
            }
        }

    }

    interface ClickEvent {
        fun onClickAdapterItem(position : Int , vo: CommonFileVo)

        fun onClickAdapterSelect(position : Int , vo: CommonFileVo)
    }

}
