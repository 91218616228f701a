/*
 * Drives one receive of migrated files on the new device and publishes each phase through a single
 * state flow that starts idle. receiveMigration marks the flow active with the payload's counts,
 * checks the sender's handshake and account, fetches the plan and imports the files. It then sends
 * a completion notice and ends in a done or error state, while cancellation passes through
 * untouched.
 */
package app.core

import app.core.MigrateStatus as MigrationPhase
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okio.ByteString
import okio.ByteString as Bytes

/**
 * 新设备接收端控制器
 */
internal object DeviceMigrateReceiver {
    @JvmField val statusFlow: MutableStateFlow<MigrationPhase> = MutableStateFlow(IdleState2)
    val statusSource = statusFlow.asStateFlow()

    /** The receiving session (this receiver): its statusSource is what the receive screen collects. */
    val session: DeviceMigrateReceiver get() = this

    @Volatile
    var activeSession: MigrationSession? = null

    /** The running receive, cancelled when the receive screen goes away. */
    @JvmField @Volatile var transferJob: Job? = null

    suspend fun receiveMigration(payload: DeviceMigratePayload) {
        // Stores the caller's job before any state changes, so the running receive can be
        // cancelled from outside.
        transferJob = coroutineContext[Job]
        statusFlow.value = MigrationActive(fileCount = payload.fileCount, totalBytes = payload.totalBytes)
        val source: DeviceMigrateSource = DeviceMigrateSource(payload)
        try {
            val hello = source.handshake()
            if (!hello.ok) {
                statusFlow.value = ErrorEvent("CONNECT")
                return
            }
            // Both appId and userId must match the payload; a handshake from another account stops
            // before any file is fetched.
            if (hello.appId != payload.appId || hello.userId != payload.userId) {
                statusFlow.value = ErrorEvent("ACCOUNT_MISMATCH")
                return
            }
            val manifest = source.plan()
            val result = DeviceMigrator.importFiles(source, manifest, ImportTracker())
            try {
                source.sendDone("/migrate/done")
            } catch (ex: Exception) {
                // A failed completion notice does not fail the import
            }
            statusFlow.value = DoneEvent(result)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: InsufficientStorageException) {
            val msg = "DeviceMigrateReceiveController no space need=${ex.need} usable=${ex.usable}"
            AppLog.write('I', null, msg, false)
            statusFlow.value = ErrorEvent("NO_SPACE")
        } catch (ex: Exception) {
            val msg = "DeviceMigrateReceiveController failed: ${
                ex.javaClass.simpleName
            } ${
                ex.message
            }"
            AppLog.write('I', null, msg, false)
            statusFlow.value = ErrorEvent("CONNECT")
        }
    }
}
