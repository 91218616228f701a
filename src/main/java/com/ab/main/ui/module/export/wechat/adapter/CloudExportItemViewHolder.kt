/*
 * Binds one cloud export task to a list row: bind first sets texts, visibility and the color strip
 * from the item, then reattaches both click listeners so a recycled row never reports a previous
 * item. Clicks go to the constructor lambdas, and the download callback also gets the row's
 * adapter position.
 */
package com.ab.main.ui.module.export.wechat.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.vo.CloudExportItemVo
import com.ab.main.databinding.ItemCloudExportBinding

class CloudExportItemViewHolder(
    private val binding: ItemCloudExportBinding,
    private val downloadClickEvent: (Int, CloudExportItemVo) -> Unit,
    private val errorTipClickEvent: (CloudExportItemVo) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemVo: CloudExportItemVo) {
        refreshShowType(itemVo)
        initEvent(itemVo)
    }

    private fun initEvent(itemVo: CloudExportItemVo) {
        binding.downloadTv.setOnClickListener {
            // The position is read at tap time, not at bind, so it follows later moves;
            // RecyclerView returns NO_POSITION if the row is being removed.
            downloadClickEvent(absoluteAdapterPosition, itemVo)
        }

        binding.errorHelpTv.setOnClickListener {
            errorTipClickEvent(itemVo)
        }
    }

    private fun refreshShowType(itemVo: CloudExportItemVo) {
        binding.tipTitleTv.setText(itemVo.tipTitle)
        binding.tipContentTv.text = itemVo.tipContent
        binding.tipContentTv.visibility = if (itemVo.tipContent.isBlank()) View.GONE else View.VISIBLE
        binding.taskDescTv.text = itemVo.taskDesc
        binding.taskDescTv.visibility = if (TextUtils.isEmpty(itemVo.taskDesc)) View.GONE else View.VISIBLE

        binding.timeTv.text = DateUtil.getNewChatTime(itemVo.createTime)

        // The new badge lasts two hours: 2*60*60*1000 = 7,200,000 ms, so a task created 90 minutes
        // ago (5,400,000 ms) shows it.
        binding.newTipIv.visibility = if (System.currentTimeMillis() - itemVo.createTime < 2 * 60 * 60 * 1000) View.VISIBLE else View.GONE
        binding.errorHelpTv.visibility = if (itemVo.errorUrl.isBlank()) View.GONE else View.VISIBLE
        binding.downloadTv.visibility = if ("DOWNLOAD" != itemVo.taskType) View.GONE else View.VISIBLE

        // DOWNLOAD and NOTICE share the same green; unknown types fall back to the same grey as
        // EXPIRED.
        binding.tipColorView.setBackgroundColor(ContextCompat.getColor(binding.tipColorView.context, when (itemVo.taskType) {
            "DOWNLOAD" -> R.color.color_22ab38
            "EXPORT" -> R.color.color_fc8427
            "ERROR" -> R.color.color_f43531
            "EXPIRED" -> R.color.color_999999
            "NOTICE" -> R.color.color_22ab38
            else -> R.color.color_999999
        })
        )
    }
}
