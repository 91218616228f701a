/*
 * Passes the store and the config's timeout to the waiter's awaitTarget and suspends until it
 * returns.
 */
package app.core

class TimedWaitJob(
    private val waiter: Waiter,
    private val target: Store,
    private val config: WaitConfig,
) {
    suspend fun execute() {
        waiter.awaitTarget(
            target = target,
            timeout = config.timeout,
        )
    }
}
