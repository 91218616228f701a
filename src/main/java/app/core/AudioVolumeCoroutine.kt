package app.core

import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioVolumeCoroutine(
    activity: AudioVolumeActivity,
    isDefaultAudio: Boolean,
    uri: String?
) {
    // The content is read on the IO dispatcher; the result is handled on the caller's context
    val f = withContext(Dispatchers.IO) { ErrorLog.copyFile(uri) }
    // An empty or invalid path shows the copy error and leaves the current selection unchanged.
    if (f.isBlank() || !ErrorLog.isValidPath(f)) {
        PathUtils.showError(CxwkApplication.instance!!.getString(R.string.str_copy_error))
        return
    }
    // Checked after the read, since the activity may have started finishing while the IO work ran.
    if (activity.isFinishing) return
    activity.applySelectedFile(f, isDefaultAudio)
}
