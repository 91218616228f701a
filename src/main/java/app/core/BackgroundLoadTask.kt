package app.core

/**
 * BackgroundLoadTask
 *
 * Coroutine body that passes both strings to the shared instance's
 * suspending load call.
 */
internal class BackgroundLoadTask(
    private val cacheKey: String,
    private val cacheValue: String,
) {
    suspend fun run() {
        val scope = Scope.get().instance
        // Both strings are handed over unchanged; the call suspends until load returns.
        scope.load(cacheKey, cacheValue)
    }
}
