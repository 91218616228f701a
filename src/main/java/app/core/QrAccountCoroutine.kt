/*
 * Wraps the suspending DeviceMigrateReceiver.receiveMigration call as a Function2, so a coroutine
 * launcher can start it with the payload.
 */
package app.core



import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Account step of a scanned migration code: receives the migration the code describes from the sending phone. */
class QrAccountCoroutine(
    private val payload: DeviceMigratePayload,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * The lambda starts without interception, in the caller's context. The call returns
     * COROUTINE_SUSPENDED if it suspends, and its result otherwise; scope is ignored.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { DeviceMigrateReceiver.receiveMigration(payload) }).startCoroutineUninterceptedOrReturn(continuation)
}
