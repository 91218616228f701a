/*
 * The size is read from newPath, and File.length() returns 0 when no file is there, so running
 * this before the move records a size of 0. The time stored is the wall-clock milliseconds at the
 * moment of the update.
 */
package app.core


import kotlin.Unit
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a file was renamed on disk: points its export record at the new path, with the file's size and the time now. */
class RenameRecordTask(
    @JvmField val oldPath: String,
    @JvmField val newPath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = File(newPath).length()
        DownloadScope.exportRecordDao().updateRecordPaths(oldPath, newPath, size, System.currentTimeMillis())
    }
}
