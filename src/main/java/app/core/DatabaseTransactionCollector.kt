/*
 * Re-runs a query on each invalidation signal and sends every result to a channel. The Room
 * observer stays registered only while this loop is collecting.
 */
package app.core

import androidx.room.InvalidationTracker
import com.ab.main.base.database.DatabaseDao
import java.util.concurrent.Callable
import kotlin.Unit
import kotlinx.coroutines.channels.Channel

internal class AudioSource4(
    private val db: DatabaseDao,
    private val observer: InvalidationTracker.Observer,
    private val observerChannel: Channel<Unit>,
    private val callable: Callable<*>,
    private val resultChannel: Channel<Any?>
) {
    suspend fun observe() {
        db.tracker.addObserver(observer)
        try {
            // 每收到一次通知就重新执行查询并发送结果
            for (signal in observerChannel) {
                resultChannel.send(callable.call())
            }
        } finally {
            // This runs when the signal channel closes, when an exception is thrown, or on
            // cancellation, so the observer is removed when observe exits.
            db.tracker.removeObserver(observer)
        }
    }
}
