/*
 * Applies a wrapped bitmap Transformation2 to a drawable: the drawable is converted to a bitmap
 * source backed by a pooled bitmap, transformed, and wrapped back into a BitmapValueSource. Disk
 * cache key, equality and hash all come from the wrapped transformation alone.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements Transformation2 {
    public final boolean isMandatory;
    public final Transformation2 wrapped;

    public DrawableBitmapTransform(Transformation2 transformation2, boolean z) {
        this.wrapped = transformation2;
        this.isMandatory = z;
    }

    @Override // app.core.Transformation2
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override // app.core.Transformation2
    public final ValueSource transform(Context context, ValueSource valueSource, int i, int i2) {
        BitmapPool bitmapPool = com.bumptech.glide.u2bb.ʻ(context).ٴ;
        Drawable drawable = (Drawable) valueSource.get();
        BitmapValueSource bitmapSource = DrawableConverter.toBitmap(bitmapPool, drawable, i, i2);
        // A failed conversion throws only when isMandatory is set; otherwise the input source is
        // returned unchanged.
        if (bitmapSource == null) {
            if (this.isMandatory) {
                throw new IllegalArgumentException("Unable to convert " + String.valueOf(drawable) + " to a Bitmap");
            }
            return valueSource;
        }
        ValueSource transformed = this.wrapped.transform(context, bitmapSource, i, i2);
        // When the wrapped transform returns the converted source itself, that source is reset and
        // the original drawable source is returned instead.
        if (transformed.equals(bitmapSource)) {
            transformed.reset();
            return valueSource;
        }
        return new BitmapValueSource(context.getResources(), transformed);
    }

    @Override
    public final boolean equals(Object obj) {
        // isMandatory is ignored, so instances differing only in that flag are equal.
        if (obj instanceof DrawableBitmapTransform) {
            return this.wrapped.equals(((DrawableBitmapTransform) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
