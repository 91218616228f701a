/*
 * Runs a suspending lambda as a two-state machine: it receives a Collector and hands it, with
 * itself as the continuation, to repository.collectFlow. create builds a fresh instance that holds
 * the argument in `value`, and invoke starts that instance at state 0.
 */
package app.core

import app.core.Collector as Flow
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2

class ItemCollectContinuation(
    val repository: SuspendFlowNode,
    completion: kotlin.coroutines.Continuation<kotlin.Unit>,
) : Coroutine(2, completion), Function2<Flow, kotlin.coroutines.Continuation<kotlin.Unit>, Any?> {
    /**
     * 0 means not yet started, and 1 means it is waiting for collectFlow to resume it.
     */
    var state = 0

    var value: Any? = null

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): Continuation<kotlin.Unit> {
        val cont = ItemCollectContinuation(repository, completion as Continuation<kotlin.Unit>)
        cont.value = value
        return cont
    }

    override fun invoke(p1: Flow, p2: Continuation<kotlin.Unit>): Any? = (create(p1, p2) as ItemCollectContinuation).invokeSuspend(kotlin.Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                val item = value as Flow
                // Set before the call, so a later resume goes to the state 1 branch.
                state = 1
                val collectResult = (repository::collectFlow as (Flow, Continuation<Any?>) -> Any?)(item, this)
                if (collectResult === suspended) return suspended
            }
            // On resume, a failure result is rethrown; otherwise the lambda finishes with Unit.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
