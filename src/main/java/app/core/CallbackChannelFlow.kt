/*
 * Runs a producer block inside a channel-backed flow and checks that the block finishes with its
 * channel already closed for sending. A block that returns while the channel is still open fails
 * with IllegalStateException, so a registered callback is not left behind.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
class CallbackChannelFlow<T>(
	@JvmField val block: suspend ProducerScope<T>.() -> Unit,
	context: CoroutineContext = EmptyCoroutineContext,
	capacity: Int = Channel.BUFFERED,
	onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
	public override suspend fun collectTo(view: ProducerScope<T>) {
		view.block()
		if (!view.channel.isClosedForSend) {
			throw IllegalStateException(
				"""
                'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.
                Otherwise, a callback/listener may leak in case of external cancellation.
                See callbackFlow API documentation for the details.
                """.trimIndent()
			)
		}
	}

	/**
	 * Rebuilds the flow with the same block whenever context, capacity or overflow settings
	 * change.
	 */
	override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): CallbackChannelFlow<T> =
		CallbackChannelFlow(block, context, capacity, onBufferOverflow)
}
