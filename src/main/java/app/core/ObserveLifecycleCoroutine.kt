/*
 * Adapts a page task into a two-argument suspending function that runs
 * MineFragmentLifecycleCoroutine within the fragment's view lifecycle.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 在视图生命周期内执行页面的协程任务
 */
class ObserveLifecycleCoroutine(private val fragment: MineFragment) : Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * The continuation is ignored, so both constructors build identical instances.
     */
    constructor(fragment: MineFragment, continuation: Continuation<*>?) : this(fragment)

    /**
     * Starts run in the caller's thread without dispatch, returning its result or the suspended
     * marker.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        runWithLifecycle(viewLifecycleOwner, MineFragmentLifecycleCoroutine(fragment, null))
    }
}
