package app.core;


import android.text.style.TtsSpan;
/** Builds the span that sets a text range's locales. */
public final class TtsSpanFactory {
    public static final TtsSpanFactory INSTANCE = new TtsSpanFactory();

    private TtsSpanFactory() {
    }

    public TtsSpan build(TtsSpec spec) {
        return (TtsSpan) LocaleSpanHelper.INSTANCE.toLocaleSpan(spec);
    }
}
