/*
 * Packs a text span's position, flags and type into a Bundle so the span can be stored or sent.
 * The keys are the base-36 strings of 0 to 4, which are "0" to "4" and stay short.
 */
package app.core;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundles {
    public static final String KEY_SPAN_START;
    public static final String KEY_SPAN_END;
    public static final String KEY_SPAN_FLAGS;
    public static final String KEY_SPAN_TYPE;
    public static final String KEY_EXTRAS;

    static {
        int i = LooperUtils.apiLevel;
        KEY_SPAN_START = Integer.toString(0, 36);
        KEY_SPAN_END = Integer.toString(1, 36);
        KEY_SPAN_FLAGS = Integer.toString(2, 36);
        KEY_SPAN_TYPE = Integer.toString(3, 36);
        KEY_EXTRAS = Integer.toString(4, 36);
    }

    /**
     * Start, end and flags come from the Spanned for the given span. The type is supplied by the
     * caller.
     */
    public static Bundle toBundle(Spanned spanned, BundledSpan span, int i, Bundle bundle) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt(KEY_SPAN_START, spanned.getSpanStart(span));
        bundle2.putInt(KEY_SPAN_END, spanned.getSpanEnd(span));
        bundle2.putInt(KEY_SPAN_FLAGS, spanned.getSpanFlags(span));
        bundle2.putInt(KEY_SPAN_TYPE, i);
        // Extras are nested only when present. A null argument leaves the key absent rather than
        // storing null.
        if (bundle != null) {
            bundle2.putBundle(KEY_EXTRAS, bundle);
        }
        return bundle2;
    }
}
