/*
 * Copies each path into the private audio directory under the same file name, records each copy
 * via exportInsert as a Cut export, then shows a toast on the main thread.
 */
package com.ab.main.ui.module.frameset.fragment

import com.ab.main.base.utils.toast
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.CommonSqlOperUtil

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun copyFilesToAudioDir(list: List<String>) {
    jumpAction@ for (path in list) {
        val file = File(path)
        val exportAudioPath = CommonContent.PrivatelyFileDir.AudioDir + file.name
        if (File(exportAudioPath).exists()) {
            // an existing copy of the same size is skipped
            if (file.length() == File(exportAudioPath).length()) {
                continue@jumpAction
            }
        }
        // A same-named file of a different size is overwritten here.
        FileUtils.copy(path, exportAudioPath)
        val sqlOperUtil = CommonSqlOperUtil()
        sqlOperUtil.exportInsert(File(exportAudioPath), CommonContent.ExportSourceType.Cut)
    }
    // Runs once after the loop, even when every file was skipped or the list was empty.
    withContext(Dispatchers.Main) {
        toast(com.ab.main.R.string.str_export_in_tip)
    }
}
