/*
 * Neither method has a default body, so every subclass must handle both the ready typeface and the
 * integer failure reason.
 */
package app.core;

import android.graphics.Typeface;

/** Told when an asynchronously loaded font is ready (and whether it was found at once) or could not be loaded (reason). */
public abstract class RetrievalCallback {
    public abstract void onSuccess(Typeface typeface, boolean synchronous);

    public abstract void onFailure(int reason);
}
