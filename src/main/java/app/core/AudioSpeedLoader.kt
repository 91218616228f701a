/*
 * Copies the given path on the IO dispatcher through AppLogger2 and checks the copy. It then
 * either hands the copy to the speed activity or shows a copy-error string.
 */
package app.core

import app.core.ErrorLog as AppLogger2
import com.ab.main.R
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioSpeedLoader(
    private val activity: AudioSpeedActivity,
    private val showToast: Boolean,
    private val path: String?
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: AudioSpeedActivity, showToast: Boolean, path: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity, showToast, path)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The copy runs off the calling thread, and the result may be empty.
        val p = withContext(Dispatchers.IO) { AppLogger2.copyFile(path) }
        if (FileUtil.isEmpty(p) || !AppLogger2.isValid(p)) {
            // Returning here means setSource never receives an empty or invalid path.
            AppLogger2.showString(R.string.str_copy_error, "getString(...)")
            return
        }
        // Skipped while the activity is finishing.
        if (!activity.isFinishing) activity.setSource(p, showToast)
    }
}
