/*
 * A single suspend method, callable only from a coroutine or another suspend function.
 */
package app.core

/**
 * A suspending body launched on its own: run does the whole job and returns when it is done.
 */
interface SuspendProvider {
    suspend fun run()
}
