/*
 * A coroutine body that calls service.handle.connector.fetch, passing itself as the continuation.
 * It finishes with Unit either straight away, when fetch does not suspend, or when resumed in
 * state 1, after a failure result is rethrown. create builds a fresh instance for the same
 * service, and invoke runs it from state 0.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ServiceFetchContinuation(
    val service: ServiceHost,
    completion: Continuation<Unit>,
) : Coroutine(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ServiceFetchContinuation(service, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ServiceFetchContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val result = COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                val handle = service.handle
                // Set before fetch, so a resume only checks the result and does not fetch again.
                state = 1
                val fetchResult = handle.connector.fetch(this)
                if (fetchResult === result) return result
            }
            1 -> ResultUtils.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
