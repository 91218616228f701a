/*
 * Forwards every scroll change reported by a view tree observer straight to
 * AudioPreviewController.refresh, passing nothing along and doing no filtering.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AudioPreviewController owner;

    public ScrollChangeListener(AudioPreviewController previewController) {
        this.owner = previewController;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.owner.refresh();
    }
}
