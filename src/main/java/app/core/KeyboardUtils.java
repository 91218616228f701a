/*
 * Static helpers around InputMethodManager; both look up the service and skip the call when it is
 * null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Focuses the field and shows the keyboard for it; a null field is ignored. */
    public static void showKeyboard(EditText editText, int flags) {
        if (editText == null) {
            return;
        }
        // Focus is requested first, since the keyboard is shown for the focused field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, flags);
        }
    }

    /** Hides the keyboard of the given view, or of the activity's focused view when view is null. */
    public static void hideSoftInput(Activity activity, View view) {
        // Falls back to the focused view, then to the window's decor view, so a window token is
        // available even when nothing has focus.
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            target = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // hideSoftInputFromWindow uses only the window token, so any view in the window would
            // serve.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
