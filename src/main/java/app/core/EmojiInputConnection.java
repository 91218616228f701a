/*
 * Wraps an editor's input connection so that deletes requested around the cursor are first offered
 * to EmojiCompat, which edits the field's own Editable. The wrapped connection runs the delete
 * only when EmojiCompat reports it did nothing.
 */
package app.core;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/** Input connection of an emoji-aware text field: surrounding-text deletes remove whole emoji. */
public final class EmojiInputConnection extends InputConnectionWrapper {
    private final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection target, EditorInfo editorInfo) {
        // false makes the wrapper immutable, so the target passed here cannot be swapped later
        // through setTarget.
        super(target, false);
        this.editText = editText;
        // EmojiCompat is updated only once it is configured; before that the editor info is passed
        // on as given.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The last argument false means the lengths count chars, not code points. super only runs
        // when EmojiCompat returns false.
        return EmojiCompat.handleDeleteSurroundingText(this, editable(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same flow as deleteSurroundingText, but true tells EmojiCompat that the lengths count
        // code points.
        return EmojiCompat.handleDeleteSurroundingText(this, editable(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    private Editable editable() {
        return editText.getEditableText();
    }
}
