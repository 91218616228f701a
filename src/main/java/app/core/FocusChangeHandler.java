/*
 * Keeps the clear-text end icon in step with focus by asking the delegate whether to show it on
 * every focus change.
 */
package app.core;

import android.view.View;

/** Focus listener of the clear-text end icon (kind 0): on any focus change of the field or the icon, the icon is shown or hidden. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate delegate;
    public final int kind;

    public FocusChangeHandler(ClearTextEndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Neither the view nor hasFocus is read; the delegate decides from its own state.
        delegate.animateIcon(delegate.shouldShowEndIcon());
    }
}
