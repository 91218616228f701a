/*
 * Building a watcher registers the listener at once, so creating one starts the watch. stop()
 * removes the listener the first time, and later calls do nothing.
 */
package app.core;

import android.content.ClipboardManager;

/** Watches the clipboard while an OCR transcription waits for copied text; stop() ends the watch once. */
public final class OcrClipboardWatcher {
    public final ClipboardManager clipboard;
    public final ClipboardManager.OnPrimaryClipChangedListener listener;
    /**
     * Set before the listener is removed, so a second stop skips removePrimaryClipChangedListener.
     */
    public boolean stopped;

    public OcrClipboardWatcher(ClipboardManager clipboard, ClipboardManager.OnPrimaryClipChangedListener listener) {
        this.clipboard = clipboard;
        this.listener = listener;
        clipboard.addPrimaryClipChangedListener(listener);
    }

    public void stop() {
        if (!stopped) {
            stopped = true;
            clipboard.removePrimaryClipChangedListener(listener);
        }
    }
}
