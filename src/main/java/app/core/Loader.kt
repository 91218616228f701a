/*
 * Collects audio paths off the main thread, then returns them to the caller and closes the
 * selector when any are found.
 */
package app.core

import android.content.Intent
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadSelectedFiles(activity: FileSelectorActivity, paths: List<String>) {
    val result = withContext(Dispatchers.IO) {
        activity.collectAudioPaths(paths)
    }
    // Cleared before the result is checked, so it is reset on both the empty and the success path.
    activity.pendingFlag = false
    if (result.failed) {
        Logger2.toast(StringRes.str_file_copy_failed, false)
    }
    val files = result.files
    // With no files, the selector stays open with no result set; a failure toast may already have
    // been shown.
    if (files.isEmpty()) {
        return
    }
    // Paths are returned under "FILE_PATH", and activity.requestCode is used as the result code.
    activity.setResult(activity.requestCode, Intent().apply {
        putStringArrayListExtra("FILE_PATH", files)
    })
    activity.finish()
}
