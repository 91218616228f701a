/*
 * Adapts a suspend call to the raw two-argument function form. invoke wraps recordExport(file) in
 * a suspend lambda and starts it on the given continuation without dispatching. It returns the
 * Boolean at once, or the suspension marker when recordExport suspends.
 */
package app.core


import kotlin.jvm.functions.Function2
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Launched body that records a saved file in the export list; its result is whether a record was written. */
class DownloadFileJob(
    private val repository: DownloadScope,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * The unchecked cast relies on the caller's continuation accepting the Boolean that
     * recordExport produces.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { repository.recordExport(file) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}
