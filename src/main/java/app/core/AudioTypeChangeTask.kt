/*
 * Copies the given path on the IO dispatcher. If the copy is non-blank and valid, it becomes the
 * activity's source, with the keepOriginal flag passed along. Otherwise a copy-error toast is
 * shown.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioTypeChangeTask(
    private val activity: AudioChangeTypeActivity,
    private val keepOriginal: Boolean,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val path = withContext(Dispatchers.IO) { ErrorLog.copyFile(this@AudioTypeChangeTask.path) }
        if (!FileUtil.isBlank(path) && ErrorLog.isValid(path)) {
            // A finishing activity returns silently, and the error toast is not shown.
            if (activity.isFinishing) {
                return
            }
            activity.setSourcePath(path, keepOriginal)
            return
        }
        StringUtils.showToast(StringRes.str_copy_error, "getString(...)")
    }
}
