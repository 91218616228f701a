/*
 * A coroutine body that wraps `request` in a DubAction and dispatches it through
 * store.playbackState, passing itself as the continuation. It finishes with Unit either straight
 * away, when dispatch does not suspend, or after resumption in state 1, where a failure result is
 * rethrown first. create copies `store` and `request` into a fresh instance, and invoke starts it.
 */
package app.core

import app.core.SuspendState as CoroutineSingletons
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class LoadDubContinuation(
    val store: AudioDetailViewModel,
    val request: DubRequest,
    completion: Continuation<Unit>,
) : Coroutine(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var state = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadDubContinuation(store, request, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as LoadDubContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val result = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                val playback = store.playbackState
                val action = DubAction(request)
                // Updated before dispatch, so a resume skips the dispatch and goes straight to the
                // failure check.
                state = 1
                val dispatchResult = playback.dispatch(this, action)
                if (dispatchResult === result) return result
            }
            1 -> ResultUtils.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
