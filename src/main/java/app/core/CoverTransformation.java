/*
 * Applies a Glide bitmap transformation that rounds corners by a fixed 8 px, whatever output size
 * is requested. Its constant ID feeds both the disk cache key and hashCode, and equals treats all
 * instances as one. Cached results are therefore shared between every use.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Album cover thumbnail look: corners rounded by 8 px. */
public final class CoverTransformation extends BitmapTransformation {
    private static final String ID = "app.core.CoverTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius is in bitmap pixels, not density-independent units.
        return TransformationUtils.roundedCorners(pool, toTransform, 8);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoverTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
