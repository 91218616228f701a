/*
 * Wraps a plain blocking function as a suspend lambda that takes a CoroutineScope; the scope
 * argument is ignored.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Runs a blocking job as the block of a coroutine (handed to withContext on the IO dispatcher) and returns its result. */
internal class IoTask<T>(
    private val job: () -> T,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(p1: CoroutineScope): T = job()
}
