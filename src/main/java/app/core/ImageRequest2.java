/*
 * Keeps every setting of one image load in public final fields that the constructor assigns
 * straight from its arguments, so nulls stay null and lists are shared, not copied. No field can
 * be reassigned, so a changed request is made through newBuilder, which hands this request and its
 * context to ImageRequestBuilder.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import okhttp3.Headers;

/**
 * One image load request as built by ImageRequestBuilder: the data, target and listener, cache
 * keys and policies, decode options, dispatchers, lifecycle and size, and the placeholder, error and
 * fallback images; unset values were filled from the loader defaults.
 */
public final class ImageRequest2 {
    /**
     * Context of the load; newBuilder passes it to the builder along with this request.
     */
    public final Context context;
    /**
     * The model to load, typed Object so any kind of source fits.
     */
    public final Object data;
    public final coil.target.Target target;
    public final RequestListener listener;
    public final Key transformations;
    public final String memoryCacheKey;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    public final int precision;
    public final CharPair memoryCachePolicy;
    public final EqualityKey diskCachePolicy;
    /**
     * A raw List, so the element type is not checked and each interceptor must be cast when it is
     * read.
     */
    public final List interceptors;
    public final EmptyMarker scale;
    /**
     * An okhttp3 Headers value, which is immutable once built.
     */
    public final Headers headers;
    public final TagSet tagSet;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final boolean allowInexactSize;
    public final boolean preferHardware;
    /**
     * The size limits and the fade length are plain ints; no range is checked here.
     */
    public final int maxWidth;
    public final int maxHeight;
    public final int fadeMillis;
    /**
     * One dispatcher per stage of the load: fetch, interceptors, decode, transform and output.
     */
    public final FlowSource fetchDispatcher;
    public final FlowSource interceptorDispatcher;
    public final FlowSource decodeDispatcher;
    public final FlowSource transformDispatcher;
    public final FlowSource outputDispatcher;
    /**
     * The androidx Lifecycle kept with the request.
     */
    public final Lifecycle lifecycle;
    public final ImageSizeProvider sizeResolver;
    public final int sizeMode;
    public final Headers2 headersBuilder;
    public final Key fallbackTransformations;
    public final Key placeholderMemoryCacheKey;
    /**
     * Resource ids are boxed Integer, so null can mean no id, next to the matching Drawable
     * fields.
     */
    public final Integer placeholderResId;
    public final Drawable placeholder;
    public final Drawable placeholderDrawable;
    public final Integer errorResId;
    public final Drawable error;
    public final Integer fallbackResId;
    public final Drawable fallback;
    public final ImageRequestOptions options;
    public final LoaderOptions defaults;

    /**
     * Assigns each argument to its field in order; nothing is validated, so callers must pass
     * values already resolved against the loader defaults.
     */
    public ImageRequest2(Context context, Object data, coil.target.Target target, RequestListener listener, Key transformations,
            String memoryCacheKey, Bitmap.Config bitmapConfig, ColorSpace colorSpace, int precision,
            CharPair memoryCachePolicy, EqualityKey diskCachePolicy, List interceptors, EmptyMarker scale,
            Headers headers, TagSet tagSet, boolean allowHardware, boolean allowRgb565, boolean allowInexactSize,
            boolean preferHardware, int maxWidth, int maxHeight, int fadeMillis, FlowSource fetchDispatcher,
            FlowSource decodeDispatcher, FlowSource transformDispatcher, FlowSource outputDispatcher,
            Lifecycle lifecycle, ImageSizeProvider sizeResolver, int sizeMode, Headers2 headersBuilder,
            Key fallbackTransformations, Integer placeholderResId, Drawable placeholder, Integer errorResId,
            Drawable error, Integer fallbackResId, Drawable fallback, ImageRequestOptions options,
            LoaderOptions defaults) {
        this.context = context;
        this.data = data;
        this.target = target;
        this.listener = listener;
        this.transformations = transformations;
        this.memoryCacheKey = memoryCacheKey;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.precision = precision;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.interceptors = interceptors;
        this.scale = scale;
        this.headers = headers;
        this.tagSet = tagSet;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.allowInexactSize = allowInexactSize;
        this.preferHardware = preferHardware;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.fadeMillis = fadeMillis;
        this.fetchDispatcher = fetchDispatcher;
        this.interceptorDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.transformDispatcher = transformDispatcher;
        this.outputDispatcher = outputDispatcher;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.sizeMode = sizeMode;
        this.headersBuilder = headersBuilder;
        this.fallbackTransformations = fallbackTransformations;
        this.placeholderMemoryCacheKey = fallbackTransformations;
        this.placeholderResId = placeholderResId;
        this.placeholder = placeholder;
        this.placeholderDrawable = placeholder;
        this.errorResId = errorResId;
        this.error = error;
        this.fallbackResId = fallbackResId;
        this.fallback = fallback;
        this.options = options;
        this.defaults = defaults;
    }

    public ImageRequestBuilder newBuilder() {
        // The builder gets this request object itself and its context, not a copy.
        return new ImageRequestBuilder(this, context);
    }
}
