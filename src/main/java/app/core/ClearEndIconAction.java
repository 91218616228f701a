/*
 * Holds a mode chosen at construction and, on release, detaches the end icon's listener,
 * long-click handler and accessibility delegate from its host when that mode is 0.
 */
package app.core;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconAction extends EndIconAction {
    public final int mode;

    public ClearEndIconAction(EndIconHost endIconHost, int i) {
        super(endIconHost);
        this.mode = i;
    }

    @Override
    public void release() {
        int i = this.mode;
        EndIconHost endIconHost = this.owner;
        // Only mode 0 has teardown work; any other mode returns without touching the host.
        switch (i) {
            case 0:
                endIconHost.endIconListener = null;
                CheckableImageButton checkableImageButton = endIconHost.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                ViewHelper.setAccessibilityDelegate(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
