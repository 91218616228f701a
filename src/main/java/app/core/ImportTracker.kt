/*
 * Each call replaces the status flow value with a new MigrationActive, built in the order file
 * count, total bytes, done files, done bytes.
 */
package app.core

/** Publishes import progress (files and bytes done) to the receiver's status flow. */
class ImportTracker : ProgressListener {
    operator fun invoke(doneFiles: Int, fileCount: Int, doneBytes: Long, totalBytes: Long) {
        DeviceMigrateReceiver.statusFlow.value = MigrationActive(fileCount, totalBytes, doneFiles, doneBytes)
    }
}
