/*
 * Filters a text field's edits down to changes in the trimmed name, and only those reach onName.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a file-name field: each changed, trimmed name (different from the last one seen, kept in
 * lastName) is passed to onName for checking.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final StateHolder lastName;
    public final EditText editText;
    public final Action2 onName;

    public TextWatcherAdapter(StateHolder lastName, EditText editText, Action2 onName) {
        this.lastName = lastName;
        this.editText = editText;
        this.onName = onName;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means that typing a trailing space after "clip" yields "clip" again, which
        // equals the last name and is skipped.
        String name = s.toString().trim();
        if (name.equals(lastName.getValue())) {
            return;
        }
        // The stored name is updated before onName runs, so a callback that reads lastName sees
        // the new value.
        lastName.setValue(name);
        onName.invoke(name);
    }
}
