/*
 * Binding a field refreshes the icon at once, and every request for the click listener builds a
 * new ClickHandler of kind 11 for this helper.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/** End icon that shows or masks the password of its field ({@link ClickHandler} kind 11 toggles it). */
public final class PasswordToggleHelper extends EndIconDelegate {
    public EditText textView;

    public PasswordToggleHelper(LinearLayout host) {
        super(host);
    }

    @Override
    public void setEditText(EditText editText) {
        this.textView = editText;
        // Refreshing right after the field is stored makes the icon state follow the newly bound
        // field.
        refreshState();
    }

    @Override
    public View.OnClickListener getIconClickListener() {
        return new ClickHandler(11, this);
    }

    public void refreshState() {
        updateIconState();
    }
}
