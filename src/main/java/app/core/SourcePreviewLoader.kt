/*
 * invoke captures sourcePath first and probes it on the IO dispatcher. It then sets the duration
 * and redraws the meta line and speed on the calling context.
 */
package app.core


import kotlin.Unit
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Reads the duration of the activity's current source off the main thread, then refreshes the
 * meta line and the speed estimate; a result for a source replaced meanwhile is dropped.
 */
class SourcePreviewLoader(
    private val activity: AudioSpeedActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val path = activity.sourcePath
        val info = withContext(Dispatchers.IO) { AudioProbe.probe(path) }
        // Comparing with the captured path drops the result if the source changed during the
        // probe.
        if (activity.isFinishing || path != activity.sourcePath) return
        // A null probe result counts as 0.0 seconds.
        activity.durationSeconds = info?.durationSeconds ?: 0.0
        activity.updateMeta(false)
        activity.updateSpeedUi()
    }
}
