package app.core


import kotlin.Unit
import com.ab.main.base.database.DatabaseDao
import java.util.concurrent.Callable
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
      val tableSetProducer = ChannelFlowProducer(tableNames, channel)
      // The first signal makes the query run once before any table changes.
      channel.trySend(Unit)
      TransactionGuard.check(coroutineContext[QueryTransactionElement.Key])
      // Always false, so the query dispatcher is always chosen.
      val inTransaction = false
      val dispatcher = if (inTransaction) transactionDispatcher else queryDispatcher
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
