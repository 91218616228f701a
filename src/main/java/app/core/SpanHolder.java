/*
 * Holds a strong View reference, so the view stays reachable while this holder is.
 */
package app.core;

import android.view.View;

/** The view a span draws in, redrawn when the span's animated value changes. */
public final class SpanHolder {
    public final View spanView;

    public SpanHolder(View spanView) {
        this.spanView = spanView;
    }
}
