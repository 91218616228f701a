/*
 * runBlocking holds the pool thread until recover finishes, so run returns only after the rebuild
 * is done.
 */
package app.core

import kotlinx.coroutines.runBlocking

/** Rebuilds the local export list index against the files on disk; runs on a pool thread. */
class IndexRebuildTask : Runnable {
    override fun run() {
        runBlocking<Unit> { RecoverExportRecordsJob(DownloadScope()).recover() }
    }
}
