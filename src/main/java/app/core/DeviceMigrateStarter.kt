/*
 * Runs the sending side of a LAN device migration as one shared session and publishes every
 * outcome through a single StateFlow. startMigration tears down any earlier session, marks the
 * state as sending, gathers IPv4 candidates, and checks login and the exported data. startSession
 * then builds the server controller, whose callbacks bump a counter or update the state. The
 * session reference, counter and state are shared between callers and those callbacks, and stop
 * resets all three. Later completion and errors reach callers only through state, not through the
 * returned value.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import app.core.DataResult as MigrateSendState
import app.core.ErrorLog.logInfo
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.ServerSocket
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.toHexString as toHex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 迁移发送端的入口。
 *
 * ## 实现原理
 * [startMigration] 按以下顺序串行检查：
 * 1) 收集局域网 IPv4：活动网络的地址在前，其余 UP 网卡的地址排序后追加，去重后取第一个作为 primary；
 * 2) 检查 `userId` 是否为空白；
 * 3) 调用 `DeviceMigrate.exportPayload` 打包本地数据；
 * 4) 检查 fileCount > 0；
 * 5) 生成 16 字节随机 token，启动服务端，构造 `DeviceMigratePayload` + `abmig1:` 二维码内容。
 *
 * 每个结果（失败码或二维码状态）都会同时写入 [state]。
 */
object DeviceMigrateSendController {

    /**
     * Shared empty result returned from every early exit in activeNetworkIps.
     */
    private val EMPTY_ACTIVE_LAN_IPS: List<String> = emptyList()
    private const val TOKEN_BYTE_LENGTH: Int = 16

    /**
     * Starts in IdleState, and stop returns it there.
     */
    private val _state = MutableStateFlow<MigrateSendState>(IdleState)
    /**
     * 状态机对外可见的 StateFlow，UI 通过 collect 响应变化。
     */
    val state: StateFlow<MigrateSendState> = _state.asStateFlow()

    /**
     * Volatile so that a session written by one thread is seen by a thread that later calls stop.
     */
    @Volatile
    private var session: FloatRecordSession? = null
    /**
     * Counts onProgress callbacks for the current session. It is reset when a session starts and
     * on stop.
     */
    private val sequence = AtomicInteger(0)

    /**
     * 启动一次迁移会话，是流程入口。
     *
     * ## 流程
     * 见类注释的检查链。每步失败都返回对应的 [Failed] 并终止后续步骤。
     *
     * ## 关键约束
     * - 每次调用前先 [stop]，确保之前的会话被清理；
     * - primary IP 只取 IPv4 中非 loopback、非 link-local、非通配的地址。
     *
     * @param appId 业务 AppId。
     * @param userId 当前用户 ID。
     * @return 成功返回 [QrReadyState]，失败返回 [Failed]。
     */
    suspend fun startMigration(appId: String, userId: String): MigrateSendState {
        // stop sets the state to Idle, which is immediately replaced by Sending.
        stop()
        _state.value = SendingState
        val activeIps: List<String> = activeNetworkIps()
        val candidateIps: List<String> = buildCandidateIps(activeIps)
        logInfo("DeviceMigrateLan candidates=$candidateIps active=$activeIps")
        // Active-network addresses come first, so primary is one of them whenever any exist. An
        // empty list gives null and NO_LAN.
        val primary: String? = candidateIps.firstOrNull()
        return when {
            // The LAN check precedes the login check, so a logged-out user without a LAN address
            // gets NO_LAN.
            primary.isNullOrBlank() -> {
                val failed: MigrateSendState = Failed(ERR_NO_LAN)
                _state.value = failed
                failed
            }
            userId.isBlank() -> {
                val failed: MigrateSendState = Failed(ERR_NO_LOGIN)
                _state.value = failed
                failed
            }
            else -> {
                // Data is exported only after both cheap checks pass.
                val payload = DeviceMigrate.exportPayload(appId = appId, userId = userId)
                when {
                    payload.fileCount <= 0 -> {
                        val failed: MigrateSendState = Failed(ERR_NO_AUDIO)
                        _state.value = failed
                        failed
                    }
                    else -> startSession(appId, userId, primary, payload, candidateIps)
                }
            }
        }
    }

    /**
     * 启动服务端并生成二维码状态。
     *
     * ## 流程
     * 1) 生成 16 字节随机 token 并编码为字符串；
     * 2) 构造 [FloatRecordSession] 控制器，绑定三个回调闭包；
     * 3) 启动服务端，失败返回 `START_FAIL`；成功则把 controller 写入 [session]、把 [QrReadyState] 推入 state
     *    并返回。
     */
    private fun startSession(
        appId: String,
        userId: String,
        primary: String,
        payload: MigratePayload,
        candidateIps: List<String>,
    ): MigrateSendState {
        // Sixteen random bytes become a 32-character hex token, two digits per byte.
        val tokenBytes = ByteArray(TOKEN_BYTE_LENGTH).also(JsonHolder.random::nextBytes)
        val token = tokenBytes.toHex()
        sequence.set(0)
        // onError calls stop, which sets Idle, and then writes Failed, so Failed is the state left
        // afterwards.
        val controller = FloatRecordSession(
            token = token,
            configJson = JsonHolder.gson.toJson(payload.configJson),
            metaJson = JsonHolder.gson.toJson(payload.metaJson),
            onProgress = {
                sequence.incrementAndGet()
            },
            onDone = {
                _state.value = DoneState
            },
            onError = { message ->
                logInfo("DeviceMigrateSendController session failed: $message")
                stop()
                _state.value = Failed(message)
            },
        )
        // startServer yields the port. On an exception the controller is never stored in session,
        // and START_FAIL is both published and returned.
        val port = try {
            controller.startServer()
        } catch (err: Exception) {
            logInfo("DeviceMigrateSendController start failed: ${err.message}")
            val failed: MigrateSendState = Failed(ERR_START_FAIL)
            _state.value = failed
            return failed
        }
        // session is set only after a successful start, so stop only ever handles started
        // controllers.
        session = controller
        val message = DeviceMigratePayload(
            version = VERSION,
            userId = userId,
            appId = appId,
            primaryIp = primary,
            candidateIps = candidateIps,
            port = port,
            token = token,
            fileCount = payload.fileCount,
            totalBytes = payload.totalBytes,
        )
        // The QR content is built from the prefix and the JSON of the same message the state
        // carries.
        val urlState: MigrateSendState = QrReadyState(
            message,
            ErrorLog.buildQrContent(QR_PREFIX, JsonHolder.gson.toJson(message)),
            payload.fileCount,
            payload.totalBytes,
        )
        _state.value = urlState
        return urlState
    }

