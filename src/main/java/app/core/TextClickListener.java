/*
 * A click listener that puts its fixed string on the system clipboard as plain text and then shows
 * the copy-complete tip.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** Copies its text to the clipboard on a click, from the text view itself (kind 0) or its copy button (kind 1). */
public final class TextClickListener implements View.OnClickListener {
    public final String text;

    public TextClickListener(String text, int kind) {
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is null, and the new clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        Logger3.show(StringIds.str_copy_complete_tip, false);
    }
}
