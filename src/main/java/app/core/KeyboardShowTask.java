/*
 * Runs a deferred show-keyboard call for an EditText held by weak reference, so a queued task does
 * not keep the view alive.
 */
package app.core;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class KeyboardShowTask extends BaseTask {
    public final WeakReference textRef;

    public KeyboardShowTask(EditText editText) {
        this.textRef = new WeakReference(editText);
    }

    @Override
    public final void execute() {
        EditText editText = (EditText) this.textRef.get();
        KeyboardUtils.showKeyboard(editText, 1);
    }
}
