package app.core

/**
 * What the sending phone puts in its migration QR code (as JSON after the prefix): app and account,
 * the addresses and port of its local server, the access token and the size of the transfer.
 */
data class DeviceMigratePayload(
    val version: Int,
    val userId: String?,
    val appId: String?,
    val primaryIp: String?,
    val candidateIps: List<String>,
    val port: Int,
    val token: String,
    val fileCount: Int,
    val totalBytes: Long,
) {
    /** A code of format 1 with a port and a token (gson may leave the token null). */
    val isValid: Boolean get() = version == 1 && port > 0 && !(token as String?).isNullOrBlank()
}
