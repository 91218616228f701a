package app.core

import androidx.room.InvalidationTracker
import com.ab.main.base.database.DatabaseDao
import java.util.concurrent.Callable
import kotlin.Unit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** Emits the results that the query loop sends while [tableNames] are observed. */
fun <R> DatabaseDao.createSimpleFlow(tableNames: Array<String>, callable: Callable<R>): Flow<R> {
  return flow {
    coroutineScope {
      // Conflated, so several table changes that arrive before the next query collapse into one
      // rerun.
      val channel = Channel<Unit>(Channel.CONFLATED)
      val tableSetProducer = object : InvalidationTracker.Observer(tableNames) { override fun onInvalidated(tables: Set<String>) { channel.trySend(Unit) } }
      // The first signal makes the query run once before any table changes.
      channel.trySend(Unit)
      // Collected inside a transaction, the query runs on that transaction's own thread; else on the query executor.
      val transaction = coroutineContext[Class.forName("androidx.room.TransactionElement").getField("Key").get(null) as CoroutineContext.Key<*>]
      val dispatcher = if (transaction != null) transaction.javaClass.getMethod("getTransactionDispatcher\$room_ktx_release").invoke(transaction) as ContinuationInterceptor else queryExecutor.asCoroutineDispatcher()
      val query = Channel<R>()
      launch(dispatcher) {
        runQueries(this@createSimpleFlow, tableSetProducer, channel, callable, query)
      }
      // Runs until the query channel closes, so the flow ends only when the query loop stops or
      // the collector is cancelled.
      emitAll(query)
    }
  }
}

/**
 * The query loop: keeps [observer] registered while it runs, and for every signal on [signals] runs
 * [callable] once and sends its result to [results].
 */
private suspend fun <R> runQueries(db: DatabaseDao, observer: InvalidationTracker.Observer, signals: Channel<Unit>, callable: Callable<R>, results: Channel<R>) {
  db.invalidationTracker.addObserver(observer)
  try {
    for (signal in signals) {
      results.send(callable.call())
    }
  } finally {
    db.invalidationTracker.removeObserver(observer)
  }
}
