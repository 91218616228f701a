/*
 * Binds one friend row: the name shows the nickname or falls back to friendId, a voice-count label
 * is hidden at zero, and the avatar is loaded with Glide or set to a default image. Click and
 * long-click on the root view report the holder's position through listeners that the adapter
 * copies onto the holder at bind time.
 */
package com.ab.chatshare.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ab.main.R
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.entity.WechatFriendEntity
import com.ab.main.base.vo.ClickVo
import com.bumptech.glide.Glide

class FriendItemViewHolder(private val mActivity: Activity, itemView: View) : BaseViewHolder(itemView) {
    var authorTv: TextView
    var countTv: TextView
    var formatIv: ImageView

    init {
        authorTv = findView(R.id.authorTv)
        countTv = findView(R.id.countTv)
        formatIv = findView(R.id.formatIv)

        rootView.setOnClickListener {
            listener?.invoke(ClickVo().apply {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // moved items; RecyclerView gives NO_POSITION if the item is gone.
                position = adapterPosition
                clickView = it
            })
        }

        rootView.setOnLongClickListener {
            longClickListener?.invoke(ClickVo().apply {
                position = adapterPosition
                // The long-click passes countTv as clickView rather than the pressed view, so any
                // receiver that anchors UI to clickView lines it up with the count label.
                clickView = countTv
            })
            // Returning true consumes the long press, so no ordinary click fires after it.
            return@setOnLongClickListener true
        }
    }

    override fun bindViewHolder(any: Any) {
        any as WechatFriendEntity
        // TextUtils.isEmpty is true for null as well as "", so either case shows friendId.
        authorTv.text = if (TextUtils.isEmpty(any.nickname)) any.friendId else any.nickname

        countTv.visibility = if (any.voiceCount == 0L) View.GONE else View.VISIBLE
        // The text is still set when the label is hidden.
        countTv.text = mActivity.resources.getString(R.string.str_voice_count, any.voiceCount)
        if (TextUtils.isEmpty(any.iconPath)) {
            formatIv.setImageResource(R.drawable.img_friend_default_head)
        } else {
            Glide.with(mActivity).load(any.iconPath).into(formatIv)
        }
    }
}
