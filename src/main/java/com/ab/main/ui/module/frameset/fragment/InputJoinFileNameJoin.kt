/*
 * Starts an audio join: FFmpeg concatenates the first two list entries into a temp file. With
 * exactly two entries the temp file is moved to the final path and the fragment finishes on the
 * main thread. Longer lists continue through the fragment's join from index 2. A failed concat
 * shows a tip and closes the dialog.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.appcompat.app.AlertDialog
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.toast
import com.ab.main.ui.bean.vo.ExportFileVo
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun inputJoinFileNameJoin(
    list: MutableList<ExportFileVo>,
    tempTargetPath: String,
    fullFilePath: String,
    fragment: ExportedFragment,
    loadingDialog: AlertDialog
) {
    // The list needs at least two entries, because list[1] throws on a shorter list.
    val result = FFmpegUtil.concatAudio(list[0].path, list[1].path, tempTargetPath, false)
    if (result) {
        if (list.size == 2) {
            FileUtils.move(tempTargetPath, fullFilePath)
            withContext(Dispatchers.Main) {
                fragment.finishJoinMp3(loadingDialog, fullFilePath)
            }
        } else
            fragment.joinMp3File(list, 2, tempTargetPath, fullFilePath, loadingDialog)
    } else {
        withContext(Dispatchers.Main) {
            toast(com.ab.main.R.string.str_tip6)
            loadingDialog.dismiss()
        }
    }
}
