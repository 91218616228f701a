package app.core;

import android.graphics.Bitmap;
import android.os.Build;

import okhttp3.Headers;

/** Defaults of image requests: no headers, and the bitmap configs that transformations accept. */
public final class HeaderDefaults {
    public static final Headers EMPTY = new Headers.Builder().build();
    public static final Bitmap.Config[] CONFIGS = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};

    private HeaderDefaults() {
    }
}
