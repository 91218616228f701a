/*
 * Feeds banner items to the banner view, showing each item's cover image and reporting taps
 * through the lambda passed to the constructor. onCreateHolder inflates one item layout per page.
 * onBindView hands the item to the holder's bind. bind loads the cover with Glide, passing it
 * through GlideCacheVo.load, and attaches the click listener.
 */
package com.ab.main.ui.module.frameset.main.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.base.utils.glide.GlideCacheVo
import com.ab.main.base.vo.WSResultNoticeBannerVo
import com.ab.main.databinding.ItemMainBannerBinding
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class MainBannerAdapter(
    list: List<WSResultNoticeBannerVo>,
    private val clickEvent: (WSResultNoticeBannerVo) -> Unit,
) : BannerAdapter<WSResultNoticeBannerVo, MainBannerAdapter.MainBannerViewHolder>(list) {


    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MainBannerViewHolder {
        val binding = ItemMainBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is inflated without attaching it to the parent. Its layout params are then
        // replaced with MATCH_PARENT in both directions, so each page fills the banner area.
        binding.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        return MainBannerViewHolder(binding)
    }

    override fun onBindView(
        holder: MainBannerViewHolder,
        data: WSResultNoticeBannerVo,
        position: Int,
        size: Int,
    ) {
        holder.bind(data)
    }

    /**
     * It is an inner class so bind can call the adapter's clickEvent.
     */
    inner class MainBannerViewHolder(private val binding: ItemMainBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vo: WSResultNoticeBannerVo) {
            Glide.with(binding.contentIv.context)
                .load(GlideCacheVo.load(vo.cover))
                .into(binding.contentIv)
            // The listener is set again on every bind, so a reused holder reports the item it
            // shows now, not an earlier one.
            binding.contentIv.setOnClickListener {
                clickEvent(vo)
            }
        }
    }
}
