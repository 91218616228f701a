/*
 * Suspend function object that is run with a coroutine scope. invoke records file through addJobs
 * when a file was given and otherwise does nothing. addJobs returns recordExport's result.
 * instance() builds one with no store and no file, so its invoke does nothing, but addJobs still
 * works on any file passed to it.
 */
package app.core


import kotlin.Unit
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend block that records an exported file in the export-record store. */
class DownloadJob @JvmOverloads constructor(
    private val store: Any? = null,
    private val file: File? = null,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (file != null) addJobs(file)
    }

    /**
     * A null store, or a store of any other type, falls back to a new DownloadScope for this one
     * call.
     */
    suspend fun addJobs(file: File): Boolean = ((store as? DownloadScope) ?: DownloadScope()).recordExport(file)

    companion object {
        @JvmStatic
        fun instance(): DownloadJob = DownloadJob()
    }
}
