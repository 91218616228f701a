/*
 * Runs an AudioMergeTask over the files' paths on the IO dispatcher, then passes its result, the
 * dialog and the fragment to AudioFileOpener on the main dispatcher.
 */
package app.core

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog as AlertDialogHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun audioBatchSaveCoroutine(
    files: MutableList<FileModel>,
    outName: String,
    dialogHandle: AlertDialogHandle,
    request: ExportFragment
) {
    val paths = files.map { it.path }
    val progressListener = ProgressSink(0)
    val task =
        AudioMergeTask(paths, outName, null, progressListener, 2)


    // The cast throws if execute returns anything other than a Boolean.
    val isSuccess = withContext(Dispatchers.IO) { task.execute() as Boolean }

    withContext(Dispatchers.Main) { Coroutines.execute(AudioFileOpener(dialogHandle, request, isSuccess, outName, null)) }
}
