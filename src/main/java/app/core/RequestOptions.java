/*
 * Immutable bundle of five public final values fixed by the constructor. Nothing is checked, so
 * null values pass straight through to the code that reads them.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Options of one image request as the fetchers, mappers and key builders see them: the context,
 * the bitmap config (width), the target size (resultPair), the scale (height) and whether an
 * inexact size is allowed (scale).
 */
public final class RequestOptions {
    public final Context context;
    public final Bitmap.Config width;
    public final Object resultPair;
    public final Object height;
    public final boolean scale;

    public RequestOptions(Context context, Bitmap.Config width, Object resultPair, Object height, boolean scale) {
        this.context = context;
        this.width = width;
        this.resultPair = resultPair;
        this.height = height;
        this.scale = scale;
    }
}
