/*
 * Receives an asynchronous font result and applies it to a weakly held text view. The typeface is
 * adjusted to the requested weight and italic bit, then stored in the shared TextStyleState. It is
 * then posted through RunnableDispatcher or set directly. Failed retrievals are ignored.
 */
package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceLoadCallback extends FontRequestCallback {

    public final TextStyleState textState;
    public final int fontStyle;

    public final WeakReference textViewRef;

    public final int fontWeight;

    public TypefaceLoadCallback(TextStyleState textStyleState, int i, int i2, WeakReference weakReference) {
        this.textState = textStyleState;
        this.fontWeight = i;
        this.fontStyle = i2;
        this.textViewRef = weakReference;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // A weight of -1 keeps the loaded typeface as is. Otherwise bit value 2 of fontStyle
        // (Typeface.ITALIC) requests italic, so weight 700 with style 2 asks TypefaceUtils for a
        // 700 italic face.
        Typeface create = this.fontWeight != -1 ? TypefaceUtils.create(typeface, this.fontWeight, (this.fontStyle & 2) != 0) : typeface;
        TextStyleState textStyleState = this.textState;
        // The result is applied only while fontPending is set; otherwise it is discarded.
        if (textStyleState.fontPending) {
            textStyleState.fontTypeface = create;
            TextView textView = (TextView) this.textViewRef.get();
            // The view is held weakly, so a collected view gets nothing, although the typeface is
            // still stored in the state.
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    // An attached view is updated through its message queue, while a detached view
                    // is updated at once.
                    textView.post(new RunnableDispatcher(textView, create, textStyleState.style));
                } else {
                    textView.setTypeface(create, textStyleState.style);
                }
            }
        }
    }
}
