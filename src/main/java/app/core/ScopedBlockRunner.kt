package app.core

import androidx.lifecycle.Lifecycle as Lifecycle2
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Single-shot suspend: switch to the holder's dispatcher and run block with host.
suspend fun CoroutineScope.ScopedBlockRunner(host: Lifecycle2, block: suspend CoroutineScope.() -> Unit) {
    val dispatcher = AppScopes.holder.dispatcher
    withContext(dispatcher) {
        // The block receives the caller's scope, not the withContext scope, so it runs against the
        // outer scope.
        LifecycleBlockRunner(host, this@ScopedBlockRunner, block)
    }
}
