/*
 * Drives suspend state machines step by step: resumeWith turns a Result into a raw value,
 * re-dispatches when the dispatcher asks for it, and run steps invokeSuspend up the completion
 * chain. Failures travel as ResultUtils.failure values between ContinuationBase links and become
 * Result.failure only at the first completion of another type.
 */
package app.core


import kotlin.Unit
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the hand-written suspend state machines. invokeSuspend runs one step and gets the plain
 * result or a ResultUtils failure; when a step finishes (does not return COROUTINE_SUSPENDED) its
 * outcome goes to the completion, walking up through parent state machines without recursion. A
 * resume from outside goes through the context's dispatcher, so steps run where the coroutine lives.
 * Kept in Kotlin so Kotlin subclasses see resumeWith(Result) implemented.
 */
abstract class ContinuationBase @JvmOverloads constructor(
    @JvmField val completion: Continuation<Any?>?,
    private val initialContext: CoroutineContext? = null,
) : Continuation<Any?> {
    /**
     * Falls back from the explicit context to the completion's, then to EmptyCoroutineContext when
     * both are null.
     */
    open override val context: CoroutineContext
        get() = initialContext ?: completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    /**
     * Swaps the argument order and casts; it throws unless the other two-argument create is
     * overridden.
     */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return create(completion, value) as Continuation<Unit>
    }

    final override fun resumeWith(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        val raw: Any? = if (error != null) ResultUtils.failure(error) else result.getOrNull()
        val ctx = context
        val dispatcher = ctx[ContinuationInterceptor] as? CoroutineDispatcher
        // Only a CoroutineDispatcher that says dispatch is needed gets the step; otherwise the
        // step runs on the calling thread right away.
        if (dispatcher != null && dispatcher.isDispatchNeeded(ctx)) {
            dispatcher.dispatch(ctx, Runnable { run(raw) })
        } else {
            run(raw)
        }
    }

    private fun run(result: Any?) {
        var current = this
        var param = result
        while (true) {
            val next = current.completion
            val outcome = try {
                // COROUTINE_SUSPENDED ends the loop; whoever resumes later re-enters through
                // resumeWith.
                current.invokeSuspend(param).also { if (it === COROUTINE_SUSPENDED) return }
            } catch (e: Throwable) {
                ResultUtils.failure(e)
            }
            // Parents of this type are stepped in the same loop, so a deep chain does not grow the
            // stack, and they run on this thread without a new dispatch.
            if (next is ContinuationBase) {
                current = next
                param = outcome
            } else {
                // A null completion drops the outcome; a failure value is rethrown by
                // throwIfFailure and delivered as Result.failure.
                next?.resumeWith(
                    try {
                        ResultUtils.throwIfFailure(outcome)
                        Result.success(outcome)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                )
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
