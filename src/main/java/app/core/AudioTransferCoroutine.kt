/*
 * Wraps a transfer task as a suspend function of a CoroutineScope. When invoked, it stops and
 * cleans up the task directory if the calling scope is no longer active, and otherwise runs the
 * transfer in the scope given at construction. The secondary constructor builds that scope from
 * the context a ValueProvider2 supplies.
 */
package app.core

import app.core.DownloadInfo as Transfer
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 转码协程包装。
 *
 * 在开始转码前检查协程是否已取消，已取消则直接清理并中止。
 */
class AudioTransferCoroutine(
    private val task: AudioTransferUtil.TransferTask,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    /** Java launch form: the scope given as a ValueProvider2 of its coroutine context; completion is unused. */
    constructor(util: AudioTransferUtil, scope: ValueProvider2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(util.asTask(), kotlinx.coroutines.CoroutineScope(scope.provide() as kotlin.coroutines.CoroutineContext))

    override suspend fun invoke(p1: CoroutineScope) = run(p1)

    suspend fun run(currentScope: CoroutineScope) {
        if (!currentScope.isActive) {
            Logger3.log("AudioTransferUtil 协程已取消，中止转码 taskId=${task.taskId}")
            task.cleanupTaskDir()
            return
        }
        task.transfer(scope)
    }
}
