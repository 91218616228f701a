/*
 * A coroutine body running in an EmitterScope. It posts WS_QUERY_NOTICE with showType USER_NOTICE
 * and silent toasts, with a NoticeCallback built on the emitter, and then suspends in awaitClose
 * with CloseAction(12) until the scope closes. `context` carries the emitter from create into the
 * first step. State moves from 0 to 1 around the request, and to 2 before the close wait.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.functions.Function2

class NoticeQueryContinuation(
    val viewModel: NoticeViewModel,
    completion: Continuation<Unit>,
) : Coroutine(2, completion), Function2<EmitterScope, Continuation<Unit>, Any?> {
    var state = 0

    /**
     * Holds the emitter between create and the first step; it is cleared before the coroutine
     * waits.
     */
    var context: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = NoticeQueryContinuation(viewModel, completion as Continuation<Unit>)
        cont.context = value
        return cont
    }

    override fun invoke(p1: EmitterScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as NoticeQueryContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val emitter: EmitterScope
        when (state) {
            0 -> {
                emitter = context as EmitterScope
                val action = viewModel.noticeService.value as NoticeService
                val callback = NoticeCallback(16, emitter)
                context = emitter
                state = 1
                val body = HashMap<String, Any?>()
                body["showType"] = "USER_NOTICE"
                // postRequest does not suspend here, so the same pass falls straight through to
                // the close wait below.
                ApiClient.postRequest(
                    "WS_QUERY_NOTICE",
                    body,
                    NoticeResponse::class.java,
                    ToastType.SILENT,
                    callback,
                )
            }
            // Resuming in state 1 only reloads the emitter and then goes on to the close wait.
            1 -> emitter = context as EmitterScope
            // Resuming after awaitClose ends the body.
            2 -> return Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val flow = CloseAction(12)
        // Cleared so the suspended continuation no longer keeps the emitter.
        context = null
        state = 2
        val collectResult = ScopeUtils.awaitClose(emitter, flow, this)
        // Any result that is not suspended is turned into Unit.
        return if (collectResult === suspended) collectResult else Unit
    }
}
