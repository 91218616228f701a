/*
 * Runs one step of a chained audio join: FFmpeg appends list[joinedCount] to the already joined
 * file and writes the result to a temp path. On the last index the result is moved to the target
 * and success is reported on the main thread. Otherwise the join goes on with the next index,
 * using this step's output as the joined file.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.appcompat.app.AlertDialog
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.toast
import com.ab.main.ui.bean.vo.ExportFileVo
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun joinMp3FileStep(
    joinedFilePath: String,
    list: MutableList<ExportFileVo>,
    joinedCount: Int,
    tempJoinPath: String,
    targetPath: String,
    fragment: ExportedFragment,
    loadingDialog: AlertDialog
) {
    val result = FFmpegUtil.concatAudio(joinedFilePath, list[joinedCount].path, tempJoinPath, false)
    if (result) {
        // With four entries, index 2 is not last, so index 3 follows and ends the chain.
        if (joinedCount == list.size - 1) {
            FileUtils.move(tempJoinPath, targetPath)
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
                fragment.joinMp3Success(targetPath)
            }
        } else
            fragment.joinMp3File(
                list,
                joinedCount + 1,
                tempJoinPath,
                targetPath,
                loadingDialog
            )
    } else {
        withContext(Dispatchers.Main) {
            toast(com.ab.main.R.string.str_tip6)
            loadingDialog?.dismiss()
        }
    }
}
