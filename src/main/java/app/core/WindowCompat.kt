/*
 * Adds flow helpers built directly on collect, plus a toggle for the window layout.
 * collectCatching returns upstream failures and rethrows downstream ones. firstValue and
 * firstMatching end a collection early by throwing an abort tagged with their own collector.
 * toStateFlow launches a loop that drives a MutableStateFlow from a SharingStarted strategy's
 * commands. setFullscreen picks its mechanism by API level.
 */
package app.core

import android.os.Build
import android.view.View
import android.view.Window
import app.core.ArrayHelper as FlowSymbols
import app.core.Stop as AbortCollectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

/**
 * 收集上游并交给 [collector]；上游异常作为返回值交回，下游异常照常抛出
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.collectCatching(collector: FlowCollector<T>): Throwable? {
    // 由转发收集器记录下游抛出的异常
    val fromDownstream = Ref.ObjectRef<Throwable?>()
    // Only the catch path assigns this; normal completion returns null inside the try.
    val e: Throwable
    try {
        collect { try { collector.emit(it) } catch (thrown: Throwable) { fromDownstream.element = thrown; throw thrown } }
        return null
    } catch (thrown: Throwable) {
        e = thrown
    }
    val downstream = fromDownstream.element
    // When the caught exception is exactly the one the downstream collector threw, it falls
    // through and is rethrown unchanged.
    if (downstream == null || downstream != e) {
        val job = coroutineContext[Job]
        // A cancellation of the enclosing job equal to e is also rethrown as is, not returned.
        if (job == null || !job.isCancelled || job.getCancellationException() != e) {
            if (downstream == null) {
                // No downstream failure was recorded, so e came from upstream and is handed back
                // as the result.
                return e
            }
            // Both sides failed: an upstream cancellation is attached to the downstream error,
            // which is the one thrown.
            if (e is CancellationException) {
                downstream.addSuppressed(e)
                throw downstream
            }
            // Otherwise the upstream error is thrown, with the downstream one kept as suppressed.
            e.addSuppressed(downstream)
            throw e
        }
    }
    throw e
}

/**
 * 去除连续重复的元素；StateFlow 本身已去重，原样返回
 */
fun <T> Flow<T>.distinctValues(): Flow<T> {
    // A StateFlow never emits two equal values in a row, so another filter would add nothing.
    if (this is StateFlow<*>) {
        return this
    }
    return distinctUntilChanged()
}

/**
 * 取第一个元素，取到后中止收集
 */
suspend fun <T> Flow<T>.firstValue(): Any? {
    val noValue = FlowSymbols.NO_VALUE
    val result = Ref.ObjectRef<Any?>()
    // The sentinel tells an empty flow apart from one whose first element is null.
    result.element = noValue
    // Throwing right after storing the value stops upstream from producing more.
    val collector = object : FlowCollector<T> { override suspend fun emit(value: T) { result.element = value; throw AbortCollectException(this) } }
    try {
        collect(collector)
    } catch (e: AbortCollectException) {
        // 只吞掉本收集器自己发出的中止
        if (e.owner !== collector) {
            throw e
        }
    }
    val value = result.element
    // Collection ended with no emission, e.g. an empty flow.
    if (value === noValue) {
        throw NoSuchElementException("Expected at least one element")
    }
    return value
}

/**
 * 取第一个满足 [predicate] 的元素，取到后中止收集
 */
suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): Any? {
    val noValue = FlowSymbols.NO_VALUE
    val result = Ref.ObjectRef<Any?>()
    result.element = noValue
    // Elements failing the predicate are skipped and collection goes on; only the first match is
    // stored and aborts.
    val collector = object : FlowCollector<T> { override suspend fun emit(value: T) { if (predicate(value)) { result.element = value; throw AbortCollectException(this) } } }
    try {
        collect(collector)
    } catch (e: AbortCollectException) {
        // 只吞掉本收集器自己发出的中止
        if (e.owner !== collector) {
            throw e
        }
    }
    val value = result.element
    if (value === noValue) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    return value
}

/**
 * 设置窗口布局的全屏标志
 * @param fullScreen true 时清除布局全屏标志，false 时添加
 */
fun Window.setFullscreen(fullScreen: Boolean) {
    // API 30 and up use setDecorFitsSystemWindows: true lets the decor fit system windows, false
    // lays content behind them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(fullScreen)
    } else {
        // 旧版本使用 SystemUi
        val decorView = decorView
        @Suppress("DEPRECATION")
        val flags =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Clearing ANDs with the inverted mask and adding ORs it in, so the other visibility bits
        // stay as they were.
        decorView.systemUiVisibility = if (fullScreen) {
            decorView.systemUiVisibility and flags.inv() // 移除标志
        } else {
            decorView.systemUiVisibility or flags // 添加标志
        }
    }
}

/**
 * 在 [scope] 中共享上游，返回只读的 StateFlow
 */
fun Flow<Float?>.toStateFlow(scope: CoroutineScope, started: SharingStarted, initialValue: Float?): StateFlow<Float?> {
    // Starts at initialValue, which is also the value restored on reset below.
    val state = MutableStateFlow(initialValue)
    // 立即共享时按默认方式启动，其余情况不经调度直接启动
    val start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    // collectLatest cancels the running upstream collection whenever a new command arrives. STOP
    // therefore halts it, START restarts collection into state, and STOP_AND_RESET_REPLAY_CACHE
    // also restores initialValue. distinctUntilChanged drops repeated commands.
    scope.launch(EmptyCoroutineContext, start) { started.command(state.subscriptionCount).distinctUntilChanged().collectLatest { if (it == SharingCommand.START) collect(state) else if (it == SharingCommand.STOP_AND_RESET_REPLAY_CACHE) state.tryEmit(initialValue) } }
    return state.asStateFlow()
}
