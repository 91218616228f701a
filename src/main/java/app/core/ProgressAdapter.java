/*
 * Rescales encoder reports into the converter's callback; when the callback is null, reports are
 * dropped.
 */
package app.core;

/**
 * Encoder progress of a conversion: the encoder's 0..100 fills the 55..100 part the converter has
 * left after decoding (kind 1 = MP3, 2 = AAC/M4A encoder).
 */
public final class ProgressAdapter implements ProgressListener {
    public final int kind;
    public final ActionCallback callback;

    public ProgressAdapter(int kind, ActionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object percent) {
        if (callback != null) {
            // Out-of-range reports are clamped first, so -5 counts as 0 and 130 as 100.
            int p = Math.max(0, Math.min(100, ((Number) percent).intValue()));
            // Integer math maps 0..100 onto 55..100: 50 gives 55 + 2250/100 = 77, and 100 gives
            // 100.
            callback.invoke(Integer.valueOf(55 + p * 45 / 100));
        }
        return kotlin.Unit.INSTANCE;
    }
}
