/*
 * Each proceed call makes a new chain one step further on. The new chain keeps the original
 * request, size, listener and placeholder, so interceptors never share a mutable position.
 */
package app.core

import android.graphics.Bitmap

/**
 * Passes an image request through the loader's interceptors, in list order. Each interceptor receives a chain
 * positioned after itself and calls [proceed] to hand the (possibly changed) request on; the last one must
 * produce the result itself. [placeholderBitmap] is the memory-cached placeholder, when there was one.
 */
class InterceptorChain(
    val initialRequest: ImageRequest2,
    val loader: ErrorReporter,
    val size: Any?,
    val listener: RequestListener,
    val placeholderBitmap: Bitmap?,
    val index: Int = 0,
    val request: ImageRequest2 = initialRequest,
) {
    /** One step of the chain: returns a result, or calls [InterceptorChain.proceed] to ask the next step. */
    interface Interceptor {
        suspend fun intercept(chain: InterceptorChain): ImageResult
    }

    val isPlaceholderCached: Boolean
        get() = placeholderBitmap != null

    suspend fun proceed(): ImageResult = proceed(request)

    suspend fun proceed(request: ImageRequest2): ImageResult {
        val interceptors = loader.interceptors
        // With two interceptors, proceed at index 0 runs the first one with a chain at 1, which
        // may run the second with a chain at 2. Proceeding from index 2 fails this check with
        // IllegalStateException.
        check(index < interceptors.size) { "No interceptor left to handle the request." }
        // Each entry of the loader's list must be an Interceptor, or the cast throws.
        val interceptor = interceptors[index] as Interceptor
        val next = InterceptorChain(initialRequest, loader, size, listener, placeholderBitmap, index + 1, request)
        return interceptor.intercept(next)
    }
}
