/*
 * Reacts to a tap according to the listener's fixed kind; the field is held from construction, so
 * one listener serves one field.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

/**
 * Click listener acting on an input field. Kind 1 (the clear button of an input dialog) empties the field.
 */
public final class InputClickListener implements View.OnClickListener {
    public final EditText editText;
    public final int kind;

    public InputClickListener(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds ignore the click.
        if (kind == 1) {
            editText.setText("");
        }
    }
}
