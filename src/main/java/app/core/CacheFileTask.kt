/*
 * Turns the path into a File and runs recordExport on it as a coroutine started directly on the
 * calling thread; scope is ignored.
 */
package app.core


import kotlin.jvm.functions.Function2
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Step after an edit: records the output file in the export list; its result is whether a record was written. */
class CacheFileTask(
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Returns recordExport's Boolean at once when it does not suspend; otherwise it returns
     * COROUTINE_SUSPENDED and the result is later sent to continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { DownloadScope().recordExport(File(path)) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}
