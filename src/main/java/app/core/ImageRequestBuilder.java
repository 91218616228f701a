/*
 * Collects settings for an image load and turns them into an ImageRequest2. A builder starts
 * either blank, with DrawableFactory.DEFAULT as its defaults, or as a copy of an existing request,
 * whose ImageRequestOptions supply the values that were set on it explicitly. build() then
 * resolves the settings: a null or 0 field falls back to the matching value in defaults, while
 * lifecycle, size resolver and size mode fall back first to the parent values and then to values
 * derived from the Context. The built request carries the resolved values and, in a fresh
 * ImageRequestOptions, the builder's raw ones.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Headers;
import okhttp3.Headers.Builder;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Source of fallbacks in build() for the settings below that are left null or 0; the copy
     * constructor takes the request's defaults as a whole.
     */
    public LoaderOptions defaults;
    public Object data;
    public coil.target.Target target;
    public final RequestListener listener;
    public final Key transformations;
    public final String memoryCacheKey;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    /**
     * 0 means unset: build() swaps it for defaults.precision, so an explicit 0 can never override
     * a nonzero default.
     */
    public int precision;
    public final CharPair memoryCachePolicy;
    public final EqualityKey diskCachePolicy;
    public final List interceptors;
    public final EmptyMarker scale;
    public final Builder headersProvider;
    public final LinkedHashMap tags;
    public final boolean allowHardware;
    /**
     * Boxed so that null can mean unset; build() then uses the defaults' boolean, while an
     * explicit false is kept.
     */
    public final Boolean allowRgb565;
    public final Boolean allowInexactSize;
    public final boolean preferHardware;
    /**
     * 0 means unset here and in maxHeight and fadeMillis; build() then takes the defaults' value,
     * e.g. maxWidth 0 with defaults.maxWidth 1080 builds with 1080.
     */
    public final int maxWidth;
    public final int maxHeight;
    public final int fadeMillis;
    public final FlowSource fetchDispatcher;
    public final FlowSource decodeDispatcher;
    public final FlowSource transformDispatcher;
    public final FlowSource outputDispatcher;
    public final MigrationContainer headersBuilder;
    public final Key fallbackTransformations;
    public final Integer placeholderResId;
    public final Drawable placeholder;
    public final Integer errorResId;
    public final Drawable error;
    public final Integer fallbackResId;
    public final Drawable fallback;
    public final Lifecycle lifecycle;
    /**
     * Explicit size resolver; when null, build() tries parentSizeResolver and then a
     * ScreenMaxDimensionProvider for the context.
     */
    public ImageSizeProvider sizeResolver;
    /**
     * 0 means unset; build() tries parentSizeMode and then uses mode 2.
     */
    public int sizeMode;
    /**
     * Parent values are filled only by the copy constructor, and only when the request was built
     * on the same Context instance; build() uses each one only when the matching explicit field is
     * unset.
     */
    public Lifecycle parentLifecycle;
    public ImageSizeProvider parentSizeResolver;
    public int parentSizeMode;

    /**
     * Starts blank: everything unset except the defaults, an empty interceptor list and both
     * hardware flags switched on.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DrawableFactory.DEFAULT;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.transformations = null;
        this.memoryCacheKey = null;
        this.bitmapConfig = null;
        this.colorSpace = null;
        this.precision = 0;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.interceptors = Empty.EMPTY;
        this.scale = null;
        this.headersProvider = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = null;
        this.allowInexactSize = null;
        this.preferHardware = true;
        this.maxWidth = 0;
        this.maxHeight = 0;
        this.fadeMillis = 0;
        this.fetchDispatcher = null;
        this.decodeDispatcher = null;
        this.transformDispatcher = null;
        this.outputDispatcher = null;
        this.headersBuilder = null;
        this.fallbackTransformations = null;
        this.placeholderResId = null;
        this.placeholder = null;
        this.errorResId = null;
        this.error = null;
        this.fallbackResId = null;
        this.fallback = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.sizeMode = 0;
        this.parentLifecycle = null;
        this.parentSizeResolver = null;
        this.parentSizeMode = 0;
    }

    /**
     * Copies a built request so it can be changed and rebuilt. Values such as bitmapConfig,
     * precision and the dispatchers are read back from request.options, so a setting that build()
     * filled from defaults stays unset here and resolves again against the defaults and the new
     * context.
     */
    public ImageRequestBuilder(ImageRequest2 request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.listener = request.listener;
        this.transformations = request.transformations;
        this.memoryCacheKey = request.memoryCacheKey;
        ImageRequestOptions options = request.options;
        this.bitmapConfig = options.bitmapConfig;
        this.colorSpace = request.colorSpace;
        this.precision = options.precision;
        this.memoryCachePolicy = request.memoryCachePolicy;
        this.diskCachePolicy = request.diskCachePolicy;
        this.interceptors = request.interceptors;
        this.scale = (EmptyMarker) options.transitionFactory;
        // Headers come back as an OkHttp Headers.Builder pre-filled with the request's headers, so
        // more can be added before build().
        this.headersProvider = request.headers.newBuilder();
        this.tags = MapUtils.copyOf(request.tagSet.tags);
        Headers2 headers = request.headersBuilder;
        // getClass() throws NullPointerException when the request has no headersBuilder, before
        // any MigrationContainer is made.
        headers.getClass();
        this.headersBuilder = new MigrationContainer(headers);
        this.fallbackTransformations = request.fallbackTransformations;
        this.placeholderResId = request.placeholderResId;
        this.placeholder = request.placeholder;
        this.errorResId = request.errorResId;
        this.error = request.error;
        this.fallbackResId = request.fallbackResId;
        this.fallback = request.fallback;
        this.lifecycle = options.source;
        this.sizeResolver = options.target;
        this.sizeMode = options.scale;
        this.allowHardware = request.allowHardware;
        this.allowRgb565 = options.allowHardware;
        this.allowInexactSize = options.allowRgb565;
        this.preferHardware = request.preferHardware;
        this.maxWidth = options.maxWidth;
        this.maxHeight = options.maxHeight;
        this.fadeMillis = options.depthLimit;
        this.fetchDispatcher = options.memoryCachePolicy;
        this.decodeDispatcher = options.diskCachePolicy;
        this.transformDispatcher = options.networkCachePolicy;
        this.outputDispatcher = options.placeholder;
        // Reference comparison: parent lifecycle and size carry over only when the builder uses
        // the very Context the request was built with; with another Context they are cleared so
        // that build() derives them from the new one.
        if (request.context == context) {
            this.parentLifecycle = request.lifecycle;
            this.parentSizeResolver = request.sizeResolver;
            this.parentSizeMode = request.sizeMode;
        } else {
            this.parentLifecycle = null;
            this.parentSizeResolver = null;
            this.parentSizeMode = 0;
        }
    }

    /**
     * Resolves each setting by precedence (explicit value, then parent or defaults, then a derived
     * fallback) and constructs the request; it only reads fields into locals, so the builder is
     * left unchanged and build() can be called again.
     */
    public final ImageRequest2 build() {
        Object dataValue = this.data;
        // Null data is replaced by AudioEngine.NULL_DATA, so the request never holds null data.
        if (dataValue == null) {
            dataValue = AudioEngine.NULL_DATA;
        }
        coil.target.Target targetValue = this.target;
        Bitmap.Config configValue = this.bitmapConfig;
        if (configValue == null) {
            configValue = this.defaults.bitmapConfig;
        }
        int precisionValue = this.precision;
        if (precisionValue == 0) {
            precisionValue = this.defaults.precision;
        }
        EmptyMarker scaleValue = this.scale;
        if (scaleValue == null) {
            scaleValue = this.defaults.scale;
        }
        Headers headers;
        Builder headersProvider = this.headersProvider;
        // A blank builder has no headers builder, so its request gets HeaderDefaults.EMPTY.
        if (headersProvider != null) {
            headers = headersProvider.build();
        } else {
            headers = null;
        }
        if (headers == null) {
            headers = HeaderDefaults.EMPTY;
        } else {
            Bitmap.Config[] configs = HeaderDefaults.CONFIGS;
        }
        LinkedHashMap tagsValue = this.tags;
        TagSet tagSet;
        // Tags are wrapped in a TagSet over MapUtils.immutableCopy; with no tags the shared
        // TagSet.EMPTY is used.
        if (tagsValue != null) {
            Map map = MapUtils.immutableCopy(tagsValue);
            tagSet = new TagSet(map);
        } else {
            tagSet = null;
        }
        TagSet resolvedTags = tagSet;
        if (resolvedTags == null) {
            resolvedTags = TagSet.EMPTY;
        }
        Boolean rgbValue = this.allowRgb565;
        boolean allowRgb565Value;
        if (rgbValue != null) {
            allowRgb565Value = rgbValue.booleanValue();
        } else {
            allowRgb565Value = this.defaults.allowRgb565;
        }
        Boolean inexactValue = this.allowInexactSize;
        boolean allowInexactValue;
        if (inexactValue != null) {
            allowInexactValue = inexactValue.booleanValue();
        } else {
            allowInexactValue = this.defaults.allowInexactSize;
        }
        int maxWidthValue = this.maxWidth;
        if (maxWidthValue == 0) {
            maxWidthValue = this.defaults.maxWidth;
        }
        int maxHeightValue = this.maxHeight;
        if (maxHeightValue == 0) {
            maxHeightValue = this.defaults.maxHeight;
        }
        int fadeValue = this.fadeMillis;
        if (fadeValue == 0) {
            fadeValue = this.defaults.fadeMillis;
        }
        FlowSource fetchValue = this.fetchDispatcher;
        if (fetchValue == null) {
            fetchValue = this.defaults.fetchDispatcher;
        }
        FlowSource decodeValue = this.decodeDispatcher;
        if (decodeValue == null) {
            decodeValue = this.defaults.decodeDispatcher;
        }
        FlowSource transformValue = this.transformDispatcher;
        if (transformValue == null) {
            transformValue = this.defaults.transformDispatcher;
        }
        FlowSource outputValue = this.outputDispatcher;
        if (outputValue == null) {
            outputValue = this.defaults.outputDispatcher;
        }
        // Lifecycle precedence: explicit, then parent, then the first LifecycleOwner found by
        // unwrapping the Context, then GlobalLifecycle.INSTANCE.
        Lifecycle lifecycleValue = this.lifecycle;
        Context typedContext = this.context;
        if (lifecycleValue == null) {
            lifecycleValue = this.parentLifecycle;
            if (lifecycleValue == null) {
                // Walk the context wrappers until one of them owns a lifecycle.
                Context mandatoryContext = typedContext;
                while (true) {
                    if (mandatoryContext instanceof LifecycleOwner) {
                        lifecycleValue = ((LifecycleOwner) mandatoryContext).getLifecycle();
                    } else {
                        // E.g. a LifecycleOwner wrapped in one ContextWrapper is found on the
                        // second pass; a Context that is neither an owner nor a wrapper ends the
                        // walk.
                        if (mandatoryContext instanceof ContextWrapper) {
                            mandatoryContext = ((ContextWrapper) mandatoryContext).getBaseContext();
                            continue;
                        }
                        lifecycleValue = null;
                    }
                    // Also covers an owner whose getLifecycle() returns null, so the request never
                    // gets a null lifecycle from this branch.
                    if (lifecycleValue == null) {
                        lifecycleValue = GlobalLifecycle.INSTANCE;
                    }
                    break;
                }
            }
        }
        ImageSizeProvider sizeValue = this.sizeResolver;
        ImageSizeProvider resolver = sizeValue;
        // Used only when no explicit resolver is set: parentSizeResolver first, else one built
        // from this builder's Context.
        if (sizeValue == null) {
            resolver = this.parentSizeResolver;
            if (resolver == null) {
                resolver = new ScreenMaxDimensionProvider(typedContext);
            }
        }
        int sizeModeValue = this.sizeMode;
        // 0 means unset: the parent mode is tried first, and mode 2 is the final fallback.
        if (sizeModeValue == 0) {
            sizeModeValue = this.parentSizeMode;
            if (sizeModeValue == 0) {
                ExplicitSize sizeAsExplicit2 = null;
                if (sizeValue instanceof ExplicitSize) {
                    sizeAsExplicit2 = (ExplicitSize) sizeValue;
                }
                if (sizeAsExplicit2 == null) {
                    sizeModeValue = 2;
                } else {
                    // An explicit size has no view to take a scale from, so it gets the default too.
                    sizeModeValue = 2;
                }
            }
        }
        MigrationContainer migrationContainer = this.headersBuilder;
        Headers2 tempHeaders = null;
        // Blank builders have no headersBuilder, so their request gets Headers2.EMPTY.
        if (migrationContainer != null) {
            Map headersMap = migrationContainer.migrations;
            Map map2 = MapUtils.immutableCopy(headersMap);
            tempHeaders = new Headers2(map2);
        }
        Headers2 tagsHeaders = tempHeaders;
        if (tagsHeaders == null) {
            tagsHeaders = Headers2.EMPTY;
        }
        // Receives the raw builder fields, not the resolved locals, so unset values stay null or
        // 0; the copy constructor reads several of them back as they are.
        ImageRequestOptions resolvedOptions = new ImageRequestOptions(this.lifecycle, this.sizeResolver, this.sizeMode, this.fetchDispatcher, this.decodeDispatcher, this.transformDispatcher, this.outputDispatcher, this.scale, this.precision, this.bitmapConfig, this.allowRgb565, this.allowInexactSize, this.maxWidth, this.maxHeight, this.fadeMillis);
        LoaderOptions defaultsValue = this.defaults;
        return new ImageRequest2(this.context, dataValue, targetValue, this.listener, this.transformations, this.memoryCacheKey, configValue, this.colorSpace, precisionValue, this.memoryCachePolicy, this.diskCachePolicy, this.interceptors, scaleValue, headers, resolvedTags, this.allowHardware, allowRgb565Value, allowInexactValue, this.preferHardware, maxWidthValue, maxHeightValue, fadeValue, fetchValue, decodeValue, transformValue, outputValue, lifecycleValue, resolver, sizeModeValue, tagsHeaders, this.fallbackTransformations, this.placeholderResId, this.placeholder, this.errorResId, this.error, this.fallbackResId, this.fallback, resolvedOptions, defaultsValue);
    }
}
