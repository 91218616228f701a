package com.ab.main.ui.utils.pictureselector

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/** Picks one image through the system gallery. */
class PictureSelectorUtil {
    fun chooseCoverIcon(activity: Activity, callback: (File) -> Unit) {
        PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result.firstOrNull()?.realPath ?: return
                    if (File(path).exists()) callback(File(path))
                }

                override fun onCancel() {}
            })
    }
}
