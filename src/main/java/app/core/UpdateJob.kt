/*
 * Forwards the callback channel flow into the given producer scope through collectTo.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope

internal class UpdateJob(private val source: CallbackChannelFlow<Any?>) {
    suspend fun run(value: ProducerScope<*>) {
        source.collectTo(value as ProducerScope<Any?>)
    }
}
