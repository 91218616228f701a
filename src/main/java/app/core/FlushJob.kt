/*
 * Posts a null value to the owner's flushRequests when invoked.
 */
package app.core

internal class FlushJob(private val owner: FlushOwner) {
    suspend operator fun invoke() { owner.flushRequests.post(null) }
}
