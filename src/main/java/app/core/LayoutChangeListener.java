/*
 * Sends each layout change to one of two targets, chosen by kind. Kind 0 updates the
 * ExportFragment's list padding, and any other kind refreshes a ViewModelDelegate. The new and old
 * bounds are ignored.
 */
package app.core;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // target must be the type that kind expects, or the cast throws ClassCastException on the
        // first layout change.
        switch (this.kind) {
            case 0:
                ((ExportFragment) this.target).updateListPadding();
                break;
            default:
                ((ViewModelDelegate) this.target).refresh();
                break;
        }
    }
}
