/*
 * Applies each selection-mode change: entering the mode shows the count tip, cancel icon and
 * bottom menu and hides chooseTv, and leaving the mode reverses this.
 */
package com.ab.main.ui.module.frameset.fragment

import android.view.View

import com.ab.main.R

import kotlinx.coroutines.flow.FlowCollector

internal class SelectionModeObserver(private val fragment: ExportedFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The back callback is enabled only in selection mode, and this step is skipped while the
        // callback is null.
        fragment.onBackPressedCallback?.isEnabled = value
        // 顶部编辑模式提示
        fragment.binding.selectedCountTipTv.visibility = if (value) View.VISIBLE else View.GONE
        fragment.binding.cancelEditIv.visibility = if (value) View.VISIBLE else View.GONE

        // 底部操作菜单
        fragment.binding.bottomMenuLL.visibility = if (value) View.VISIBLE else View.GONE

        // 顶部选择菜单
        fragment.binding.chooseTv.visibility = if (value) View.GONE else View.VISIBLE

        // Leaving selection mode resets the select-all toggle to its unselected label.
        if (!value) {
            fragment.binding.cancelChooseTv.text = fragment.resources.getText(R.string.str_select_all)
            fragment.binding.cancelChooseTv.isSelected = false
        }
    }
}
