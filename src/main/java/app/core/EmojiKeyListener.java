/*
 * Wraps a text field's key listener so that a key-down first goes to EmojiCompat, which may delete
 * a whole emoji. Every other call, and any key-down EmojiCompat leaves alone, passes unchanged to
 * the wrapped listener.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Key listener that deletes an emoji as a whole before handing a key to the wrapped listener. */
public final class EmojiKeyListener implements KeyListener {
    private final KeyListener delegate;

    public EmojiKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // When EmojiCompat handles the key it returns true and the delegate never sees this
        // key-down. The matching key-up still reaches the delegate through onKeyUp.
        return EmojiCompat.handleOnKeyDown(text, keyCode, event) || delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
