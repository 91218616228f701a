/*
 * Reads audio info for each join item of the activity and fills in a missing duration, channel
 * count and format label. If any item's info was read, it runs the join continuation on the main
 * dispatcher.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioJoinActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.Locale

internal class AudioInfoLoader(private val activity: AudioJoinActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: AudioJoinActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        var modified = false
        for (item in activity.joinItems) {
            // Items that already have a positive duration are skipped, so they are not read again.
            if (item.durationSeconds > 0.0) continue
            val file = item.file
            val info = AudioInfoReader.read(file.absolutePath)
            if (info != null) {
                // Only positive readings overwrite, so a zero or negative value leaves the item's
                // existing duration and channels as they are.
                if (info.duration > 0.0) item.durationSeconds = info.duration
                if (info.channels > 0) item.channels = info.channels
                if (FileUtil.isEmpty(item.formatLabel)) {
                    // The !! throws if getExtension returns null; an empty extension falls back to
                    // the AUDIO label.
                    val ext = FileNameUtils.getExtension(file.name)!!
                    if (ext.isNotEmpty()) {
                        val parts = FileUtil.lastSegment(ext, ".")
                        item.formatLabel = parts.uppercase(Locale.getDefault())
                    } else item.formatLabel = "AUDIO"
                }
                // Set whenever info was read, even if no field actually changed.
                modified = true
            }
        }
        if (modified) {
            // Nothing runs on the main dispatcher when no item returned readable info.
            withContext(AppScopes.main) { AudioJoinContinuation(activity, null).invoke(this, null) }
        }
    }
}
