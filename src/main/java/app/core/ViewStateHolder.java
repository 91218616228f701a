/*
 * Pairs a View with its current ViewState, which starts at EMPTY. viewMap is one raw static map
 * shared by all holders.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** The state kept for one View; viewMap caches one holder per View until the View is collected. */
public final class ViewStateHolder {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public final View view;
    public ViewState state = ViewState.EMPTY;

    public ViewStateHolder(View view) {
        this.view = view;
    }
}