    /**
     * 停止本次服务端迁移控制器并清理所有资源。
     *
     * ## 行为
     * 1) 把 controller 的 `running` 字段置 false；
     * 2) 关闭 ServerSocket（关闭失败忽略）并清空引用；
     * 3) 调用 `executor.shutdownNow()`；
     * 4) 清空 `session`，计数归零，`_state` 回到 [IdleState]。
     *
     * 清理过程中的异常只记录日志，不向外抛出。
     */
    fun stop() {
        // Any exception during teardown is only logged, and the resets below still run.
        try {
            session?.let {
                // running is cleared before the socket closes.
                it.running.set(false)
                try {
                    (it.serverSocket as ServerSocket?)?.close()
                } catch (e: Exception) {
                    // 关闭失败时忽略
                }
                // The reference is cleared even when close threw.
                it.serverSocket = null
                (it.executor as ExecutorService).shutdownNow()
            }
        } catch (e: Exception) {
            logInfo("DeviceMigrateSendController stop failed: ${e.message}")
        }
        session = null
        sequence.set(0)
        _state.value = IdleState
    }

    /**
     * 读取当前活动网络的 IPv4 地址（排除 loopback、link-local、通配地址）。
     * 任何异常都只记录日志并返回空列表。
     */
    private fun activeNetworkIps(): List<String> {
        return try {
            // A missing context raises an error that the catch below turns into an empty list.
            val context = AppContextHolder.context
                ?: error("AppContextHolder 未初始化，请在 Application.onCreate 调用 init")
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return EMPTY_ACTIVE_LAN_IPS
            val activeNetwork = manager.activeNetwork ?: return EMPTY_ACTIVE_LAN_IPS
            val linkProperties = manager.getLinkProperties(activeNetwork) ?: return EMPTY_ACTIVE_LAN_IPS
            // Only addresses that are IPv4 and not loopback, link-local or wildcard survive, as
            // host strings.
            linkProperties.linkAddresses.mapNotNull { linkAddress ->
                val ipv4 = linkAddress.address as? Inet4Address
                if (ipv4 == null || ipv4.isLoopbackAddress || ipv4.isLinkLocalAddress || ipv4.isAnyLocalAddress) {
                    null
                } else {
                    ipv4.hostAddress
                }
            }
        } catch (e: Exception) {
            logInfo("DeviceMigrateLan activeNetwork failed: ${e.message}")
            EMPTY_ACTIVE_LAN_IPS
        }
    }

    /**
     * 合并候选 IP：先放 [activeIps]，再放所有 UP 且非 loopback 网卡的 IPv4（去重后按 `LanFilter.PRIVATE` 排序），
     * 按插入顺序去重后返回。
     */
    private fun buildCandidateIps(activeIps: List<String>): List<String> {
        val interfaceIps = mutableListOf<String>()
        val interfaces = NetworkInterface.getNetworkInterfaces()
        // A null enumeration is treated as no interfaces.
        while (interfaces != null && interfaces.hasMoreElements()) {
            val netIf = interfaces.nextElement()
            // Interfaces that are down or loopback are skipped entirely.
            if (!netIf.isUp || netIf.isLoopback) continue
            val addresses = netIf.inetAddresses ?: continue
            while (addresses.hasMoreElements()) {
                val address = addresses.nextElement()
                val ipv4 = address as? Inet4Address ?: continue
                if (ipv4.isLoopbackAddress || ipv4.isLinkLocalAddress || ipv4.isAnyLocalAddress) {
                    continue
                }
                // Addresses with a null host string are dropped.
                ipv4.hostAddress?.let(interfaceIps::add)
            }
        }
        val allInterfaceIps: List<String> = interfaceIps
            .distinct()
            .toList()
        // A LinkedHashSet keeps the first occurrence, so an active address stays in front even if
        // it is also an interface address. For example, active [A] and sorted interface [B, A]
        // merge to [A, B].
        val merged = LinkedHashSet<String>()
        merged.addAll(activeIps)
        merged.addAll(allInterfaceIps.sortedWith(LanFilter.PRIVATE))
        return merged.toList()
    }

    /**
     * Sent as the version field of every payload.
     */
    private const val VERSION: Int = 1
    /**
     * These codes become the messages of Failed states.
     */
    private const val ERR_NO_LAN: String = "NO_LAN"
    private const val ERR_NO_LOGIN: String = "NO_LOGIN"
    private const val ERR_NO_AUDIO: String = "NO_AUDIO"
    private const val ERR_START_FAIL: String = "START_FAIL"
    /**
     * Passed to buildQrContent as the prefix of the QR content.
     */
    private const val QR_PREFIX: String = "abmig1:"
}
