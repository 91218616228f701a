/*
 * Handles a scanned migration QR code. Unless a migration is already active, it parses the code
 * into a payload and checks it against this app and the signed-in user. It then either posts an
 * error status to the receiver's shared status flow or starts the account step. invoke lets the
 * class be launched directly as a suspend lambda.
 */
package app.core

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

 class QrMigrateCoroutine(
    private val qrContent: String?,
    private val activity: DeviceMigrateReceiveActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<Any?, Continuation<Unit>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val pkg = activity.getPackageName()
        val userId = (UserSession.current().getUserId())
        val stateFlow = DeviceMigrateReceiver.statusFlow
        // Returns without changing the status while a migration is active, so a repeat scan cannot
        // interrupt it.
        if(stateFlow.value is MigrationActive) return
        val payload = if (qrContent == null || StringUtils.isBlank(qrContent)) null
        else {
            if (!StringMatchers.startsWith(qrContent, "abmig1:", false)) null
            else {
                try {
                    // Drops the 7-character "abmig1:" prefix before parsing; parse exceptions and
                    // invalid payloads both become null.
                    val json = JsonHolder.gson.fromJson(
                        qrContent.substring(
                            7
                        ), DeviceMigratePayload::class.java
                    )
                    if (json == null || !json.isValid) null else json
                } catch (e: Exception) {
                    null
                }
            }
        }
        // The checks run in order, so an unreadable code reports INVALID_QR even if the account
        // also differs, and a blank current user id always gives ACCOUNT_MISMATCH.
        if (payload == null) {
            stateFlow.value = ErrorEvent("INVALID_QR")
        } else if (payload.appId != pkg) {
            stateFlow.value =
                ErrorEvent("APP_MISMATCH")
        } else if (StringUtils.isBlank(userId) || payload.userId != userId) {
            stateFlow.value =
                ErrorEvent("ACCOUNT_MISMATCH")
        } else {
            Coroutines.execute(QrAccountCoroutine(payload, null))
        }
    }
}
