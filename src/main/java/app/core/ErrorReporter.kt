/*
 * Builds an image registry at construction and runs single requests through an interceptor chain.
 * The constructor registers mappers, keyers, fetcher factories and a decoder factory, copies them
 * into a ComponentRegistry, and combines a RequestInterceptor with the registry's interceptors.
 * execute ties the request to its lifecycle and job, shows a placeholder, then runs the chain on
 * the request's interceptor dispatcher. Failures, whether returned or thrown, reach onError, while
 * cancellation is rethrown.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.withStarted
import app.core.ImageRequest2 as ImageLoadRequest
import coil.target.Target as ImageTarget
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Lazy
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl as ImageDataType

/**
 * Runs image requests through the registered interceptors and reports failures to the request's target.
 */
class ErrorReporter(
    context: Context,
    val loaderConfig: LoaderOptions,
    memoryCacheLazy: Lazy<BitmapMemoryCache?>,
    diskCacheLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    options: LoaderOptionsHolder,
) {

    /**
     * Delegated to the Lazy, so the cache is obtained on first read; it may be null, which execute
     * treats as having no cached placeholder.
     */
    val memoryCache by memoryCacheLazy

    val requestService: ViewPool
    val registry: ComponentRegistry

    val interceptors: List<*>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineErrorHandler(this))

        val memoryCallback = MemoryCallbacks(this, context, options.callbacksOption)
        requestService = ViewPool(this, memoryCallback)

        val builder = RegistryBuilder(componentRegistry)
        builder.addMapper(ResourceMapper(2), ImageDataType::class.java)
        builder.addMapper(ResourceMapper(5), String::class.java)
        builder.addMapper(ResourceMapper(1), Uri::class.java)
        // Uri gets two mappers here and four fetcher factories below, each added as a separate
        // entry.
        builder.addMapper(ResourceMapper(4), Uri::class.java)
        builder.addMapper(ResourceMapper(3), Int::class.javaObjectType)
        builder.addMapper(ResourceMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(ResourceUriFetcher(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyGenerator(options.fileKeyOption), File::class.java))
        builder.addFetcher(NetworkFetcherFactory(callFactoryLazy, diskCacheLazy, options.networkOption), Uri::class.java)
        builder.addFetcher(IndexedFactory(5), File::class.java)
        builder.addFetcher(IndexedFactory(0), Uri::class.java)
        builder.addFetcher(IndexedFactory(3), Uri::class.java)
        builder.addFetcher(IndexedFactory(6), Uri::class.java)
        builder.addFetcher(IndexedFactory(4), Drawable::class.java)
        builder.addFetcher(IndexedFactory(1), Bitmap::class.java)
        builder.addFetcher(IndexedFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(EqualityKey(options.decoderLimit, options.decoderPolicy))

        // Copied once so that the registry and the combined interceptor list hold the same
        // interceptors.
        val registryInterceptors = builder.interceptors.toList()
        registry = ComponentRegistry(
            registryInterceptors,
            builder.mappers.toList(),
            builder.keyers.toList(),
            builder.fetcherFactories.toList(),
            builder.decoderFactories.toList(),
        )
        interceptors = ListUtils.combine(
            RequestInterceptor(this, requestService),
            registryInterceptors,
        )

        AtomicBoolean(false)

        context.registerComponentCallbacks(memoryCallback)
    }

    suspend fun execute(request: ImageLoadRequest, type: Int): ImageResult {
        // The calling coroutine's job is paired with the request lifecycle in the handle that
        // observes it.
        val job = coroutineContext.job
        val v = request.lifecycle

        val store = RequestHandle(v, job)

        val interceptor = RequestListener.NONE
        // Every later step reads this copy, which carries the loader defaults and parent size mode
        // 0.
        val initialRequest = request.newBuilder()
            .apply {
                defaults = loaderConfig
                parentSizeMode = 0
            }
            .build()

        try {
            // Thrown here so that the catch below turns it into an error result, which execute
            // returns instead of throwing.
            if (initialRequest.data == RequestDataMarker.NULL) {
                throw MissingDataException("The request's data is null.")
            }
            v.addObserver(store)
            // Type 0 waits until the request's lifecycle has started.
            if (type == 0) {
                // withStarted suspends until the lifecycle is at least started; the empty block
                // only marks that point. Other types skip the wait.
                initialRequest.lifecycle.withStarted {}
            }

            // Prefer a placeholder bitmap that is already held in the memory cache.
            val cache = memoryCache
            // Example: with a cache and a key, the strong cache is tried and then the weak one; no
            // cache, no key or two misses give a null bitmap.
            val bitmap = if (cache != null) {
                val key = initialRequest.placeholderMemoryCacheKey
                val cached = if (key != null) {
                    cache.strongCache.get(key) ?: cache.weakCache.get(key)
                } else {
                    null
                }
                cached?.bitmap
            } else {
                null
            }
            // A cached bitmap is wrapped with the request context's resources; otherwise the
            // explicit drawable, resource id and default placeholder go to DrawableResolver.
            val placeholder: Drawable = if (bitmap != null) {
                BitmapDrawable(initialRequest.context.resources, bitmap)
            } else {
                DrawableResolver.resolve(
                    initialRequest,
                    initialRequest.placeholderDrawable,
                    initialRequest.placeholderResId,
                    initialRequest.defaults.placeholder,
                )
            }
            initialRequest.target?.onStart(placeholder)

            // Size is resolved before leaving the caller's context, and the cached bitmap is
            // passed into the chain.
            val size = initialRequest.sizeResolver.size()
            val result = withContext(initialRequest.interceptorDispatcher) {
                InterceptorChain(initialRequest, this@ErrorReporter, size, interceptor, bitmap).proceed()
            }
            // A failure returned by the chain also reaches onError, and it is still returned to
            // the caller.
            if (result is LoadFailure) {
                onError(result, initialRequest.target, interceptor)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that it propagates to the caller; any other throwable
            // becomes an error result for the same target.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                val errorResult =
                    ViewPool.errorResult(
                        initialRequest,
                        throwable,
                    )
                onError(errorResult, initialRequest.target, interceptor)
                return errorResult
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the handle stops observing the
            // lifecycle.
            store.lifecycle.removeObserver(store)
        }
    }

    /** Failure hook; neither the target nor the listeners take further action here. */
    fun onError(result: LoadFailure, target: ImageTarget?, listener: RequestListener) {
    }
}
