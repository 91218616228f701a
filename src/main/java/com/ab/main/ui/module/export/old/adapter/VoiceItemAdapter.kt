/*
 * Shows a fixed list of chat voice entities in a RecyclerView. Each row inflates the left-side
 * voice layout and is bound by WeChatVoiceViewHolder, which is built with the given activity.
 */
package com.ab.main.ui.module.export.old.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ab.main.R
import com.ab.main.base.adapter.BaseRecycleViewAdapter
import com.ab.main.base.adapter.BaseViewHolder
import com.ab.main.base.database.entity.ChatVoiceEntity

class VoiceItemAdapter(val activity: Activity, val list: List<ChatVoiceEntity>) :
    BaseRecycleViewAdapter() {

    /**
     * The count follows whatever the list holds at call time.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return WeChatVoiceViewHolder(
            activity,
            LayoutInflater.from(activity).inflate(R.layout.item_wechat_voice_left, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The base bind runs first, then the row gets the entity at this position. The cast holds
        // because onCreateViewHolder only ever builds WeChatVoiceViewHolder.
        super.onBindViewHolder(holder, position)
        (holder as WeChatVoiceViewHolder).bindViewHolder(list[position])
    }
}
