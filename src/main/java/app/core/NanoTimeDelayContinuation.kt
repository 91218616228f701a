/*
 * Runs a coroutine body that waits 16 milliseconds with delay, then passes System.nanoTime() to
 * consumer and returns whatever consumer returns. invoke builds a fresh instance through create
 * and runs it. label records whether the delay has already been started.
 */
package app.core

import app.core.ResultUtils.throwIfFailure
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope as WorkScope
import kotlinx.coroutines.delay

internal class NanoTimeDelayContinuation(
    private val consumer: Action2<Any?, Any?>,
    completion : Continuation<Unit?>?
) : Coroutine (2, completion), Function2<WorkScope, Continuation<Unit?>?, Any?> {

    var label = 0

    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit?> {
        return NanoTimeDelayContinuation(consumer, completion as Continuation<Unit?>?)
    }

    override fun invoke(scope: WorkScope, completion: Continuation<Unit?>?): Any? {
        return (create(completion!!, scope) as NanoTimeDelayContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwIfFailure(result)
                // Set before calling delay, so that a resume after suspension enters branch 1 and
                // goes straight to the consumer call.
                label = 1
                val delayFn: suspend (Long) -> Unit = ::delay
                @Suppress("UNCHECKED_CAST")
                if ((delayFn as (Long, Continuation<Unit>) -> Any?)(16L, this) === COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
            }
            1 -> {
                throwIfFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Reached both when delay finishes without suspending and after a resume.
        return consumer.invoke(System.nanoTime())
    }

}
