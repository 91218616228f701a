/*
 * bind rejects a null view with a NullPointerException naming rootView. It casts any other view to
 * LinearLayout, so a view of another type throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

/** PlayerListener of one permission-readiness row (layout include); target is the row's root. */
public final class ReadinessRowBinding {
    public final LinearLayout target;

    public ReadinessRowBinding(LinearLayout target) {
        this.target = target;
    }

    public static ReadinessRowBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ReadinessRowBinding((LinearLayout) view);
    }
}
