/*
 * On a true result, leaves selection mode via setMode(false) and starts FileSelectorActivity
 * through the fragment's activityResultLauncher. It passes a request code and a MULTIPLE flag of
 * true, so the result arrives in that launcher's callback.
 */
package com.ab.main.ui.module.frameset.fragment

import android.content.Intent

import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity

internal class FileSelectorClick(private val fragment: ExportedFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.viewModel.setMode(false)
            fragment.activityResultLauncher.launch(
                Intent(
                    fragment.requireActivity(),
                    FileSelectorActivity::class.java
                ).also {
                    it.putExtra("REQUEST_CODE", CommonContent.RequestCode.ActivityForResultCode.toInt())
                    it.putExtra("MULTIPLE", true)
                }
            )
        }
    }
}
