/*
 * Handles a confirmation result: on true it leaves selection mode via setMode(false) and opens
 * CloudExportWechatActivity, and on false it does nothing.
 */
package com.ab.main.ui.module.frameset.fragment

import android.content.Intent

import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity

internal class CloudExportWechatClick(private val fragment: ExportedFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.viewModel.setMode(false)
            fragment.startActivity(Intent(fragment.requireActivity(), CloudExportWechatActivity::class.java))
        }
    }
}
