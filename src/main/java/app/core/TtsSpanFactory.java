/*
 * Stateless singleton; build hands the spec to LocaleSpanHelper and casts the result, so a result
 * that is not a LocaleSpan fails with ClassCastException.
 */
package app.core;


import android.text.style.LocaleSpan;
/** Builds the span that sets a text range's locales. */
public final class TtsSpanFactory {
    public static final TtsSpanFactory INSTANCE = new TtsSpanFactory();

    private TtsSpanFactory() {
    }

    public LocaleSpan build(TtsSpec spec) {
        return (LocaleSpan) LocaleSpanHelper.INSTANCE.toLocaleSpan(spec);
    }
}
