/*
 * Margin-aware layout params for child views, built from an explicit size, XML attributes or
 * another params object, each passed straight to the superclass.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

public final class ChildLayoutParams extends ViewGroup.MarginLayoutParams {

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
