/*
 * Holds a static context and a bitmap filter that leaves the source unchanged and returns a new
 * ARGB_8888 copy.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** The application context (set at start) and the clean-up applied to a crop before text recognition. */
public final class AppContextHolder3 {
    public static Context context;

    private AppContextHolder3() {
    }

    /** Grey, higher-contrast copy of the bitmap, so small timestamp text stands out from the chat background. */
    public static Bitmap transform(Bitmap source) {
        float contrast = 1.6f;
        // Contrast pivots on mid-grey: the offset is 128 × (1 − 1.6) = −76.8, so 128 stays 128,
        // 200 becomes 243.2 and 50 becomes 3.2. Results are clamped to 0..255.
        float offset = 128f * (1f - contrast);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        // postConcat applies this matrix after the desaturation, so the contrast acts on grey
        // values, and alpha passes through unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }
}
