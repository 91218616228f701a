/*
 * On a true result, launches a coroutine in the fragment's lifecycle scope that runs
 * deleteSelected and shows a success toast for each value its flow emits.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.lifecycle.lifecycleScope

import com.ab.main.R
import com.ab.main.base.utils.toast

import kotlinx.coroutines.launch

internal class DeleteSelectedObserver(private val fragment: ExportedFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.lifecycleScope.launch {
                fragment.viewModel.deleteSelected().collect {
                    toast(fragment.resources.getString(R.string.str_delete_success))
                }
            }
        }
    }
}
