/*
 * Shows a chat as a RecyclerView list, placing messages whose sender id matches the logged-in user
 * on the right with that user's icon, and all others on the left with a fixed icon. Callers pass
 * whole lists to submitList, which diffs them against the held list by chatId and messageContent
 * and then replaces its contents in place. getItemViewType picks the side, onCreateViewHolder
 * inflates the matching layout, and each holder's bind fills the text, the avatar and an optional
 * time stamp that depends on the previous entry's createTime.
 */
package com.ab.main.ui.module.customer.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.getDp
import com.ab.main.databinding.ItemCustomerChatLeftBinding
import com.ab.main.databinding.ItemCustomerChatRightBinding
import com.ab.main.ui.bean.vo.CustomerChatMsgVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.UserInfoUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.CopyOnWriteArrayList

class CustomerChatAdapter : RecyclerView.Adapter<CustomerChatAdapter.BaseViewHolder>() {
    /**
     * Replaced wholesale by submitList; binding, view-type lookup and the time check on the
     * previous entry all read it.
     */
    private val list = CopyOnWriteArrayList<CustomerChatMsgVo>()

    fun submitList(newList: List<CustomerChatMsgVo>) {
        // oldList is the same object as list, not a snapshot, so the diff must be fully computed
        // before list is cleared below; clearing first would diff the new list against itself.
        val oldList = list
        val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldIndex: Int, newIndex: Int) =
                newList[newIndex].chatId == oldList[oldIndex].chatId

            // Only messageContent is compared, so an item whose chatId stays the same and whose
            // other fields change gets no rebind.
            override fun areContentsTheSame(oldIndex: Int, newIndex: Int) =
                newList[newIndex].messageContent == oldList[oldIndex].messageContent
        })
        list.clear()
        list.addAll(newList)
        // Dispatched only after list holds the new data, because the resulting binds read list.
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType != CommonContent.CustomerFromType.CUSTOMER) {
            LeftViewHolder(
                ItemCustomerChatLeftBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            RightViewHolder(
                ItemCustomerChatRightBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Checked against the logged-in user's id on every call, so only messages with a matching
        // sender land on the right.
        return if (list[position].sendUserId == UserInfoUtil.getUserInfo().userId) {
            CommonContent.CustomerFromType.CUSTOMER
        } else {
            CommonContent.CustomerFromType.SERVICE
        }
    }

    // Time is shown for the first message and when at least a minute has passed since the previous one
    private fun isNeedShowTime(time: Long, position: Int): Boolean {
        // With the previous message at 10:00:00, one at 10:00:45 differs by 45000 ms and hides its
        // time, while one at 10:01:00 reaches 60000 and shows it; any position of zero or below
        // also shows it.
        return position <= 0 || time - list[position - 1].createTime >= 1000L * 60L
    }

    private inner class LeftViewHolder(private val binding: ItemCustomerChatLeftBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(vo: CustomerChatMsgVo) {
            if (isNeedShowTime(vo.createTime, absoluteAdapterPosition)) {
                binding.timeTv.text = DateUtil.formatTimeForFile(vo.createTime)
                binding.timeTv.visibility = View.VISIBLE
            } else {
                binding.timeTv.visibility = View.GONE
            }
            // The left side loads the bundled customer icon, with corners rounded by 5.getDp().
            Glide.with(binding.iconIv)
                .load(R.drawable.img_customer_icon)
                .placeholder(R.drawable.img_def_head_circular_bead)
                .error(R.drawable.img_def_head_circular_bead)
                .apply(RequestOptions().transform(RoundedCorners(5.getDp().toInt())))
                .into(binding.iconIv)
            binding.replyTv.text = vo.messageContent
        }
    }

    private inner class RightViewHolder(private val binding: ItemCustomerChatRightBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(vo: CustomerChatMsgVo) {
            if (isNeedShowTime(vo.createTime, absoluteAdapterPosition)) {
                binding.timeTv.text = DateUtil.formatTimeForFile(vo.createTime)
                binding.timeTv.visibility = View.VISIBLE
            } else {
                binding.timeTv.visibility = View.GONE
            }
            // The right side loads the logged-in user's icon; the default image covers both
            // loading and failure.
            Glide.with(binding.iconIv)
                .load(UserInfoUtil.getUserInfo().userIcon)
                .placeholder(R.drawable.img_def_head_circular_bead)
                .error(R.drawable.img_def_head_circular_bead)
                .apply(RequestOptions().transform(RoundedCorners(5.getDp().toInt())))
                .into(binding.iconIv)
            binding.replyTv.text = vo.messageContent
        }
    }

    /**
     * Shared by both holders so onBindViewHolder can call bind without knowing the side.
     */
    abstract inner class BaseViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(vo: CustomerChatMsgVo)
    }
}
