/*
 * All three fields are static and start null, so at most one guide is tracked per process.
 */
package app.core;

import android.view.View;
import android.view.ViewManager;

/** The OCR page guide overlay on screen: its view, the manager that added it, and what runs once it is removed. */
public final class OverlayGuide {
    public static View view;
    public static ViewManager manager;
    public static CancelSignal callback;

    private OverlayGuide() {
    }
}
