/*
 * Shows push messages in a RecyclerView and calls the supplied click listener with the tapped
 * message. submitList diffs the incoming list against the current one by pushId and content, swaps
 * the contents of the backing list, then sends the changes to the adapter. When an ItemViewHolder
 * binds a message, it fills in the title and subtitle, picks an icon from the message type and,
 * for EXPORT_TIP, a title colour.
 */
package com.ab.main.ui.module.frameset.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.utils.log
import com.ab.main.databinding.ItemMessageBinding
import com.ab.main.ui.utils.GetStringResUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class PushMessageAdapter(private val clickListener: (PushMessageEntity) -> Unit) :
    RecyclerView.Adapter<PushMessageAdapter.IViewHolder>() {

    /**
     * The backing list for getItemCount and onBindViewHolder; submitList replaces its whole
     * contents.
     */
    private val list = CopyOnWriteArrayList<PushMessageEntity>(ArrayList<PushMessageEntity>())

    /**
     * 递交数据，同时刷新
     */
    fun submitList(newList: List<PushMessageEntity>) {
        // This names the same list object rather than a copy, so the diff must be calculated
        // before the clear below empties it.
        val oldList = list
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Two entries count as the same item when their pushId values match, so a message
                // keeps its row when its position changes.
                return oldItem.pushId == newItem.pushId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Only the content field decides whether a matched item counts as changed and gets
                // rebound.
                return oldItem.content == newItem.content
            }

        })
        list.clear()
        list.addAll(newList)
        // Changes are sent only after the list holds the new entries, so any rebind they cause
        // reads the new data.
        result.dispatchUpdatesTo(this)
    }

    abstract inner class IViewHolder(binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(vo: PushMessageEntity)
    }

    inner class ItemViewHolder(private val binding: ItemMessageBinding) :
        IViewHolder(binding) {
        override fun bind(vo: PushMessageEntity) {
            //类型为空的从数据库删除并跳过
            if (vo.type == "") {
               // Items with an empty type are deleted from the database when they are bound, and
               // their views are cleared.
               DatabaseManager.db.pushMessageDao().delete(vo)
                binding.titleTV.text = ""
                binding.subTitleTV.text = ""
                binding.itemLL.setOnClickListener(null)
                return
            }
            binding.titleTV.text = vo.title
            binding.subTitleTV.text = vo.subTitle
            binding.itemLL.setOnClickListener {
                clickListener(vo)
            }
            // The default title colour is set again on every bind because holders are recycled and
            // may still carry an EXPORT_TIP colour.
            binding.titleTV.setTextColor(
                ContextCompat.getColor(
                    CxwkApplication.instance!!,
                    R.color.color_191919
                )
            )

            //设置消息提示标记
            when (vo.type) {
                "EXPORT_TIP" -> {
                    binding.tipIconIV.setImageResource(R.drawable.img_ai_icon)
                    log("--->>>当前---" + binding.titleTV.text)

                    // A title that contains the str_default string turns red (color_ff3b2e), and
                    // any other EXPORT_TIP title turns green (color_29ae66).
                    val colorRes = if (binding.titleTV.text.contains(GetStringResUtils.get(R.string.str_default))) {
                        R.color.color_ff3b2e
                    } else {
                        R.color.color_29ae66
                    }
                    binding.titleTV.setTextColor(
                        ContextCompat.getColor(
                            binding.titleTV.context,
                        colorRes
                         )
                    )
                }
                "CUSTOMER_REPLY","CUSTOMER_QUESTION" -> binding.tipIconIV.setImageResource(R.drawable.img_inline_service)
                else -> binding.tipIconIV.setImageResource(R.drawable.img_new_message_tip)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IViewHolder {
        val binding = ItemMessageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // There is only one row type, so viewType is ignored.
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: IViewHolder,
        position: Int,
    ) {
        // The holder may delete its entry from the database while binding, but the entry stays in
        // this list until the next submitList.
        holder.bind(list[position])
    }
}
