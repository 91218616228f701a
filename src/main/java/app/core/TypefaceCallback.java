/*
 * Forwards font-load results to a RetrievalCallback while recording the outcome in a shared
 * FontRequest. Both paths mark the request resolved before calling back. onTypefaceLoaded takes
 * the same route as a retrieved font.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceCallback extends FontLoadCallback {
    public final FontRequest state;
    public final RetrievalCallback callback;

    public TypefaceCallback(final FontRequest state, final RetrievalCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onRequestFailed(final int reason) {
        // Resolved is set first, so the request already reads as finished when onFailure runs.
        this.state.resolved = true;
        this.callback.onFailure(reason);
    }

    // Applies the requested style to the retrieved typeface before passing it on.
    @Override
    public final void onFontRetrieved(final Typeface base) {
        this.state.typeface = Typeface.create(base, this.state.style);
        this.state.resolved = true;
        final FontRequest state = this.state;
        // The styled typeface stored on the request is passed on, not the base one, always with
        // false.
        this.callback.onSuccess(state.typeface, false);
    }

    public final void onTypefaceLoaded(final Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
