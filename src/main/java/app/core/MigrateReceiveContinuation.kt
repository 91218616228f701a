/*
 * Feeds the device-migration receive screen its status updates: invoke starts migrateReceive
 * directly on the given continuation, and that collection passes every status from the shared
 * receiver session to the activity until the flow ends or is cancelled.
 */
package app.core

import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The receive screen's status collection as a block its lifecycle scope launches. */
class MigrateReceiveContinuation(
    private val activity: DeviceMigrateReceiveActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Returns either the block's result or the suspended marker.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { migrateReceive(activity) }).startCoroutineUninterceptedOrReturn(continuation)
}

internal suspend fun migrateReceive(activity: DeviceMigrateReceiveActivity) {
    DeviceMigrateReceiver.session.statusSource.collect {
        activity.onStatus(it)
    }
}
