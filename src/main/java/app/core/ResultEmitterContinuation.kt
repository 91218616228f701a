/*
 * Runs a coroutine that reacts to one SharingCommand on a MutableStateFlow. create copies the
 * flow, emitter and value into a new instance and stores the incoming command in result, and
 * invoke runs that instance from label 0. START collects the upstream flow into the emitter and
 * suspends while it runs. STOP_AND_RESET_REPLAY_CACHE either resets the replay cache or emits
 * value. STOP does nothing.
 */
package app.core

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand as LaunchMode

internal class ResultEmitterContinuation(
    private val flowProducer: Flow<Any?>,
    private val emitter: MutableStateFlow<Any?>,
    value: Float?,
    completion: Continuation<Any?>?
) : Coroutine (2, completion), Function2<LaunchMode, Continuation<Any?>, Any?> {

    /**
     * Compared by identity with ArrayHelper.NO_VALUE to choose between resetting the replay cache
     * and emitting this value.
     */
    private val value: Any? = value

    var label = 0
    /**
     * Holds the command given to create, not the resume value passed to invokeSuspend.
     */
    var result: Any? = null
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return ResultEmitterContinuation(
            flowProducer, emitter,
            this.value as Float?,
            completion as Continuation<Any?>?
        ).also { it.result = value }
    }

    override fun invoke(mode: LaunchMode, completion: Continuation<Any?>): Any {
        return (create(completion, mode) as ResultEmitterContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(result)
                // Ordinal 0 collects the upstream flow into the emitter; ordinal 2 resets the emitter.
                when ((this.result as LaunchMode).ordinal) {
                    2 -> {
                        if (value === ArrayHelper.NO_VALUE)
                            emitter.resetReplayCache()
                        else emitter.tryEmit(value)
                    }
                    0 -> {
                        // Set first, so a resume after the collection suspends lands in branch 1,
                        // which only rethrows a failure.
                        label = 1
                        if (suspend { flowProducer.collect(emitter) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }

                    else -> { }
                }

            }
            1 -> {
                ResultUtils.throwIfFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        return Unit
    }

}
