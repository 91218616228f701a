/*
 * Turns each touch mode change from a view tree observer into a new ModeState in the controller's
 * modeStore, with mode 1 for touch mode and 2 otherwise.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AudioPreviewController owner;

    public TouchModeListener(AudioPreviewController previewController) {
        this.owner = previewController;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean isInTouchMode) {
        ModeStore modeStore = this.owner.modeStore;
        int mode = isInTouchMode ? 1 : 2;
        // A new ModeState is built on every call, even when the mode is the same as before.
        ModeState modeState = new ModeState(mode);
        modeStore.state.setValue(modeState);
    }
}
