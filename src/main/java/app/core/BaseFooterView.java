/*
 * Abstract RelativeLayout base for refresh footers; it adds only a public spinnerStyle field for
 * subclasses or callers to set and read.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Base view of a refresh footer: a RelativeLayout that keeps the footer's spinner style. */
public abstract class BaseFooterView extends RelativeLayout {
    public SpinnerStyle spinnerStyle;

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
