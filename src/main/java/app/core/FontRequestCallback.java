/*
 * Failure calls cascade from onResult to onRequestFailed to onFontRetrievalFailed, which does
 * nothing, so subclasses may override whichever level they need.
 */
package app.core;

import android.graphics.Typeface;

/** Receives the outcome of a downloadable-font request: a typeface, or a failure reason. */
public abstract class FontRequestCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public void onFontRetrievalFailed(int reason) {
    }

    public void onRequestFailed(int reason) {
        onFontRetrievalFailed(reason);
    }

    public void onResult(int reason) {
        onRequestFailed(reason);
    }
}
