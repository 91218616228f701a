/*
 * invoke wraps recordExport(file) in a suspend lambda and starts it on the caller's thread without
 * a dispatcher hop. It returns COROUTINE_SUSPENDED if the call suspends, and its result otherwise.
 */
package app.core


import kotlin.jvm.functions.Function2
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Background job after a cloud download: records the saved file in the export records. */
class RegisterFileTask(
    private val scope: DownloadScope,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(coroutineScope: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { scope.recordExport(file) }).startCoroutineUninterceptedOrReturn(continuation)
}
