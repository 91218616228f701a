/*
 * invoke copies path on the IO dispatcher, then checks the copy on the calling context and passes
 * it to setSourcePath with restoreOnly.
 */
package app.core


import kotlin.Unit
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Copies the picked audio into the app's cache off the main thread and makes the copy the convert
 * screen's source; a failed copy only shows a toast.
 */
class SourceImportTask(
    private val activity: AudioChangeTypeActivity,
    private val restoreOnly: Boolean,
    private val path: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val copy = withContext(Dispatchers.IO) { ErrorLog.copyFile(path) }
        // An empty result, or one that ErrorLog.isValid rejects, stops here after the error
        // message.
        if (FileUtil.isEmpty(copy) || !ErrorLog.isValid(copy)) {
            ErrorLog.showString(StringIds.str_copy_error, "getString(...)")
            return
        }
        // The copy may finish after the screen closes, so a finishing activity is skipped.
        if (!activity.isFinishing) activity.setSourcePath(copy, restoreOnly)
    }
}
