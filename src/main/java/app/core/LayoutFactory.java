/*
 * Single-method contract for building an Android StaticLayout from a view's margin layout
 * parameters.
 */
package app.core;

import android.text.StaticLayout;
import android.view.ViewGroup.MarginLayoutParams;

public interface LayoutFactory {
    StaticLayout createLayout(MarginLayoutParams layoutParams);
}
