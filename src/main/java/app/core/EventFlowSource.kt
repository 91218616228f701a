/*
 * Exposes a single Flow of nullable values that callers collect.
 */
package app.core

import kotlinx.coroutines.flow.Flow

/** A source whose events are read as a flow (CollectToListCoroutine collects them into a list). */
interface EventFlowSource {
    val events: Flow<Any?>
}
