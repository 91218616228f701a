/*
 * The fields hold per-field state, and the static apply does the work. apply skips unless the
 * emoji font has loaded, the field exists and it is attached to a window. It then processes the
 * text in place and restores the selection.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Emoji state of one text field: whether emoji processing is on, the callback waiting for the
 * emoji font to load, and the field (config) whose text is processed once it has loaded.
 */
public final class EmojiEnabler {
    public boolean enabled = true;
    public EmojiInitCallback initCallback;
    public EditText config;

    /** Processes the field's text once the emoji font has loaded, keeping the selection. */
    public static void apply(EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        // The selection is read before processing so the same positions can be set back
        // afterwards.
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        // -1 means no selection end. If only one end is valid the cursor collapses to it, so a
        // start of 3 with an end of -1 puts the cursor at 3.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
