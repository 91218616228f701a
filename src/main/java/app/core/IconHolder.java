/*
 * Converts a Drawable to a platform Icon. A drawable that already has a bitmap is used directly,
 * and any other drawable is drawn into a new bitmap. setResult stores a Result2 in the public
 * result field, apart from the conversion.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/** Receives an icon: turns a drawable into a platform Icon and keeps the result. */
public final class IconHolder {
    public Result2 result;

    public Icon toIcon(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return Icon.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
        }
        // Drawables with no size of their own report -1 here, and createBitmap rejects sizes under
        // 1, so such a drawable is drawn as a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's own bounds, and they stay set after this method returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return Icon.createWithBitmap(bitmap);
    }

    public void setResult(Result2 result) {
        this.result = result;
    }
}
