/*
 * Every field is final with a constant initializer, so all instances hold the same defaults and
 * none can be changed later.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * Image request defaults a request falls back to for the values it leaves unset: ARGB_8888 bitmaps, automatic
 * precision (3), the default scale, no RGB_565, inexact sizes allowed, no size cap, no fade, and no dispatchers of
 * their own.
 */
public final class LoaderOptions {
    /**
     * ARGB_8888 keeps four bytes per pixel, the full-quality choice when RGB_565 is not allowed.
     */
    public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public final int precision = 3;
    /**
     * scale holds the shared EmptyMarker instance rather than a concrete scale.
     */
    public final EmptyMarker scale = EmptyMarker.INSTANCE;
    public final boolean allowRgb565 = false;
    public final boolean allowInexactSize = true;
    /**
     * Zero for both maxima stands for no cap, not for a zero-pixel limit.
     */
    public final int maxWidth = 0;
    public final int maxHeight = 0;
    public final int fadeMillis = 0;
    public final android.graphics.drawable.Drawable placeholder = null;
    public final FlowSource fetchDispatcher = null;
    public final FlowSource decodeDispatcher = null;
    public final FlowSource transformDispatcher = null;
    public final FlowSource outputDispatcher = null;
}
