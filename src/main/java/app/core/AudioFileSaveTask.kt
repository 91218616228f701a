/*
 * Wraps one file as a suspend block that, when invoked, passes it to the repository's recordExport
 * and returns that result.
 */
package app.core

import app.core.DownloadScope as BackupRepository
import kotlinx.coroutines.CoroutineScope
import java.io.File

class AudioFileSaveTask(private val repository: BackupRepository, private val file: File) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return repository.recordExport(file)
    }
}
