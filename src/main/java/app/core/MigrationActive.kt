package app.core

/** Files are being received: counts and bytes done so far out of the totals. */
class MigrationActive(
    @JvmField val fileCount: Int,
    @JvmField val totalBytes: Long,
    @JvmField val doneFiles: Int = 0,
    @JvmField val doneBytes: Long = 0L,
    @JvmField val deviceName: String = "",
    @JvmField val address: String = "",
) : MigrateStatus()
