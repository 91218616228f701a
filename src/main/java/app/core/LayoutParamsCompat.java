/*
 * Adds one mutable public behavior slot to margin layout params; the constructor sets only width
 * and height.
 */
package app.core;

import android.view.ViewGroup;

/** Layout params of a coordinator layout child, with the child's behavior (null without one). */
public class LayoutParamsCompat extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public LayoutParamsCompat(int width, int height) {
        super(width, height);
    }
}
