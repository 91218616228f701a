/*
 * Holds the AppCompatEditText it was made for and keeps no other state.
 */
package app.core;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHelper {
    public final AppCompatEditText editText;

    public EditTextHelper(AppCompatEditText appCompatEditText) {
        this.editText = appCompatEditText;
    }
}
