/*
 * Copies each given file into AppDirs.dir and queues the file at the target on DownloadJob, then
 * runs ExportTipAction on the main thread. The copy runs inline, but queuing is launched on
 * ClipWriter's scope, so run can return before those jobs finish.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FileMigrationCoroutine(
    private val paths: ArrayList<String>,
) : SuspendProvider {
    override suspend fun run() {
        paths.forEach { path ->
            val file = File(path)
            val dir = AppDirs.dir
            val targetPath = ErrorLog.join(dir, file.name)
            val existing = File(targetPath)
            // Same size at the target means nothing to copy; a different size gets a new name
            val dest = if (existing.exists()) {
                // Example: for a 10-byte source and a 10-byte existing target, nothing is copied
                // and the existing file is queued. If the existing target holds 12 bytes, the copy
                // goes under a name from uniqueName.
                if (existing.length() == file.length()) {
                    null
                } else {
                    FileNameUtils.uniqueName(dir, file.name)
                }
            } else {
                targetPath
            }

            if (dest == null) {
                val downloadJob = DownloadJob.instance()
                ClipWriter.getScope().launch {
                    downloadJob.addJobs(existing)
                }
            } else {
                FileNameUtils.copyFile(srcPath = path, destPath = dest)
                val targetFile = File(dest)
                val downloadJob = DownloadJob.instance()
                ClipWriter.getScope().launch {
                    downloadJob.addJobs(targetFile)
                }
            }
        }
        // This runs once after the loop, even when paths is empty.
        withContext(Dispatchers.Main, ExportTipAction(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
