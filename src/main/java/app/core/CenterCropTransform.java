/*
 * Crops a bitmap to a requested size by scaling it uniformly until it covers the whole target,
 * then centering it so the overflowing side is trimmed equally on both ends. The result is drawn
 * into a bitmap taken from the Glide pool. Bitmaps already at the target size are returned
 * unchanged. Every instance is equal and hashes alike, and the digest takes fixed bytes, so all
 * instances share one cache identity.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class CenterCropTransform extends Transformation {
    /**
     * Fed to the message digest as this transformation's cache-key contribution.
     */
    public static final byte[] CENTER_CROP_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CharsetHolder.UTF_8);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransform;
    }

    @Override
    public final int hashCode() {
        // Fixed value, consistent with equals treating every instance as equal.
        return -599754482;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(CENTER_CROP_BYTES);
    }

    @Override // app.core.Transformation
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        Paint paint = BitmapDraw.paint;
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            Matrix matrix = new Matrix();
            // Cross-multiplying compares aspect ratios without division, e.g. a 200x100 bitmap
            // into 100x100 gives 20000 against 10000, so the height is fitted.
            int scaledWidth = bitmap.getWidth() * height;
            int scaledHeight = bitmap.getHeight() * width;
            float dx = 0.0f;
            float scale;
            float dy;
            // Scale so the bitmap covers the target, then center the overflowing side.
            if (scaledWidth > scaledHeight) {
                scale = (float) height / bitmap.getHeight();
                // Continuing that example: scale is 1 and dx is (100 - 200) * 0.5 = -50, so 50
                // pixels are cut from each side.
                dx = (width - bitmap.getWidth() * scale) * 0.5f;
                dy = 0.0f;
            } else {
                scale = (float) width / bitmap.getWidth();
                dy = (height - bitmap.getHeight() * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            // Adding 0.5 before the int cast rounds the offsets to whole pixels.
            matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            // The pooled bitmap keeps the source config, or ARGB_8888 when the source reports
            // none.
            Bitmap result = bitmapPool.get(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(bitmap.hasAlpha());
            BitmapDraw.applyMatrix(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }
}
