/*
 * Moves an InputState's text watcher and focus helper from its old EditText to the one now inside
 * a TextInputLayout, then refreshes the state through the helper.
 */
package app.core;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final InputState holder;

    public EditTextBinder(InputState holder) {
        this.holder = holder;
    }

    public final void bindEditText(TextInputLayout textInputLayout) {
        InputState inputState = this.holder;
        // If the same field is already bound, nothing is done, so listeners are never added twice.
        if (inputState.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView editText = inputState.editText;
        InputWatcher watcher = inputState.watcher;
        if (editText != null) {
            editText.removeTextChangedListener(watcher);
            // The old field's focus listener is cleared only if it is still the helper's, which
            // leaves a listener set elsewhere in place.
            if (inputState.editText.getOnFocusChangeListener() == inputState.getHelper().getFocusListener()) {
                inputState.editText.setOnFocusChangeListener(null);
            }
        }
        EditText newEditText = textInputLayout.getEditText();
        inputState.editText = newEditText;
        if (newEditText != null) {
            newEditText.addTextChangedListener(watcher);
        }
        // attachTo and refresh run even when the layout has no EditText, in which case editText is
        // null.
        inputState.getHelper().attachTo(inputState.editText);
        inputState.refresh(inputState.getHelper());
    }
}
