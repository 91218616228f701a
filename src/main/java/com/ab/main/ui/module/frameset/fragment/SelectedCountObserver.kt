/*
 * Shows the number of selected entries in the top tip text each time the selection map changes,
 * using the map's size as the count.
 */
package com.ab.main.ui.module.frameset.fragment

import com.ab.main.R
import com.ab.main.ui.bean.vo.ExportFileVo

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCountObserver(private val fragment: ExportedFragment) : FlowCollector<Map<Int, ExportFileVo>> {
    override suspend fun emit(value: Map<Int, ExportFileVo>) {
        fragment.binding.selectedCountTipTv.text = fragment.resources.getString(R.string.str_select_tip_count, value.size)
    }
}
