/*
 * Loads the duration and cover thumbnail of a file off the main thread. It applies them to the
 * activity only while that file is still selected.
 */
package app.core

import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AudioCoverLoader(
    private val activity: AudioFormVideoActivity,
    private val file: File
) {

    suspend fun load() {
        val preview = withContext(Dispatchers.IO) { VideoPreviewLoader(file.absolutePath, null).invokeSuspend(Unit) as VideoPreview }

        // The load can finish after another file was picked or the activity ended; comparing
        // absolute paths drops such stale results.
        if (activity.selectedFile?.absolutePath == file.absolutePath && activity.isAlive) {
            activity.durationMs = preview.duration
            activity.showVideoInfo(file, false)

            // A missing thumbnail leaves the current cover unchanged.
            preview.thumbnail?.let { bitmap ->
                // 释放旧封面内存，更新为新封面
                val oldThumbnail = activity.thumbnail
                // Only a present, not yet recycled bitmap is recycled, so a repeated load never
                // recycles one twice.
                if (oldThumbnail != null && !oldThumbnail.isRecycled) {
                    oldThumbnail.recycle()
                }
                activity.thumbnail = bitmap
                activity.binding.ivCover.setImageBitmap(bitmap)
            }
        }
    }
}
