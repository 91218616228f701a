/*
 * Wraps one TintTypedArray for its whole life. obtain reads the attributes, and getDrawable reads
 * entries by their position in attrs. recycle gives the array back, after which this instance must
 * not be read again.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/** Drawables read from styled attributes (AppCompat tint-aware); recycle when done. */
public final class StyledDrawables {
    private final TintTypedArray array;

    private StyledDrawables(TintTypedArray array) {
        this.array = array;
    }

    public static StyledDrawables obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledDrawables(TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public void recycle() {
        array.recycle();
    }
}
