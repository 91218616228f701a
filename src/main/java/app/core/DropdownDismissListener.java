/*
 * When the dropdown closes, marks the delegate's popup as dirty, records the dismissal time in
 * milliseconds and unchecks the end icon. It writes straight into the delegate's fields.
 */
package app.core;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate owner;

    public DropdownDismissListener(DropdownMenuDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuDelegate delegate = this.owner;
        delegate.popupDirty = true;
        delegate.popupActivatedAt = System.currentTimeMillis();
        delegate.setEndIconChecked(false);
    }
}
