/*
 * Immutable bundle of image request settings: a lifecycle, a size provider, cache and placeholder
 * flows, a transition factory, bitmap format choices and int limits. The constructor stores its
 * arguments as given. equals and hashCode let the class act as a value key by comparing and mixing
 * all fifteen fields in declaration order.
 */
package app.core;

import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;

public final class ImageRequestOptions {
    public final Lifecycle source;
    public final ImageSizeProvider target;
    public final int scale;
    public final FlowSource memoryCachePolicy;
    public final FlowSource diskCachePolicy;
    public final FlowSource networkCachePolicy;
    public final FlowSource placeholder;
    public final TransitionFactory transitionFactory;
    public final int precision;
    public final Bitmap.Config bitmapConfig;
    /**
     * The two Boolean flags are boxed, so null is a distinct third value that both equals and
     * hashCode account for.
     */
    public final Boolean allowHardware;
    public final Boolean allowRgb565;
    public final int maxWidth;
    public final int maxHeight;
    public final int depthLimit;

    /**
     * No argument is checked here, so any validation of the ints and references passed in is up to
     * the caller.
     */
    public ImageRequestOptions(Lifecycle source, ImageSizeProvider target, int scale, FlowSource memoryCachePolicy, FlowSource diskCachePolicy, FlowSource networkCachePolicy, FlowSource placeholder, TransitionFactory transitionFactory, int precision, Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, int maxWidth, int maxHeight, int depthLimit) {
        this.source = source;
        this.target = target;
        this.scale = scale;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholder = placeholder;
        this.transitionFactory = transitionFactory;
        this.precision = precision;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.depthLimit = depthLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof check stays symmetric, and a null argument fails
        // it and returns false.
        if (obj instanceof ImageRequestOptions) {
            ImageRequestOptions imageRequestOptions = (ImageRequestOptions) obj;
            // bitmapConfig is an enum, so == is an identity comparison; the int fields compare
            // directly and the object fields go through NullChecks.areEqual.
            return NullChecks.areEqual(this.source, imageRequestOptions.source) && NullChecks.areEqual(this.target, imageRequestOptions.target) && this.scale == imageRequestOptions.scale && NullChecks.areEqual(this.memoryCachePolicy, imageRequestOptions.memoryCachePolicy) && NullChecks.areEqual(this.diskCachePolicy, imageRequestOptions.diskCachePolicy) && NullChecks.areEqual(this.networkCachePolicy, imageRequestOptions.networkCachePolicy) && NullChecks.areEqual(this.placeholder, imageRequestOptions.placeholder) && NullChecks.areEqual(this.transitionFactory, imageRequestOptions.transitionFactory) && this.precision == imageRequestOptions.precision && this.bitmapConfig == imageRequestOptions.bitmapConfig && NullChecks.areEqual(this.allowHardware, imageRequestOptions.allowHardware) && NullChecks.areEqual(this.allowRgb565, imageRequestOptions.allowRgb565) && this.maxWidth == imageRequestOptions.maxWidth && this.maxHeight == imageRequestOptions.maxHeight && this.depthLimit == imageRequestOptions.depthLimit;
        }
        return false;
    }

    // transitionFactory 只按是否存在参与哈希
    @Override
    public final int hashCode() {
        int i = 0;
        // This is the standard 31-multiplier chain where a null field adds 0, so an instance with
        // every reference null and every int 0 hashes to 0 at each step below.
        int hashCode = ((this.source != null ? this.source.hashCode() : 0) * 31) + (this.target != null ? this.target.hashCode() : 0);
        int hashCode2 = (hashCode * 31) + (this.scale != 0 ? PathUtils.hashOf(this.scale) : 0);
        // Two options holding different non-null factories get the same contribution here, so they
        // can collide in hash while equals still tells them apart.
        int hashCode3 = (((((((((hashCode2 * 31) + (this.memoryCachePolicy != null ? this.memoryCachePolicy.hashCode() : 0)) * 31) + (this.diskCachePolicy != null ? this.diskCachePolicy.hashCode() : 0)) * 31) + (this.networkCachePolicy != null ? this.networkCachePolicy.hashCode() : 0)) * 31) + (this.placeholder != null ? this.placeholder.hashCode() : 0)) * 31) + (this.transitionFactory != null ? TransitionFactory.class.hashCode() : 0);
        int hashCode4 = ((((((((hashCode3 * 31) + (this.precision != 0 ? PathUtils.hashOf(this.precision) : 0)) * 31) + (this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0)) * 31) + (this.allowHardware != null ? this.allowHardware.hashCode() : 0)) * 31) + (this.allowRgb565 != null ? this.allowRgb565.hashCode() : 0)) * 31;
        int i2 = this.maxWidth;
        // A zero int adds 0, and only non-zero values go through PathUtils.hashOf, keeping the
        // same order as equals: maxWidth, then maxHeight, then depthLimit.
        int hashCode5 = i2 != 0 ? PathUtils.hashOf(i2) : 0;
        int i3 = this.maxHeight;
        if (i3 != 0) {
            i = PathUtils.hashOf(i3);
        }
        return ((((hashCode4 + hashCode5) * 31) + i) * 31) + (this.depthLimit != 0 ? PathUtils.hashOf(this.depthLimit) : 0);
    }
}
