/*
 * Collects each emitted file list, logs it as JSON, submits it to the fragment's adapter, and
 * toggles the empty placeholder against the content view.
 */
package com.ab.main.ui.module.frameset.fragment

import android.view.View

import com.ab.main.base.utils.log
import com.ab.main.ui.bean.vo.ExportFileVo
import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

internal class AudioListObserver(private val fragment: ExportedFragment) : FlowCollector<List<ExportFileVo>> {
    override suspend fun emit(value: List<ExportFileVo>) {
        log("数据改变刷新=" + Gson().toJson(value))
        fragment.audioListAdapter.submitList(value)
        // An empty list shows only the placeholder, and any item shows only the content.
        fragment.binding.emptyRL.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
        fragment.binding.contentView.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
