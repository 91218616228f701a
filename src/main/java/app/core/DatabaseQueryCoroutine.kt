/*
 * Builds a flow from the DAO for the given table names and query callable, then forwards every
 * value that flow emits into the caller's collector.
 */
package app.core

import com.ab.main.base.database.DatabaseDao
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Callable

 class DatabaseQueryCoroutine(
    private val dao: DatabaseDao,
    private val tableNames: Array<String>,
    private val callable: Callable<*>
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        val queryBlock = dao.createSimpleFlow(tableNames, callable)
        queryBlock.collect(collector)
    }
}
