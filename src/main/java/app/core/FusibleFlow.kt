/*
 * Implementations return a flow that applies the given context, buffer capacity and overflow
 * handling themselves.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** A flow that can take a following context/buffer operator into itself instead of stacking a channel. */
interface FusibleFlow<T> : Flow<T> {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: Int): FusibleFlow<T>
}
