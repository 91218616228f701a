/*
 * Ignores the scope and calls the blocking encode directly, holding the coroutine's thread until
 * it returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Suspend block that runs an MP3 encode job and reports success. */
class Mp3EncodeBlock(private val job: Mp3EncoderJob) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = job.encode()
}
